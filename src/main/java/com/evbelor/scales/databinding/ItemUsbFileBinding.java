/*
 * Declares the binding type for the item_usb_file layout, exposing its TextView as tvFileName. Its
 * static factories inflate that layout or bind an existing view. Component-free overloads supply
 * DataBindingUtil's default component and forward to the deprecated ones, which call into
 * ViewDataBinding with R.layout.item_usb_file.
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

public abstract class ItemUsbFileBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFileName;

  protected ItemUsbFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvFileName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFileName = tvFileName;
  }

  @NonNull
  public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUsbFileBinding>inflateInternal(inflater, R.layout.item_usb_file, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the view where it is
    // needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUsbFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemUsbFileBinding>inflateInternal(inflater, R.layout.item_usb_file, null, false, component);
  }

  public static ItemUsbFileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUsbFileBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for item_usb_file on this view and casts it. The view must come from
    // that layout for the cast to hold.
    return (ItemUsbFileBinding)bind(component, view, R.layout.item_usb_file);
  }
}
