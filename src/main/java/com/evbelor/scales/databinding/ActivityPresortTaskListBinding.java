/*
 * Holds typed references to the views of the activity_presort_task_list layout, so callers reach
 * them as fields instead of looking them up by id. The static inflate methods build the view tree
 * from that layout and return a binding for it, and the bind methods wrap a view tree that already
 * exists. In each pair, the shorter overload passes DataBindingUtil's default component on to the
 * longer one, which calls into ViewDataBinding. The class is abstract, so the instance returned is
 * always of a subclass that passes each view into the protected constructor.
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

public abstract class ActivityPresortTaskListBinding extends ViewDataBinding {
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
  public final TextView tvCreatePreSortTask;

  /**
   * Stores each view once, and the fields are final, so a binding can never be pointed at other
   * views later. The super call receives the count of observable fields the binding watches.
   */
  protected ActivityPresortTaskListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivBack,
      @NonNull LinearLayout llBackToSortEntrance, @NonNull LinearLayout llTopBar,
      @NonNull RecyclerView rvRecycle, @NonNull RecyclerView rvRecycleData,
      @NonNull TextView tvBackToSortEntrance, @NonNull TextView tvCreatePreSortTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.llBackToSortEntrance = llBackToSortEntrance;
    this.llTopBar = llTopBar;
    this.rvRecycle = rvRecycle;
    this.rvRecycleData = rvRecycleData;
    this.tvBackToSortEntrance = tvBackToSortEntrance;
    this.tvCreatePreSortTask = tvCreatePreSortTask;
  }

  @NonNull
  public static ActivityPresortTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresortTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPresortTaskListBinding>inflateInternal(inflater, R.layout.activity_presort_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresortTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresortTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attach flag, so the new tree is detached and its root gets no layout
    // parameters from a parent.
    return ViewDataBinding.<ActivityPresortTaskListBinding>inflateInternal(inflater, R.layout.activity_presort_task_list, null, false, component);
  }

  public static ActivityPresortTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresortTaskListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id resolving to a binding of this type for the given view.
    return (ActivityPresortTaskListBinding)bind(component, view, R.layout.activity_presort_task_list);
  }
}
