/*
 * Base activity that builds a data-binding layout only once the parent's app-status check calls
 * processAfterCheckAppStatus, then runs the subclass hooks in the order startObserve, initView,
 * initData. The binding lives in a nullable field behind a non-null accessor and is dropped in
 * onDestroy, so mBinding is only usable between those two points. Back on the task root needs a
 * second press within two seconds to exit, and touching any non-EditText view hides the soft
 * keyboard.
 */
package com.evbelor.lib.mvvm.base

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.evbelor.lib.mvvm.R

/*
 *activity 基类
 */
abstract class BaseVBActivity<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) : BaseActivity() {

    private var _binding: VB? = null
    private var pressedTime: Long = 0

    /**
     * Throws a NullPointerException if read before processAfterCheckAppStatus sets the binding or
     * after onDestroy clears it.
     */
    val mBinding get() = _binding!!

    private fun <T : ViewDataBinding> binding(resId: Int): T {
        return DataBindingUtil.setContentView<T>(this, resId).apply {
            // Makes LiveData used in layout expressions follow this activity's lifecycle.
            lifecycleOwner = this@BaseVBActivity
        }
    }

    abstract fun initView()
    abstract fun initData()
    abstract fun startObserve()


    override fun processAfterCheckAppStatus() {
        _binding = binding(layoutId)
        startObserve()
        initView()
        initData()
        setHintKeyboardView(mBinding.root)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (isTaskRoot){
            val currentTime = System.currentTimeMillis()
            // Example: a first press at 10000 ms shows the toast and stores 10000; a press at
            // 11500 ms (1500 apart) exits, while one at 12500 ms (2500 apart) shows the toast
            // again and restarts the window.
            if (currentTime - pressedTime > 2000) {
                ToastUtils.showShort(getString(R.string.press_again_to_exit))
                pressedTime = currentTime
            } else {
                finish()
                System.exit(0)
            }
        }else{
            super.onBackPressed()
        }
    }

    /**
     * 点击空白区域键盘自动收起
     */
    fun setHintKeyboardView(view : View){
        if (view !is EditText) {
            // Returning false leaves the touch unconsumed, so clicks and scrolling still work
            // after the keyboard is hidden.
            view.setOnTouchListener { _, _ ->
                KeyboardUtils.hideSoftInput(view)
                false
            }
        }

        // Recursion gives every descendant the listener, so a touch anywhere outside an EditText
        // hides the keyboard.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setHintKeyboardView(innerView)
            }
        }

    }

}
