/*
 * Adapter for purchase orders linked to a pre-sort task, showing each order code after a Chinese
 * purchase-order-number label. Rows are styled by the item's check flag, and both branches set
 * colour and background, so a reused holder never keeps the previous row's styling.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemPsgRelatePoListBinding
import com.evbelor.scales.model.entity.PsgRelatePoRvEntity

class PreSortRelatePoListRvAdapter :
    BaseQuickAdapter<PsgRelatePoRvEntity, BaseViewHolder>(R.layout.item_psg_relate_po_list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder so convert can fetch the binding back from the item view.
        DataBindingUtil.bind<ItemPsgRelatePoListBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PsgRelatePoRvEntity) {
        DataBindingUtil.getBinding<ItemPsgRelatePoListBinding>(holder.itemView)?.apply {
            tvPsgGoodsInfo.text = "采购单号：${item.poCode}"
            // Checked rows get white text on the highlight drawable, and unchecked rows get the
            // blue-violet text on the plain list drawable.
            if (item.check) {
                tvPsgGoodsInfo.setTextColor(Color.parseColor("#ffffff"))
                tvPsgGoodsInfo.setBackgroundResource(R.drawable.pop_up_title_bg)
            } else {
                tvPsgGoodsInfo.setTextColor(Color.parseColor("#5D68AE"))
                tvPsgGoodsInfo.setBackgroundResource(R.drawable.bg_item_tray_list)
            }
        }
    }
}
