/*
 * Declares the typed view fields of the pop_up_presort_goods_list layout: an EditText, the
 * LinearLayout root, a RecyclerView and four TextViews. It also declares static helpers that
 * inflate or bind that layout. PopUpPresortGoodsListBindingImpl extends this class and fills the
 * constructor from a mapped array of views. The helpers without a component use DataBindingUtil's
 * default component. The others call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.pop_up_presort_goods_list, so every instance they return is tied to this layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class PopUpPresortGoodsListBinding extends ViewDataBinding {
  @NonNull
  public final EditText edtPsgNum;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView rvPreSortPluList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPreSortNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * PopUpPresortGoodsListBindingImpl passes bindings[4], [0], [2], [5], [6], [3] and [1] in this
   * order, so reordering these parameters would require matching changes there.
   */
  protected PopUpPresortGoodsListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText edtPsgNum, LinearLayout mainLayout,
      RecyclerView rvPreSortPluList, TextView tvCancel, TextView tvConfirm, TextView tvPreSortNum,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtPsgNum = edtPsgNum;
    this.mainLayout = mainLayout;
    this.rvPreSortPluList = rvPreSortPluList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvPreSortNum = tvPreSortNum;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static PopUpPresortGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpPresortGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the popup's root to root at once; false only borrows root's layout
    // parameters.
    return ViewDataBinding.<PopUpPresortGoodsListBinding>inflateInternal(inflater, R.layout.pop_up_presort_goods_list, root, attachToRoot, component);
  }

  @NonNull
  public static PopUpPresortGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PopUpPresortGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is created without a parent or attachment, and the caller must place it.
    return ViewDataBinding.<PopUpPresortGoodsListBinding>inflateInternal(inflater, R.layout.pop_up_presort_goods_list, null, false, component);
  }

  public static PopUpPresortGoodsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopUpPresortGoodsListBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view inflated from pop_up_presort_goods_list, cast down from the
    // superclass's ViewDataBinding result.
    return (PopUpPresortGoodsListBinding)bind(component, view, R.layout.pop_up_presort_goods_list);
  }
}
