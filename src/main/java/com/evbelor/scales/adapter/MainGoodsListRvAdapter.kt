/*
 * Adapter for goods names that styles each row by its check flag. A checked item gets white text
 * on one drawable, and any other item gets a blue-violet text on another. Both branches set colour
 * and background because holders are reused; a branch that skipped either one would keep the
 * previous item's style.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemMainGoodsBinding
import com.evbelor.scales.model.entity.GoodsEntity

class MainGoodsListRvAdapter :
    BaseQuickAdapter<GoodsEntity, BaseViewHolder>(R.layout.item_main_goods) {

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binds once per holder, and convert then reads the binding back from the item view.
        DataBindingUtil.bind<ItemMainGoodsBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: GoodsEntity) {
        DataBindingUtil.getBinding<ItemMainGoodsBinding>(holder.itemView)?.apply {
            tvGoodsName.text = item.name
            // Example: a holder first bound to a checked item and then reused for an unchecked one
            // is reset by the else branch.
            if (item.check) {
                tvGoodsName.setTextColor(Color.parseColor("#ffffff"))
                tvGoodsName.setBackgroundResource(R.drawable.pop_up_title_bg)
            } else {
                tvGoodsName.setTextColor(Color.parseColor("#5D68AE"))
                tvGoodsName.setBackgroundResource(R.drawable.bg_item_tray_list)
            }
        }
    }
}
