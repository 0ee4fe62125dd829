/*
 * Declares the binding type for the item_sort_list layout, exposing its TextView as tvName. Its
 * static factories inflate that layout or bind an already inflated view. Each factory without a
 * component argument fills in DataBindingUtil's default component and forwards to its deprecated
 * twin, which passes R.layout.item_sort_list to ViewDataBinding.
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

public abstract class ItemSortListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  protected ItemSortListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    // The field is final and set once here, with the view that the concrete subclass found.
    this.tvName = tvName;
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate overload produces the item_sort_list tree.
    return ViewDataBinding.<ItemSortListBinding>inflateInternal(inflater, R.layout.item_sort_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSortListBinding>inflateInternal(inflater, R.layout.item_sort_list, null, false, component);
  }

  public static ItemSortListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSortListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the binding found for item_sort_list to be an ItemSortListBinding subclass
    // such as ItemSortListBindingImpl.
    return (ItemSortListBinding)bind(component, view, R.layout.item_sort_list);
  }
}
