/*
 * Gives typed access to the llGoods container and the tvGoodsName text view of the item_main_goods
 * layout. Instances come from the static inflate or bind methods, which pass that layout id to
 * ViewDataBinding; the returned subclass passes the views it finds to the constructor here. The
 * overloads without a component supply DataBindingUtil's default component and forward to the
 * @Deprecated ones.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ItemMainGoodsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvGoodsName;

  /**
   * Parameter order matters: the first view becomes llGoods and the second becomes tvGoodsName.
   */
  protected ItemMainGoodsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGoods, TextView tvGoodsName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoods = llGoods;
    this.tvGoodsName = tvGoodsName;
  }

  @NonNull
  public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new item is added to root, which must then be non-null; with
    // false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMainGoodsBinding>inflateInternal(inflater, R.layout.item_main_goods, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMainGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemMainGoodsBinding>inflateInternal(inflater, R.layout.item_main_goods, null, false, component);
  }

  public static ItemMainGoodsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGoodsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an item_main_goods layout.
    return (ItemMainGoodsBinding)bind(component, view, R.layout.item_main_goods);
  }
}
