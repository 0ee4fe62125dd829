/*
 * Wraps the pop_up_app_update layout, exposing its LinearLayout root and five TextViews as final
 * fields. Static helpers inflate the layout or bind a view that was already inflated from it. The
 * helpers without a component argument pass DataBindingUtil's default component on to the
 * deprecated overloads. Those overloads then call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.pop_up_app_update.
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

public abstract class PopUpAppUpdateBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  /**
   * mainLayout comes first and the five TextViews follow in field order; since they share a type,
   * misordered arguments compile but bind the wrong views.
   */
  protected PopUpAppUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, TextView tvCancel, TextView tvConfirm, TextView tvIgnore,
      TextView tvMsg, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvIgnore = tvIgnore;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopUpAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is still used for layout parameters, so the popup keeps the
    // sizing its container would give it.
    return ViewDataBinding.<PopUpAppUpdateBinding>inflateInternal(inflater, R.layout.pop_up_app_update, root, attachToRoot, component);
  }

  @NonNull
  public static PopUpAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout parameters come only from the XML root, and nothing is
    // attached.
    return ViewDataBinding.<PopUpAppUpdateBinding>inflateInternal(inflater, R.layout.pop_up_app_update, null, false, component);
  }

  public static PopUpAppUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUpAppUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding that the superclass returns for R.layout.pop_up_app_update; the
    // view must have been inflated from that layout.
    return (PopUpAppUpdateBinding)bind(component, view, R.layout.pop_up_app_update);
  }
}
