/*
 * Typed holder for the sorting-list fragment layout, which exposes a single RecyclerView field.
 * The static inflate overloads route to inflateInternal with R.layout.fragment_sorting_list. The
 * bind overloads wrap an existing view through ViewDataBinding.bind with the same layout.
 * Overloads without a component argument look up DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated overload that takes one.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class FragmentSortingListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecycle;

  /**
   * The RecyclerView must be supplied by the subclass, because the field is final and set only
   * here.
   */
  protected FragmentSortingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecycle = rvRecycle;
  }

  @NonNull
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root; root may be null.
    return ViewDataBinding.<FragmentSortingListBinding>inflateInternal(inflater, R.layout.fragment_sorting_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSortingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentSortingListBinding>inflateInternal(inflater, R.layout.fragment_sorting_list, null, false, component);
  }

  public static FragmentSortingListBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSortingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view came from fragment_sorting_list, because the library chooses
    // the binding class by layout ID.
    return (FragmentSortingListBinding)bind(component, view, R.layout.fragment_sorting_list);
  }
}
