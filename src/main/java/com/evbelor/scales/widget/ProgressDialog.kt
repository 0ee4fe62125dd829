/*
 * Shows a modal loading indicator: a dialog with a Lottie animation and an optional message line
 * over a lightly dimmed background. showLoading only shows the dialog if it is hidden and only
 * starts the animation if it is idle, so repeated calls just update the message. hideLoading
 * dismisses the dialog and pauses the animation. The back key can cancel the dialog, but touches
 * outside it cannot.
 */
package com.evbelor.scales.widget

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import com.evbelor.scales.R
import com.evbelor.scales.databinding.DialogProgressLoadingBinding
import java.util.Objects

class ProgressDialog(context: Context) : Dialog(context, R.style.ProgressDialogStyle) {

    private var mBinding: DialogProgressLoadingBinding? = null

    init {
        initView()
    }

    private fun initView() {
        mBinding = DialogProgressLoadingBinding.inflate(layoutInflater)
        setContentView(mBinding?.root!!)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // Fails fast with a named NullPointerException if the dialog has no window, before the
        // non-null accesses below.
        Objects.requireNonNull(window, "dialog.getWindow() is null")
        val params = window!!.attributes.also {
            it.gravity = Gravity.CENTER
            it.dimAmount = 0.2f
        }
        window!!.apply {
            attributes = params
        }
        mBinding?.animationView?.setAnimation("dlf10_cvppqwry.lottie")
    }

    fun showLoading(msg: String? = null) {
        // A null or empty message hides the text view, so only the animation shows.
        if (msg.isNullOrEmpty()) {
            mBinding?.tvProgressMsg?.visibility = View.GONE
        } else {
            mBinding?.tvProgressMsg?.visibility = View.VISIBLE
            mBinding?.tvProgressMsg?.text = msg
        }
        if (!isShowing) {
            super.show()
        }
        if (!mBinding?.animationView!!.isAnimating) {
            mBinding?.animationView?.playAnimation()
        }
    }

    /**
     * Resolves a string resource and uses the same path as the text overload.
     */
    fun showLoading(strId: Int) {
        showLoading(context.getString(strId))
    }

    fun hideLoading() {
        super.dismiss()
        // Pausing keeps the animation from running while the dialog is hidden. The next
        // showLoading call sees it is not animating and plays it again.
        mBinding?.animationView?.pauseAnimation()
    }
}
