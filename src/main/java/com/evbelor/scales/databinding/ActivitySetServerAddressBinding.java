/*
 * Gives typed field access to the views of the activity_set_server_address layout, among them an
 * EditText for entered text and TextViews for back and confirm. The factories either inflate that
 * layout through ViewDataBinding.inflateInternal or wrap an already inflated tree through bind.
 * The overloads that take no component forward DataBindingUtil's default component. Because the
 * class is abstract, it is only usable through a subclass that hands every view to the protected
 * constructor.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ActivitySetServerAddressBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final EditText etRegCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBackToLogin;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameter order must match the field each view belongs in. Several parameters share a type
   * (four TextViews), so a swap would compile and go unnoticed.
   */
  protected ActivitySetServerAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout constraintLayout,
      @NonNull EditText etRegCode, @NonNull ImageView ivBack, @NonNull LinearLayout llBackToLogin,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView tvBack,
      @NonNull TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.etRegCode = etRegCode;
    this.ivBack = ivBack;
    this.llBackToLogin = llBackToLogin;
    this.textView = textView;
    this.textView2 = textView2;
    this.tvBack = tvBack;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or at the overload below, and both are keyed by
    // R.layout.activity_set_server_address.
    return ViewDataBinding.<ActivitySetServerAddressBinding>inflateInternal(inflater, R.layout.activity_set_server_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates with a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetServerAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySetServerAddressBinding>inflateInternal(inflater, R.layout.activity_set_server_address, null, false, component);
  }

  public static ActivitySetServerAddressBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere, passing on the default component; the view is expected to
    // be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetServerAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivitySetServerAddressBinding)bind(component, view, R.layout.activity_set_server_address);
  }
}
