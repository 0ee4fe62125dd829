/*
 * Adapter that shows each work-order detail's number and wires a tap on that text, throttled by
 * clickWithTrigger, to the callback the owner passes in. The binding is attached once per holder
 * and read back on each bind.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemSortListBinding
import com.evbelor.scales.model.bean.SubTaskItemInfo

/**
 * Work-order rows; a tap on the name hands the row's work order to importCallBack.
 */
class SLfragmentRvAdapter(private val importCallBack: (SubTaskItemInfo) -> Unit) :
    BaseQuickAdapter<SubTaskItemInfo, BaseViewHolder>(R.layout.item_sort_list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemSortListBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SubTaskItemInfo) {
        DataBindingUtil.getBinding<ItemSortListBinding>(holder.itemView)?.apply {
            // A string template, so a number shows as text; a null value would show as the word
            // null.
            tvName.text = "${item.workOrderDetailNumber}"
            // Set anew on every bind, so a recycled row's listener always refers to the item bound
            // last; each call also starts a fresh repeat-tap timer.
            tvName.clickWithTrigger {
                importCallBack.invoke(item)
            }
        }
    }
}
