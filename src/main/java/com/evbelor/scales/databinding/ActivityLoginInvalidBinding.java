/*
 * Typed holder for the login-invalid layout, exposing only tvConfirm. Its factories either inflate
 * the layout or attach to an existing view; those without a component argument pass
 * DataBindingUtil's default component to their deprecated twins, which do the work through
 * ViewDataBinding.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ActivityLoginInvalidBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvConfirm;

  /**
   * A subclass supplies the view; _localFieldCount tells the base class how many observed fields
   * to track.
   */
  protected ActivityLoginInvalidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both what is inflated and which binding is built; attachToRoot true
    // also adds the view to root.
    return ViewDataBinding.<ActivityLoginInvalidBinding>inflateInternal(inflater, R.layout.activity_login_invalid, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root view and parent layout
    // params are not applied.
    return ViewDataBinding.<ActivityLoginInvalidBinding>inflateInternal(inflater, R.layout.activity_login_invalid, null, false, component);
  }

  public static ActivityLoginInvalidBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginInvalidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id passed makes the built binding this type.
    return (ActivityLoginInvalidBinding)bind(component, view, R.layout.activity_login_invalid);
  }
}
