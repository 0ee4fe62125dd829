/*
 * Declares the typed view fields of the pop_up_psg_relate_po_list layout: a LinearLayout root, a
 * RecyclerView and three TextViews. Static methods inflate this layout or bind an existing view
 * from it. PopUpPsgRelatePoListBindingImpl supplies the views through the constructor. The
 * overloads without a component pass DataBindingUtil's default one to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, always with
 * R.layout.pop_up_psg_relate_po_list.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class PopUpPsgRelatePoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvPreSortPluList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * The subclass passes bindings[0], [2], [3], [4] and [1] in this order. The three TextView
   * parameters share a type, so a mismatched order would still compile.
   */
  protected PopUpPsgRelatePoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mainLayout, RecyclerView rvPreSortPluList, TextView tvCancel, TextView tvConfirm,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.rvPreSortPluList = rvPreSortPluList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopUpPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters, and attachToRoot decides whether the popup is added to it
    // right away.
    return ViewDataBinding.<PopUpPsgRelatePoListBinding>inflateInternal(inflater, R.layout.pop_up_psg_relate_po_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopUpPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A parentless inflate that leaves attaching to the caller.
    return ViewDataBinding.<PopUpPsgRelatePoListBinding>inflateInternal(inflater, R.layout.pop_up_psg_relate_po_list, null, false, component);
  }

  public static PopUpPsgRelatePoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUpPsgRelatePoListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID restricts bind to views from pop_up_psg_relate_po_list; the result is cast
    // from ViewDataBinding.
    return (PopUpPsgRelatePoListBinding)bind(component, view, R.layout.pop_up_psg_relate_po_list);
  }
}
