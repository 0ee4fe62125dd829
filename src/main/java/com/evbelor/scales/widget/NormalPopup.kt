/*
 * A centred two-button confirmation dialog that touches outside cannot close. Cancel reports false
 * and confirm reports true through callBack, and then the dialog closes. setTitle and setMessage
 * return the popup for chaining. The binding lives from init until onDestroy.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.databinding.PopUpNormalBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class NormalPopup(context: Context, private val callBack: (Boolean) -> Unit) : BasePopupWindow(context) {

  private var popAction: Int = -1

  private var mBinding: PopUpNormalBinding? = null

  init {
    // The binding is made before the handlers are wired, because every later step reads through
    // it.
    mBinding = PopUpNormalBinding.bind(createPopupById(R.layout.pop_up_normal))
    setContentView(mBinding!!.root)
    mBinding!!.tvCancel.setOnClickListener {
      callBack.invoke(false)
      popupWindow.dismiss()
    }
    mBinding!!.tvConfirm.setOnClickListener {
      callBack.invoke(true)
      dismiss()
    }
    setPopupGravity(android.view.Gravity.CENTER)
    setOutSideDismiss(false)
    setFitSize(false)
  }

  fun setMessage(message: String): NormalPopup {
    mBinding!!.tvMsg.text = message
    return this
  }


  fun setTitle(title: String): NormalPopup {
    mBinding!!.tvTitle.text = title
    return this
  }

  /**
   * The dialog slides in from the bottom over 200 ms.
   */
  override fun onCreateShowAnimation(): Animation {
    return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
            .apply { duration = 200 }
  }

  /**
   * The dialog slides out toward the bottom over 200 ms.
   */
  override fun onCreateDismissAnimation(): Animation {
    return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toDismiss()
            .apply { duration = 200 }
  }

  /**
   * Releases the binding; setMessage or setTitle would throw after this.
   */
  override fun onDestroy() {
    mBinding = null
    super.onDestroy()
  }

}
