/*
 * Adapter for pre-sort product entries that shows the fresh-food code and goods name in one line,
 * with Chinese labels. Rows are styled by the item's check flag, and both branches set text colour
 * and background, so a reused holder never keeps the previous row's highlight.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemPsgGoodsListBinding
import com.evbelor.scales.model.entity.PsgRvPluEntity

class PreSortPluListRvAdapter :
    BaseQuickAdapter<PsgRvPluEntity, BaseViewHolder>(R.layout.item_psg_goods_list) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder so convert can fetch the binding back from the item view.
        DataBindingUtil.bind<ItemPsgGoodsListBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: PsgRvPluEntity) {
        DataBindingUtil.getBinding<ItemPsgGoodsListBinding>(holder.itemView)?.apply {
            // Example: code 1001 and name Apple give the fresh-food code label then 1001, followed
            // by the goods-name label then Apple.
            tvPsgGoodsInfo.text = "生鲜码：${item.psgPlu} 商品名称：${item.psgName}"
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
