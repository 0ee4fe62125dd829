/*
 * A centred update dialog that touches outside cannot close. Each of its three buttons passes a
 * fixed code to callBack, 0 for ignore, 1 for cancel and 2 for confirm, and then closes the
 * window. setTitle and setMessage return the popup so calls can be chained before it is shown. The
 * view binding is cleared in onDestroy, so those setters must not be called after that.
 */
package com.evbelor.scales.widget

import android.content.Context
import android.view.animation.Animation
import com.evbelor.scales.R
import com.evbelor.scales.databinding.PopUpAppUpdateBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class AppUpdatePopup(context: Context, private val callBack: (Int) -> Unit) : BasePopupWindow(context) {

  private var popAction: Int = -1
  private var mBinding: PopUpAppUpdateBinding? = null

  init {
    // The binding is created in init so the click handlers and the setters can reach its views.
    mBinding = PopUpAppUpdateBinding.bind(createPopupById(R.layout.pop_up_app_update))
    setContentView(mBinding!!.root)
    mBinding!!.tvIgnore.setOnClickListener {
      callBack.invoke(0)
      popupWindow.dismiss()
    }
    mBinding!!.tvCancel.setOnClickListener {
      callBack.invoke(1)
      popupWindow.dismiss()
    }
    mBinding!!.tvConfirm.setOnClickListener {
      callBack.invoke(2)
      popupWindow.dismiss()
    }
    setPopupGravity(android.view.Gravity.CENTER)
    setOutSideDismiss(false)
    setFitSize(false)
  }

  fun setMessage(message: String): AppUpdatePopup {
    mBinding!!.tvMsg.text = message
    return this
  }


  fun setTitle(title: String): AppUpdatePopup {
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
   * Releases the binding; any later setter call would throw through the !! access.
   */
  override fun onDestroy() {
    mBinding = null
    super.onDestroy()
  }


}
