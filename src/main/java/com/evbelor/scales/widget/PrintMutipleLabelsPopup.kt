/*
 * Collects a print count from a text field in a centred popup and passes the parsed integer to the
 * caller's callback. Confirm checks the text first: empty text or text that does not parse as an
 * Int shows a warning toast and keeps the popup open. Valid text runs the callback and then closes
 * the popup. Cancel closes the popup without a callback. Taps outside never close the popup; they
 * only hide the soft keyboard. The popup slides in from the bottom and out to the bottom over 200
 * ms, and the view binding is released on destroy.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.MotionEvent
import android.view.animation.Animation
import com.blankj.utilcode.util.KeyboardUtils
import com.evbelor.scales.R
import com.evbelor.scales.databinding.PopUpPrintMultipleLabelsBinding
import com.evbelor.scales.utils.ToastHolder
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * callBack receives the parsed count and runs only after a confirm with valid text.
 */
class PrintMutipleLabelsPopup(context: Context, private val callBack: (number: Int) -> Unit) :
    BasePopupWindow(context) {

    private var popAction = -1
    private var mBinding: PopUpPrintMultipleLabelsBinding? = null

    init {
        val root = createPopupById(R.layout.pop_up_print_multiple_labels)
        val binding = PopUpPrintMultipleLabelsBinding.bind(root)
        contentView = binding.root
        binding.tvCancel.setOnClickListener {
            popupWindow.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            // For example, "" gives the empty-field toast, "abc" parses to null and gives the
            // invalid-value toast, and "3" calls callBack(3) and then dismisses. Any text that
            // toIntOrNull accepts, including a signed value, reaches the callback unchanged.
            if (binding.etNum.text.isNotEmpty()) {
                // A count beyond Int range is refused and the popup stays open.
                val count = binding.etNum.text.toString().toIntOrNull()
                // The callback runs before dismiss, so the caller handles the count while the
                // popup is still attached.
                if (count == null) ToastHolder.WARN.show("打印数量数值不正确") else { callBack.invoke(count); dismiss() }
            } else {
                ToastHolder.WARN.show("打印数量不可为空")
            }
        }
        mBinding = binding
        // keep the popup clear of the soft keyboard
        setKeyboardAdaptionMode(contentView, BasePopupWindow.FLAG_KEYBOARD_FORCE_ADJUST)
        setPopupGravity(Gravity.CENTER)
        // Taps outside do not dismiss; onOutSideTouch only hides the keyboard.
        setOutSideDismiss(false)
        setFitSize(false)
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
        // Dropping the binding on destroy releases the popup's view references.
        mBinding = null
        super.onDestroy()
    }

    /**
     * Touches on the background hide the soft keyboard. The return value still comes from super,
     * so the library's outside-touch handling is unchanged.
     */
    override fun onOutSideTouch(event: MotionEvent?, touchInBackground: Boolean, isPressed: Boolean): Boolean {
        if (touchInBackground) {
            KeyboardUtils.hideSoftInput(contentView)
        }
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

}
