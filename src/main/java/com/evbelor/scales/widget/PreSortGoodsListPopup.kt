/*
 * A dialog where the user picks one goods row from a list and enters a pre-sort quantity.
 * setPreSortPluList fills the adapter. Tapping a row clears the check flag on all rows, checks the
 * tapped one and records its position. Confirm checks, in order, that a row is chosen, that the
 * quantity is not empty and that it parses into 0..99999999. Any failure shows a warning toast and
 * keeps the dialog open; on success callBack gets the position and the quantity, and the dialog
 * closes.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.adapter.PreSortPluListRvAdapter
import com.evbelor.scales.databinding.PopUpPresortGoodsListBinding
import com.evbelor.scales.ext.LogToFile
import com.evbelor.scales.model.entity.PsgRvPluEntity
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PreSortGoodsListPopup(context: Context, private val callBack: (Int, Int) -> Unit) : BasePopupWindow(context) {
    private val TAG = "PreSortGoodsListPopup -->"

    private var mPreSortPluList: MutableList<PsgRvPluEntity> = arrayListOf()
    /**
     * Position of the selected row in the adapter data; -1 means nothing has been tapped yet.
     */
    private var mPsgPluIndex = -1
    /**
     * The parsed quantity; it stays -1 until confirm parses the input.
     */
    private var mPsgNum = -1

    private val mPreSortPluListRvAdapter by lazy { PreSortPluListRvAdapter() }
    private var mBinding: PopUpPresortGoodsListBinding? = null

    init {
        mBinding = PopUpPresortGoodsListBinding.bind(createPopupById(R.layout.pop_up_presort_goods_list))
        setContentView(mBinding!!.root)
        mBinding!!.tvConfirm.setOnClickListener {
            LogToFile("${TAG} 新建与分拣加工单弹窗 校验选项 ${mPsgPluIndex}")
            // Guards against confirming before any row has been tapped.
            if (mPsgPluIndex == -1) {
                ToastHolder.WARN.show("未选择商品")
                return@setOnClickListener
            }
            LogToFile("${TAG} 新建与分拣加工单弹窗 校验输入数量 ${mBinding!!.edtPsgNum.text}")
            if (mBinding!!.edtPsgNum.text.isEmpty()) {
                ToastHolder.WARN.show("预分拣数量不可为空")
                return@setOnClickListener
            }
            // Text that is not a whole number within Int range becomes -1, which the range check
            // below refuses.
            mPsgNum = mBinding!!.edtPsgNum.text.toString().toIntOrNull() ?: -1
            LogToFile("${TAG} 新建与分拣加工单弹窗 转换输入数量 ${mPsgNum}")
            // Examples: "0" passes, "100000000" is too large, "-5" is negative, and "12345678901"
            // overflows Int, so it becomes -1 and fails.
            if (mPsgNum > 99999999 || mPsgNum < 0 ) {
                ToastHolder.WARN.show("预分拣数量数值不正确")
                return@setOnClickListener
            }

            LogToFile("${TAG} 新建与分拣加工单弹窗 完成回调")
            // The first argument is an index into the list last passed to setPreSortPluList.
            callBack.invoke(mPsgPluIndex, mPsgNum)
            dismiss()
        }
        mBinding!!.tvCancel.setOnClickListener {
            dismiss()
        }

        /** 商品列表 **/
        mBinding!!.rvPreSortPluList.adapter = mPreSortPluListRvAdapter
        mPreSortPluListRvAdapter.setOnItemClickListener { adapter, view, position ->
            // 单选：清除其他勾选
            for(itemData in mPreSortPluListRvAdapter.data) {
                itemData.check = false
            }
            mPreSortPluListRvAdapter.data[position].check = true
            // A full refresh so the row that was checked before is redrawn without its mark.
            mPreSortPluListRvAdapter.notifyDataSetChanged()

            mPsgPluIndex = position
        }


        // Forces the content to move with the soft keyboard so the quantity field stays in view.
        setKeyboardAdaptionMode(
            contentView,
            BasePopupWindow.FLAG_KEYBOARD_FORCE_ADJUST
        )
        setPopupGravity(android.view.Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * Replaces the adapter data. Selection check flags are then written onto these entities.
     */
    fun setPreSortPluList(preSortPluList: MutableList<PsgRvPluEntity>): BasePopupWindow {
        mPreSortPluList = preSortPluList
        mPreSortPluListRvAdapter.setNewInstance(preSortPluList)
        mPreSortPluListRvAdapter.notifyDataSetChanged()
        return this
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { duration = 200 }
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { duration = 200 }
    }

    /**
     * Releases the binding when the popup is destroyed.
     */
    override fun onDestroy() {
        mBinding = null
        super.onDestroy()
    }

}
