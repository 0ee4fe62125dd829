/*
 * Adapter for flow records that shows each record's time and weight with a delete button. Pressing
 * delete marks the item deleted and hands the adapter, the row's current position and the record's
 * uniqueKey to the caller's callback. Removing or refreshing the row is left to that callback.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemDetailsRecordBinding
import com.evbelor.scales.model.entity.FlowRecordEntity

class DRfragmentRvAdapter  (private val deleteCallBack : (DRfragmentRvAdapter, Int, String)->Unit) : BaseQuickAdapter<FlowRecordEntity, BaseViewHolder>(R.layout.item_details_record) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Attaches the binding to the item view once per holder; without it getBinding in convert
        // returns null and the row stays blank.
        DataBindingUtil.bind<ItemDetailsRecordBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: FlowRecordEntity) {
        DataBindingUtil.getBinding<ItemDetailsRecordBinding>(holder.itemView)?.apply {
            tvTime.text = item.operatorTime
            tvWeight.text = item.actualWeight
            tvDelete.clickWithTrigger {
                item.isDeleted=true
                // Position is read at click time, so it reflects moves since binding; it is -1
                // (NO_POSITION) if the holder is no longer in the adapter.
                deleteCallBack.invoke(this@DRfragmentRvAdapter,holder.absoluteAdapterPosition,item.uniqueKey)
            }
        }
    }
}
