/*
 * Holds the LinearLayout root and five TextViews of the pop_up_upload_flow_check layout as final
 * fields, along with static helpers that inflate that layout or bind an existing view from it. The
 * non-deprecated helpers supply DataBindingUtil's default component. They forward to overloads
 * that call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_up_upload_flow_check. Callers reach the popup's views through the returned
 * instance.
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

public abstract class PopUpUploadFlowCheckBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRevise;

  @NonNull
  public final TextView tvTitle;

  /**
   * The five TextView parameters share a type, so an argument order that differs from this list
   * compiles but puts each view in the wrong field.
   */
  protected PopUpUploadFlowCheckBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, TextView tvCancel, TextView tvConfirm, TextView tvMsg,
      TextView tvRevise, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvRevise = tvRevise;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopUpUploadFlowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpUploadFlowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing true adds the inflated popup to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<PopUpUploadFlowCheckBinding>inflateInternal(inflater, R.layout.pop_up_upload_flow_check, root, attachToRoot, component);
  }

  @NonNull
  public static PopUpUploadFlowCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpUploadFlowCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters come only from the XML root, and the caller attaches the
    // view.
    return ViewDataBinding.<PopUpUploadFlowCheckBinding>inflateInternal(inflater, R.layout.pop_up_upload_flow_check, null, false, component);
  }

  public static PopUpUploadFlowCheckBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUpUploadFlowCheckBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from pop_up_upload_flow_check, and casts the superclass's
    // ViewDataBinding result to this type.
    return (PopUpUploadFlowCheckBinding)bind(component, view, R.layout.pop_up_upload_flow_check);
  }
}
