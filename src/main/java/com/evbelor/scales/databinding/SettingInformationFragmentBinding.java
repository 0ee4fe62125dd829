/*
 * Exposes the setting_information_fragment layout's one text view as a final field and supplies
 * static factories that build a binding for that layout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and every bind overload reaches the base bind, both with
 * R.layout.setting_information_fragment, so the binding for that layout provides tvInfo. The root
 * view is not exposed here. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and those taking one are marked deprecated.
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

public abstract class SettingInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvInfo;

  protected SettingInformationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInfo = tvInfo;
  }

  @NonNull
  public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater use the parent's layout
    // parameters without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingInformationFragmentBinding>inflateInternal(inflater, R.layout.setting_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SettingInformationFragmentBinding>inflateInternal(inflater, R.layout.setting_information_fragment, null, false, component);
  }

  public static SettingInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingInformationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingInformationFragmentBinding)bind(component, view, R.layout.setting_information_fragment);
  }
}
