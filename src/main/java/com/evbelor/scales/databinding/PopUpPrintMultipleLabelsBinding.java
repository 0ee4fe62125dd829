/*
 * Exposes the pop_up_print_multiple_labels layout's editable number field, root layout and three
 * text views as final fields, with static factories that yield a binding for that layout. Each
 * inflate overload funnels into ViewDataBinding.inflateInternal and each bind overload into the
 * base bind, both with R.layout.pop_up_print_multiple_labels, so the binding registered for that
 * layout supplies the views. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the variants taking an explicit component are marked
 * deprecated.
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

public abstract class PopUpPrintMultipleLabelsBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNum;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from a subclass, which hands over views it has already found. The fields are
   * assigned once here and never change, so callers may cache them.
   */
  protected PopUpPrintMultipleLabelsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull EditText etNum, @NonNull LinearLayout mainLayout,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNum = etNum;
    this.mainLayout = mainLayout;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller choose the parent. With attachToRoot true, the
    // inflated tree is added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopUpPrintMultipleLabelsBinding>inflateInternal(inflater, R.layout.pop_up_print_multiple_labels, root, attachToRoot, component);
  }

  @NonNull
  public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopUpPrintMultipleLabelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PopUpPrintMultipleLabelsBinding>inflateInternal(inflater, R.layout.pop_up_print_multiple_labels, null, false, component);
  }

  public static PopUpPrintMultipleLabelsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUpPrintMultipleLabelsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout, since the base class picks the binding from the
    // layout id passed here.
    return (PopUpPrintMultipleLabelsBinding)bind(component, view, R.layout.pop_up_print_multiple_labels);
  }
}
