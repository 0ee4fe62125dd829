/*
 * Declares the binding type for the item_task_list_title layout, exposing its TextView as tvTitle,
 * plus static factories to inflate the layout or wrap an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent() to the deprecated ones. Those hand
 * R.layout.item_task_list_title to ViewDataBinding, which creates the matching subclass.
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

public abstract class ItemTaskListTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  /**
   * Protected, so only a subclass can build it. The subclass passes the TextView it located and
   * the count of observed fields.
   */
  protected ItemTaskListTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTaskListTitleBinding>inflateInternal(inflater, R.layout.item_task_list_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives the same result as inflate(inflater, null, false), so the view is not attached to any
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTaskListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTaskListTitleBinding>inflateInternal(inflater, R.layout.item_task_list_title, null, false, component);
  }

  public static ItemTaskListTitleBinding bind(@NonNull View view) {
    // Uses the default component and expects the view to be the root of an item_task_list_title
    // tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskListTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTaskListTitleBinding)bind(component, view, R.layout.item_task_list_title);
  }
}
