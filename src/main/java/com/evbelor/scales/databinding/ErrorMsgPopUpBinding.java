/*
 * Declares the error pop-up's typed views: a main layout, a title, a message and a confirm
 * TextView. It also supplies static helpers that inflate or bind R.layout.error_msg_pop_up. The
 * public inflate and bind overloads pass DataBindingUtil.getDefaultComponent() to their
 * component-taking forms. Those forms call inflateInternal or ViewDataBinding.bind and return the
 * result as an ErrorMsgPopUpBinding.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/**
 * Abstract, so instances come only from the library's inflate or bind paths for this layout.
 */
public abstract class ErrorMsgPopUpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the four views after the base arguments, in the order mainLayout, tvConfirm,
   * tvMsg, tvTitle.
   */
  protected ErrorMsgPopUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout mainLayout, @NonNull TextView tvConfirm, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and keeps the caller's parent and attach flag.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated error_msg_pop_up root, attached to root when
    // attachToRoot is true.
    return ViewDataBinding.<ErrorMsgPopUpBinding>inflateInternal(inflater, R.layout.error_msg_pop_up, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorMsgPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the caller must place the root view.
    return ViewDataBinding.<ErrorMsgPopUpBinding>inflateInternal(inflater, R.layout.error_msg_pop_up, null, false, component);
  }

  public static ErrorMsgPopUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorMsgPopUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Throws ClassCastException if the view's binding belongs to a different layout.
    return (ErrorMsgPopUpBinding)bind(component, view, R.layout.error_msg_pop_up);
  }
}
