/*
 * Asks a yes/no question in a centred popup and reports the answer as a Boolean. show(message)
 * writes the message and then displays the popup. Confirm reports true, cancel reports false, and
 * each closes the popup after the callback. Taps outside do not dismiss, so only these two buttons
 * end the popup.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.databinding.PopUpNormalBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * callBack runs once per button press: true for confirm, false for cancel.
 */
class SelectCheckPopup(context: Context, private val callBack: (data: Boolean) -> Unit) :
    BasePopupWindow(context) {

    private var popAction = -1
    private var mBinding: PopUpNormalBinding? = null

    init {
        val root = createPopupById(R.layout.pop_up_normal)
        val binding = PopUpNormalBinding.bind(root)
        contentView = binding.root
        binding.tvCancel.setOnClickListener {
            // The answer is delivered before the popup closes.
            callBack.invoke(false)
            popupWindow.dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            callBack.invoke(true)
            dismiss()
        }
        mBinding = binding
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * Reads the binding with !!, so calling show after onDestroy has cleared mBinding throws.
     */
    fun show(message: String) {
        mBinding!!.tvMsg.text = message
        showPopupWindow()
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
