/*
 * Base fragment that inflates a data-binding layout in onCreateView and keeps it only while the
 * view exists, releasing it in onDestroyView. Once the view is created, the subclass hooks run as
 * initView, initData, startObserve, which is the reverse of the activity base's order for
 * observing. Every non-EditText view in the tree then gets a touch listener that hides the soft
 * keyboard. mBinding throws if read outside the span from onCreateView to onDestroyView, so
 * callbacks that outlive the view must not touch it.
 */
package com.evbelor.lib.mvvm.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.KeyboardUtils

/*
 * fragment 基类
 */
abstract class BaseVBFragment<VB : ViewDataBinding>(@LayoutRes private val layoutId: Int) : Fragment()  {

    private var _binding: VB? = null

    val mBinding get() = _binding!!

    private fun <T : ViewDataBinding> binding(
        inflater: LayoutInflater, layoutId: Int,
        container: ViewGroup?
    ): T {
        // Passes false for attaching, because the fragment manager adds the returned root to the
        // container itself. The binding follows the view's lifecycle, which ends at onDestroyView.
        return DataBindingUtil.inflate<T>(inflater, layoutId, container, false).apply {
            lifecycleOwner = this@BaseVBFragment.viewLifecycleOwner
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =  binding(inflater, layoutId, container)
        // Returns the binding's root, so the view passed to onViewCreated is this same tree.
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is already set here, so the hooks may read mBinding.
        initView()
        initData()
        startObserve()
        setHintKeyboardView(view)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cleared here rather than in onDestroy, so a fragment kept on the back stack without a
        // view does not hold the old view tree.
        _binding = null
        super.onDestroyView()
    }



    abstract fun initView()
    abstract fun initData()
    abstract fun startObserve()

    fun setHintKeyboardView(view : View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                KeyboardUtils.hideSoftInput(view)
                // False lets the event reach the view's own handlers after the keyboard is hidden.
                false
            }
        }

        // Walks all children recursively; EditText views are skipped for the listener, so tapping
        // into a field does not close the keyboard.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setHintKeyboardView(innerView)
            }
        }

    }


}
