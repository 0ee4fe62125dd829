/*
 * Adapter for pre-sort tasks that shows the task id and creation time in their own views. The
 * goods name, fresh-food code and processing quantity share one line with Chinese labels.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemPresortTaskListBinding
import com.evbelor.scales.model.entity.PsgTaskEntity

class PreSortTaskListRvAdapter :
    BaseQuickAdapter<PsgTaskEntity, BaseViewHolder>(R.layout.item_presort_task_list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder so convert can fetch the binding back from the item view.
        DataBindingUtil.bind<ItemPresortTaskListBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PsgTaskEntity) {
        DataBindingUtil.getBinding<ItemPresortTaskListBinding>(holder.itemView)?.apply {
            tvPsgTaskID.text = item.taskId
            tvPsgTaskCreateTime.text = item.createTime
            // Example: name Apple, code 1001 and quantity 5 give the name label then Apple, the
            // code label then 1001, and the quantity label then 5, separated by semicolons.
            val psgInfo =
                "商品名称 : ${item.psgName}; 生鲜码 : ${item.psgPlu} ; 加工数量:${item.psgNum} "
            tvPsgInfo.text = psgInfo
        }
    }
}
