/*
 * Adapter for debug entries, each a label paired with a function. convert only puts the label on
 * the button, and nothing in this class invokes the paired function.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemDebugSettingBinding

class DebugSettingRvAdapter : BaseQuickAdapter<Pair<String,()->Unit>, BaseViewHolder>(R.layout.item_debug_setting) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder so getBinding in convert can find the binding on reuse.
        DataBindingUtil.bind<ItemDebugSettingBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: Pair<String,()->Unit>) {
        DataBindingUtil.getBinding<ItemDebugSettingBinding>(holder.itemView)?.apply {
            btnFunTask.text = item.first
        }
    }
}
