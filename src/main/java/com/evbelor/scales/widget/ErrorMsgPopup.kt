/*
 * Builds a centered popup from error_msg_pop_up that slides up from the bottom when shown and back
 * down when dismissed, each over 200 ms. Callers chain setMessage before showing it. The binding
 * is kept from the constructor until onDestroy, so setMessage works only in that span.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.databinding.ErrorMsgPopUpBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * Error message with a single confirm button; clickConfirmListener runs before it closes.
 */
class ErrorMsgPopup(context: Context, private val clickConfirmListener: () -> Unit) :
    BasePopupWindow(context) {

    private var mBinding: ErrorMsgPopUpBinding? = null

    init {
        mBinding = ErrorMsgPopUpBinding.bind(createPopupById(R.layout.error_msg_pop_up))
        setContentView(mBinding!!.root)
        mBinding!!.tvConfirm.setOnClickListener {
            clickConfirmListener.invoke()
            dismiss()
        }
        setPopupGravity(Gravity.CENTER)
        // Touches outside the popup leave it open; tapping confirm runs the callback and then
        // closes it.
        setOutSideDismiss(false)
        setFitSize(false)
    }

    fun setMessage(message: String): ErrorMsgPopup {
        mBinding!!.tvMsg.text = message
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

    override fun onDestroy() {
        // Cleared before the base teardown; a later setMessage would meet a null binding and
        // throw.
        mBinding = null
        super.onDestroy()
    }
}
