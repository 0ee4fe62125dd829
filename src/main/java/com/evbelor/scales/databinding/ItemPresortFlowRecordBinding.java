/*
 * Gives typed access to three TextViews of item_presort_flow_record, stored as tvDelete, tvTime
 * and tvWeight. The static inflate methods create a new view tree from that layout, and bind wraps
 * an existing one; both go through ViewDataBinding. ViewDataBinding returns the subclass instance
 * whose constructor fills these fields. Overloads without a component use DataBindingUtil's
 * default and delegate to the @Deprecated variants.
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

public abstract class ItemPresortFlowRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeight;

  /**
   * All three parameters are TextViews, so passing them out of order compiles but binds the wrong
   * views.
   */
  protected ItemPresortFlowRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDelete, TextView tvTime, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDelete = tvDelete;
    this.tvTime = tvTime;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ItemPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPresortFlowRecordBinding>inflateInternal(inflater, R.layout.item_presort_flow_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, the same as calling inflate with a null root and false.
    return ViewDataBinding.<ItemPresortFlowRecordBinding>inflateInternal(inflater, R.layout.item_presort_flow_record, null, false, component);
  }

  public static ItemPresortFlowRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresortFlowRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_presort_flow_record layout.
    return (ItemPresortFlowRecordBinding)bind(component, view, R.layout.item_presort_flow_record);
  }
}
