/*
 * Typed holder for the views of the login layout, with static factories that either inflate the
 * layout or attach to a view already inflated from it. Each factory without a component argument
 * passes the default component held by DataBindingUtil to its deprecated twin, which does the work
 * through ViewDataBinding. The object returned is a subclass instance whose constructor fills
 * these fields, so every field is set once and never changes.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSupplierCode;

  @NonNull
  public final EditText etSupplierName;

  @NonNull
  public final EditText etWarehouseCode;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvAppUpdateCheck;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Views arrive in name order, which a subclass must follow when it passes them in;
   * _localFieldCount is the number of observed fields the base class tracks.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText etSupplierCode, @NonNull EditText etSupplierName,
      @NonNull EditText etWarehouseCode, @NonNull LinearLayout llSetting,
      @NonNull TextView tvAppUpdateCheck, @NonNull TextView tvConfirm,
      @NonNull TextView tvVersionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSupplierCode = etSupplierCode;
    this.etSupplierName = etSupplierName;
    this.etWarehouseCode = etWarehouseCode;
    this.llSetting = llSetting;
    this.tvAppUpdateCheck = tvAppUpdateCheck;
    this.tvConfirm = tvConfirm;
    this.tvVersionName = tvVersionName;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which layout to inflate and which binding to build; with
    // attachToRoot true the new view is added to root.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent layout params are not applied and the caller must add the
    // returned root view itself.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing activity_login's id makes the binding built for the view be this type, which the
    // cast relies on.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
