/*
 * Adapter that lists files by name and draws the selected file with white text on the title
 * background and the others with blue text on the plain item background. Each holder is bound once
 * and its binding looked up again on each bind.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemUsbFileBinding
import com.evbelor.scales.model.entity.SelectFileEntity

class USBFileRvAdapter : BaseQuickAdapter<SelectFileEntity, BaseViewHolder>(R.layout.item_usb_file) {

    /**
     * Binding here, once per holder, is what makes getBinding in convert return non-null for this
     * item view.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemUsbFileBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: SelectFileEntity) {
        DataBindingUtil.getBinding<ItemUsbFileBinding>(holder.itemView)?.apply {
            tvFileName.text = item.name
            // Both branches restyle the row fully, since a recycled view otherwise keeps the
            // previous file's selection look.
            if (item.select) {
                tvFileName.setTextColor(Color.parseColor("#ffffff"))
                tvFileName.setBackgroundResource(R.drawable.pop_up_title_bg)
            } else {
                tvFileName.setTextColor(Color.parseColor("#5D68AE"))
                tvFileName.setBackgroundResource(R.drawable.bg_item_tray_list)
            }
        }
    }
}
