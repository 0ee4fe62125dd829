/*
 * Adapter for task-list titles that shows each MainEntity's title and marks checked entries with
 * white text on the title background, unchecked ones with blue text on the plain item background,
 * binding each holder once and reusing that binding.
 */
package com.evbelor.scales.adapter

import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ItemTaskListTitleBinding
import com.evbelor.scales.model.entity.MainEntity

class TaskListTitleRvAdapter : BaseQuickAdapter<MainEntity, BaseViewHolder>(R.layout.item_task_list_title) {

    /**
     * Attaching the binding when the holder is created lets convert look it up; if the lookup
     * fails, convert leaves the row untouched.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ItemTaskListTitleBinding>(viewHolder.itemView)
    }

    override fun convert(holder: BaseViewHolder, item: MainEntity) {
        DataBindingUtil.getBinding<ItemTaskListTitleBinding>(holder.itemView)?.apply {
            tvTitle.text = item.title
            // Setting both color and background in each branch is needed because recycled rows
            // keep the last item's style.
            if (item.isCheck) {
                tvTitle.setTextColor(Color.parseColor("#ffffff"))
                tvTitle.setBackgroundResource(R.drawable.pop_up_title_bg)
            } else {
                tvTitle.setTextColor(Color.parseColor("#5D68AE"))
                tvTitle.setBackgroundResource(R.drawable.bg_item_tray_list)
            }
        }
    }
}
