/*
 * Exposes the views of the activity_task_list layout as final fields, including two RecyclerViews,
 * a top bar, and TextViews for refresh, export and upload actions. The inflate overloads create
 * the view tree from R.layout.activity_task_list, and bind wraps a tree that is already inflated.
 * In each pair, the variant without a component passes DataBindingUtil's default component to the
 * variant that takes one. As an abstract class, it is filled in by a subclass that calls the
 * protected constructor.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class ActivityTaskListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBackToSortEntrance;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final RecyclerView rvRecycleData;

  @NonNull
  public final TextView tvBackToSortEntrance;

  @NonNull
  public final TextView tvExportFlow;

  @NonNull
  public final TextView tvRefresh;

  @NonNull
  public final TextView tvUploadAllFlow;

  /**
   * Views arrive in alphabetical order of their field names. With three TextViews and two
   * RecyclerViews side by side, swapping two arguments of the same type would compile and store
   * views under the wrong names.
   */
  protected ActivityTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBackToSortEntrance,
      @NonNull LinearLayout llTopBar, @NonNull RecyclerView rvRecycle,
      @NonNull RecyclerView rvRecycleData, @NonNull TextView tvBackToSortEntrance,
      @NonNull TextView tvExportFlow, @NonNull TextView tvRefresh,
      @NonNull TextView tvUploadAllFlow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBackToSortEntrance = llBackToSortEntrance;
    this.llTopBar = llTopBar;
    this.rvRecycle = rvRecycle;
    this.rvRecycleData = rvRecycleData;
    this.tvBackToSortEntrance = tvBackToSortEntrance;
    this.tvExportFlow = tvExportFlow;
    this.tvRefresh = tvRefresh;
    this.tvUploadAllFlow = tvUploadAllFlow;
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the new tree; if attachToRoot is true and root is not null, the tree
    // is also added under root.
    return ViewDataBinding.<ActivityTaskListBinding>inflateInternal(inflater, R.layout.activity_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned tree has no parent, so the caller must add binding.getRoot() somewhere before
    // it can be shown.
    return ViewDataBinding.<ActivityTaskListBinding>inflateInternal(inflater, R.layout.activity_task_list, null, false, component);
  }

  public static ActivityTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTaskListBinding)bind(component, view, R.layout.activity_task_list);
  }
}
