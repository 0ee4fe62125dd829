/*
 * Offers three choices in a centred popup and reports the choice as an Int code. show(message)
 * sets the prompt text and then displays the popup. Each button runs the callback with its code
 * and then closes the popup. Taps outside do not dismiss, so a result is always one of the three
 * codes.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.Gravity
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.databinding.PopUpUploadFlowCheckBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

/**
 * The callback codes are 1 for confirm, 2 for cancel and 3 for revise.
 */
class UploadFlowCheckPopup(context: Context, private val callBack: (data: Int) -> Unit) :
    BasePopupWindow(context) {

    private var popAction = -1
    private var mBinding: PopUpUploadFlowCheckBinding? = null

    init {
        val root = createPopupById(R.layout.pop_up_upload_flow_check)
        val binding = PopUpUploadFlowCheckBinding.bind(root)
        contentView = binding.root
        binding.tvConfirm.setOnClickListener {
            callBack.invoke(1)
            dismiss()
        }
        binding.tvCancel.setOnClickListener {
            callBack.invoke(2)
            popupWindow.dismiss()
        }
        binding.tvRevise.setOnClickListener {
            callBack.invoke(3)
            dismiss()
        }
        mBinding = binding
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(false)
        setFitSize(false)
    }

    /**
     * Must be called before onDestroy, because the binding is read with !! and is nulled on
     * destroy.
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
