/*
 * Holds typed references to the two views of the item_psg_goods_list layout, a LinearLayout and a
 * TextView, and offers static entry points that either inflate that layout or attach to a view
 * already inflated from it. Every overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_psg_goods_list. The shorter overloads supply
 * DataBindingUtil's default component when the caller gives none.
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

public abstract class ItemPsgGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvPsgGoodsInfo;

  /**
   * Both view fields are final and set only here, from views the concrete subclass resolves;
   * _localFieldCount goes to the superclass unchanged.
   */
  protected ItemPsgGoodsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGoods, TextView tvPsgGoodsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoods = llGoods;
    this.tvPsgGoodsInfo = tvPsgGoodsInfo;
  }

  @NonNull
  public static ItemPsgGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPsgGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root at once; when false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemPsgGoodsListBinding>inflateInternal(inflater, R.layout.item_psg_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPsgGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPsgGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the new root detached, so the caller must add it to a
    // container itself.
    return ViewDataBinding.<ItemPsgGoodsListBinding>inflateInternal(inflater, R.layout.item_psg_goods_list, null, false, component);
  }

  public static ItemPsgGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPsgGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns the base ViewDataBinding type, hence the cast to this class.
    return (ItemPsgGoodsListBinding)bind(component, view, R.layout.item_psg_goods_list);
  }
}
