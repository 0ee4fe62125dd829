/*
 * Gives typed access to the single TextView btnFunTask in the item_debug_setting layout. The
 * static inflate and bind methods pass that layout id to ViewDataBinding, which builds the
 * concrete subclass. The overloads without a component fill in DataBindingUtil's default one and
 * forward to the @Deprecated forms.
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

public abstract class ItemDebugSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnFunTask;

  /**
   * A subclass must supply the view found for btnFunTask; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected ItemDebugSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnFunTask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFunTask = btnFunTask;
  }

  @NonNull
  public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDebugSettingBinding>inflateInternal(inflater, R.layout.item_debug_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDebugSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the item's top view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemDebugSettingBinding>inflateInternal(inflater, R.layout.item_debug_setting, null, false, component);
  }

  public static ItemDebugSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDebugSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_debug_setting layout.
    return (ItemDebugSettingBinding)bind(component, view, R.layout.item_debug_setting);
  }
}
