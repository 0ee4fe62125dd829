/*
 * Typed holder for the details-record list item layout. It exposes three TextViews (tvDelete,
 * tvTime, tvWeight) as final non-null fields, plus static inflate and bind factories. Each factory
 * routes to inflateInternal or ViewDataBinding.bind with R.layout.item_details_record. The
 * component-free overloads supply DataBindingUtil.getDefaultComponent(). A subclass must pass all
 * three views to the constructor.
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

public abstract class ItemDetailsRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameters come in the order tvDelete, tvTime, tvWeight, which differs from their slot order
   * in the layout map.
   */
  protected ItemDetailsRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete, TextView tvTime, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root still supplies layout parameters, which helps when the item is
    // inflated for a list parent.
    return ViewDataBinding.<ItemDetailsRecordBinding>inflateInternal(inflater, R.layout.item_details_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDetailsRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attaching, so the root gets no container layout parameters.
    return ViewDataBinding.<ItemDetailsRecordBinding>inflateInternal(inflater, R.layout.item_details_record, null, false, component);
  }

  public static ItemDetailsRecordBinding bind(@NonNull View view) {
    // Wraps an already inflated item view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDetailsRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires a view inflated from item_details_record.
    return (ItemDetailsRecordBinding)bind(component, view, R.layout.item_details_record);
  }
}
