/*
 * Gives typed access to a LinearLayout and a TextView in the item_psg_relate_po_list layout.
 * Static methods either inflate that layout or bind to an existing view from it. The field names
 * match those of the goods list item, but the layout ID differs, so each class only fits views
 * inflated from its own layout. Overloads without a component fill in DataBindingUtil's default
 * one before reaching inflateInternal or bind.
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

public abstract class ItemPsgRelatePoListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llGoods;

  @NonNull
  public final TextView tvPsgGoodsInfo;

  /**
   * The subclass passes the resolved views in this parameter order; the assignments below keep
   * them for the binding's lifetime.
   */
  protected ItemPsgRelatePoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llGoods, TextView tvPsgGoodsInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llGoods = llGoods;
    this.tvPsgGoodsInfo = tvPsgGoodsInfo;
  }

  @NonNull
  public static ItemPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root argument decides layout parameters, and attachToRoot decides whether the result is
    // also added to it.
    return ViewDataBinding.<ItemPsgRelatePoListBinding>inflateInternal(inflater, R.layout.item_psg_relate_po_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPsgRelatePoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so layout parameters come only from the inflated XML root
    // itself.
    return ViewDataBinding.<ItemPsgRelatePoListBinding>inflateInternal(inflater, R.layout.item_psg_relate_po_list, null, false, component);
  }

  public static ItemPsgRelatePoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPsgRelatePoListBinding bind(@NonNull View view, @Nullable Object component) {
    // bind works only on a view inflated from item_psg_relate_po_list, which is why the layout ID
    // is passed along; the result is cast down from ViewDataBinding.
    return (ItemPsgRelatePoListBinding)bind(component, view, R.layout.item_psg_relate_po_list);
  }
}
