/*
 * Typed holder for the system-info fragment layout, which exposes the TextView tvSysInfo. Static
 * inflate overloads pass R.layout.fragment_sys to inflateInternal. Bind overloads use
 * ViewDataBinding.bind to wrap an already inflated view of that layout. The component-free
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overload
 * that takes a component.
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

public abstract class FragmentSysBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvSysInfo;

  /**
   * tvSysInfo is final, so it is fixed for the life of the binding.
   */
  protected FragmentSysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvSysInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvSysInfo = tvSysInfo;
  }

  @NonNull
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root. Otherwise root only shapes its layout
    // parameters.
    return ViewDataBinding.<FragmentSysBinding>inflateInternal(inflater, R.layout.fragment_sys, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and leaves the root unattached.
    return ViewDataBinding.<FragmentSysBinding>inflateInternal(inflater, R.layout.fragment_sys, null, false, component);
  }

  public static FragmentSysBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSysBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_sys.
    return (FragmentSysBinding)bind(component, view, R.layout.fragment_sys);
  }
}
