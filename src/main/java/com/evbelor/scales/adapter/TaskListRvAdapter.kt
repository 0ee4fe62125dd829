/*
 * Adapter that shows purchase orders, each row with the order code and a multi-line list of its
 * goods giving name, barcode and quantity.
 */
package com.evbelor.scales.adapter

import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemTaskListBinding
import com.evbelor.scales.model.bean.PurchaseOrderDto

class TaskListRvAdapter :
    BaseQuickAdapter<PurchaseOrderDto, BaseViewHolder>(R.layout.item_task_list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemTaskListBinding>(viewHolder.itemView)
    }

    /**
     * Two details give two lines joined by a single newline with no trailing one; a null list
     * gives empty text, which also clears what a recycled row showed.
     */
    override fun convert(holder: BaseViewHolder, item: PurchaseOrderDto) {
        DataBindingUtil.getBinding<ItemTaskListBinding>(holder.itemView)?.apply {
            tvID.text = item.poCode
            // One line per goods of the order.
            tvGoodsList.text = item.purchaseOrderDetailDtoList?.joinToString("\n") {
                "商品名称 : ${it.itemName}; 生鲜码 : ${it.itemBarCode} ; 采购数量:${it.num}"
            } ?: ""
        }
    }
}
