/*
 * Gives typed access to the seven TextViews of item_presort_task_list. These are three pairs named
 * X and XTitle, for info, create time and task ID, plus tvShowMore. The static inflate methods
 * create a fresh tree from that layout, and bind attaches to an existing one; both go through
 * ViewDataBinding. ViewDataBinding's returned subclass supplies the views to the constructor here.
 * Forms without a component use DataBindingUtil's default and forward to the @Deprecated forms.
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

public abstract class ItemPresortTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPsgInfo;

  @NonNull
  public final TextView tvPsgInfoTitle;

  @NonNull
  public final TextView tvPsgTaskCreateTime;

  @NonNull
  public final TextView tvPsgTaskCreateTimeTitle;

  @NonNull
  public final TextView tvPsgTaskID;

  @NonNull
  public final TextView tvPsgTaskIDTitle;

  @NonNull
  public final TextView tvShowMore;

  /**
   * All seven parameters are TextViews, so each position must match its field. A swap still
   * compiles and silently binds, for example, tvPsgTaskIDTitle where tvPsgTaskID belongs.
   */
  protected ItemPresortTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPsgInfo, TextView tvPsgInfoTitle, TextView tvPsgTaskCreateTime,
      TextView tvPsgTaskCreateTimeTitle, TextView tvPsgTaskID, TextView tvPsgTaskIDTitle,
      TextView tvShowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPsgInfo = tvPsgInfo;
    this.tvPsgInfoTitle = tvPsgInfoTitle;
    this.tvPsgTaskCreateTime = tvPsgTaskCreateTime;
    this.tvPsgTaskCreateTimeTitle = tvPsgTaskCreateTimeTitle;
    this.tvPsgTaskID = tvPsgTaskID;
    this.tvPsgTaskIDTitle = tvPsgTaskIDTitle;
    this.tvShowMore = tvShowMore;
  }

  @NonNull
  public static ItemPresortTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresortTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPresortTaskListBinding>inflateInternal(inflater, R.layout.item_presort_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPresortTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPresortTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attaching mean the inflated item has no parent and no layout
    // parameters from a container.
    return ViewDataBinding.<ItemPresortTaskListBinding>inflateInternal(inflater, R.layout.item_presort_task_list, null, false, component);
  }

  public static ItemPresortTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPresortTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_presort_task_list layout.
    return (ItemPresortTaskListBinding)bind(component, view, R.layout.item_presort_task_list);
  }
}
