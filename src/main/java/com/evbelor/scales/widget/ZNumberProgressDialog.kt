/*
 * A dialog that neither the back key nor an outside touch can close, so the caller must dismiss
 * it. Each progressInfo call replaces both the title and the bar position and returns the dialog
 * for chaining.
 */
package com.evbelor.scales.widget

import android.app.Dialog
import android.content.Context
import com.evbelor.scales.databinding.DialogProgressBarBinding

/**
 * Progress dialog with a title and a 0..100 progress bar.
 */
class ZNumberProgressDialog(context: Context) : Dialog(context) {

    private val mBinding = DialogProgressBarBinding.inflate(layoutInflater)

    init {
        setContentView(mBinding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun progressInfo(zProgressInfo: ZProgressInfo): ZNumberProgressDialog {
        mBinding.title.text = zProgressInfo.title
        mBinding.progressBar.progress = zProgressInfo.progress
        return this
    }
}
