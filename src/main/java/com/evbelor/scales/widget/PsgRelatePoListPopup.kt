/*
 * Lists PsgRelatePoRvEntity rows for a single choice and returns the chosen row's adapter position
 * through the callback. The caller loads rows with setPreSortPluList and then shows the popup. A
 * row tap sets that row's check flag and records its position in mPsgRelatePoIndex. Confirm checks
 * that index: with no selection it shows a toast and stays open, otherwise it invokes the callback
 * and then dismisses. Cancel dismisses without a callback, and taps outside do not close the
 * popup.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.adapter.PreSortRelatePoListRvAdapter
import com.evbelor.scales.databinding.PopUpPsgRelatePoListBinding
import com.evbelor.scales.model.entity.PsgRelatePoRvEntity
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PsgRelatePoListPopup(context: Context, private val callBack: (data: Int) -> Unit) :
    BasePopupWindow(context) {

    /**
     * Holds the position of the last tapped row in the adapter's data list, or -1 while no row has
     * been tapped. It is a list position, not an entity id.
     */
    private var mPsgRelatePoIndex = -1
    /**
     * The adapter is created lazily on its first use in init, so it exists before the item click
     * listener is set.
     */
    private val mPreSortRelatePoListRvAdapter by lazy { PreSortRelatePoListRvAdapter() }
    private var mBinding: PopUpPsgRelatePoListBinding? = null

    init {
        val root = createPopupById(R.layout.pop_up_psg_relate_po_list)
        val binding = PopUpPsgRelatePoListBinding.bind(root)
        contentView = binding.root
        binding.tvConfirm.setOnClickListener {
            // For example, if the popup is opened and no row is tapped, confirm shows the toast,
            // and return@setOnClickListener skips dismiss.
            if (mPsgRelatePoIndex == -1) {
                ToastHolder.WARN.show("未选择关联采购单")
                return@setOnClickListener
            } else {
                callBack.invoke(mPsgRelatePoIndex)
            }
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.rvPreSortPluList.adapter = mPreSortRelatePoListRvAdapter
        // Clears check on every row before setting the clicked one, so at most one row is
        // checked. The full refresh redraws the cleared rows as well.
        mPreSortRelatePoListRvAdapter.setOnItemClickListener { _, _, position ->
            mPreSortRelatePoListRvAdapter.data.forEach { relatePo ->
                relatePo.check = false
            }
            // The position indexes the adapter's current data list, so it matches the index later
            // passed to the callback.
            mPreSortRelatePoListRvAdapter.data[position].check = true
            mPreSortRelatePoListRvAdapter.notifyDataSetChanged()
            mPsgRelatePoIndex = position
        }
        mBinding = binding
        // keep the popup clear of the soft keyboard
        setKeyboardAdaptionMode(contentView, BasePopupWindow.FLAG_KEYBOARD_FORCE_ADJUST)
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * Replaces the adapter's rows and returns this so the call can chain into showing, for example
     * setPreSortPluList(list).showPopupWindow().
     */
    fun setPreSortPluList(preSortPluList: MutableList<PsgRelatePoRvEntity>): BasePopupWindow {
        mPreSortRelatePoListRvAdapter.setNewInstance(preSortPluList)
        mPreSortRelatePoListRvAdapter.notifyDataSetChanged()
        return this
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow().apply {
                duration = 200
            }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_BOTTOM).toDismiss()
            .apply {
                duration = 200
            }
    }

    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }
}
