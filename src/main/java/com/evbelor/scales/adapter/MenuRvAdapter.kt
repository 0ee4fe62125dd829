/*
 * Menu adapter that shows each MainEntity's title and marks checked entries with white text on the
 * title background, unchecked ones with blue text on the plain item background. Each holder is
 * bound once and its binding reused on every bind.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemMenuBinding
import com.evbelor.scales.model.entity.MainEntity

class MenuRvAdapter : BaseQuickAdapter<MainEntity, BaseViewHolder>(R.layout.item_menu) {

    /**
     * Attaching the binding at holder creation is what allows getBinding in convert to return it;
     * a view never bound here yields null and is skipped.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemMenuBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: MainEntity) {
        DataBindingUtil.getBinding<ItemMenuBinding>(holder.itemView)?.apply {
            tvMenu.text = item.title
            // Both states set color and background so a recycled row never shows the previous
            // item's highlight.
            if (item.isCheck) {
                tvMenu.setTextColor(Color.parseColor("#ffffff"))
                tvMenu.setBackgroundResource(R.drawable.pop_up_title_bg)
            } else {
                tvMenu.setTextColor(Color.parseColor("#5D68AE"))
                tvMenu.setBackgroundResource(R.drawable.bg_item_tray_list)
            }
        }
    }
}
