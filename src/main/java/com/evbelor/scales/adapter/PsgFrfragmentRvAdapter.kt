/*
 * Adapter for pre-sort flow records that shows each record's time and weight with a delete button.
 * Pressing delete sets the item's isDeleted flag and then passes the adapter, the row's current
 * position and the record's uniqueKey to the caller's callback. Removing or refreshing the row is
 * left to that callback.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.lib.mvvm.ktx.clickWithTrigger
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemPresortFlowRecordBinding
import com.evbelor.scales.model.entity.PreSortFlowRecordEntity

class PsgFrfragmentRvAdapter  (private val deleteCallBack : (PsgFrfragmentRvAdapter, Int, String)->Unit) : BaseQuickAdapter<PreSortFlowRecordEntity, BaseViewHolder>(R.layout.item_presort_flow_record) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder; without this, getBinding in convert returns null and the row
        // stays blank.
        DataBindingUtil.bind<ItemPresortFlowRecordBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PreSortFlowRecordEntity) {
        DataBindingUtil.getBinding<ItemPresortFlowRecordBinding>(holder.itemView)?.apply {
            tvTime.text = item.operatorTime
            tvWeight.text = item.actualWeight
            tvDelete.clickWithTrigger {
                item.isDeleted=true
                // Position is read at click time, so it stays current after inserts or removals;
                // it is -1 (NO_POSITION) if the holder has left the adapter.
                deleteCallBack.invoke(this@PsgFrfragmentRvAdapter,holder.absoluteAdapterPosition,item.uniqueKey)
            }
        }
    }
}
