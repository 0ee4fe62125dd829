/*
 * Gives typed access to the views of the fragment_task_main layout through 35 final references:
 * one check box, two image views, two linear layouts, 28 text views and two constraint layouts.
 * Callers get an instance from the static inflate or bind methods, which pass the layout id to
 * ViewDataBinding. The concrete subclass's constructor then finds the views in the inflated tree
 * and hands them to this class's constructor, which stores them. The overloads without a component
 * argument fetch DataBindingUtil's default component and forward to the @Deprecated overloads that
 * take one, so both paths share one implementation.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

/**
 * Abstract, so instances come only from a subclass constructor, which is where the layout's views
 * are matched to these fields.
 */
public abstract class FragmentTaskMainBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final ImageView ivSwitchModel;

  @NonNull
  public final ImageView ivWeightCheck;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llBubble;

  @NonNull
  public final TextView tvBubbleWeight;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCorrectWeight;

  @NonNull
  public final TextView tvDelimiter;

  @NonNull
  public final TextView tvDelimiter2;

  @NonNull
  public final TextView tvDoTare;

  @NonNull
  public final TextView tvLabelPrintModel;

  @NonNull
  public final TextView tvLowWeight;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvMinWeight;

  @NonNull
  public final TextView tvOverWeight;

  @NonNull
  public final TextView tvPrint1Label;

  @NonNull
  public final TextView tvProcGoodsCount;

  @NonNull
  public final TextView tvProcGoodsCountTitle;

  @NonNull
  public final TextView tvProcGoodsSum;

  @NonNull
  public final TextView tvProcessingGoods;

  @NonNull
  public final TextView tvProcessingGoodsItemBarCode;

  @NonNull
  public final TextView tvProcessingGoodsItemBarCodeTitle;

  @NonNull
  public final TextView tvProcessingGoodsItemCode;

  @NonNull
  public final TextView tvProcessingGoodsItemCodeTitle;

  @NonNull
  public final TextView tvProcessingGoodsTitle;

  @NonNull
  public final TextView tvPurchaseOrder;

  @NonNull
  public final TextView tvPurchaseOrderTitle;

  @NonNull
  public final TextView tvUploadedGoodsCount;

  @NonNull
  public final TextView tvUploadedGoodsCountTitle;

  @NonNull
  public final TextView tvUploadedGoodsSum;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final TextView tvWeightUnit;

  @NonNull
  public final ConstraintLayout vWorkArea;

  @NonNull
  public final ConstraintLayout weightLayout;

  /**
   * Parameters follow the fixed order of the fields, so a subclass must pass each view in exactly
   * this position; two swapped TextViews would still compile but bind the wrong views.
   * _localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
   * it.
   */
  protected FragmentTaskMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAuto, ImageView ivSwitchModel, ImageView ivWeightCheck, LinearLayout llBottomBar,
      LinearLayout llBubble, TextView tvBubbleWeight, TextView tvConfirm, TextView tvCorrectWeight,
      TextView tvDelimiter, TextView tvDelimiter2, TextView tvDoTare, TextView tvLabelPrintModel,
      TextView tvLowWeight, TextView tvMaxWeight, TextView tvMinWeight, TextView tvOverWeight,
      TextView tvPrint1Label, TextView tvProcGoodsCount, TextView tvProcGoodsCountTitle,
      TextView tvProcGoodsSum, TextView tvProcessingGoods, TextView tvProcessingGoodsItemBarCode,
      TextView tvProcessingGoodsItemBarCodeTitle, TextView tvProcessingGoodsItemCode,
      TextView tvProcessingGoodsItemCodeTitle, TextView tvProcessingGoodsTitle,
      TextView tvPurchaseOrder, TextView tvPurchaseOrderTitle, TextView tvUploadedGoodsCount,
      TextView tvUploadedGoodsCountTitle, TextView tvUploadedGoodsSum, TextView tvWeight,
      TextView tvWeightUnit, ConstraintLayout vWorkArea, ConstraintLayout weightLayout) {
    // Java requires the super call first, so the view fields are assigned only after
    // ViewDataBinding has recorded the root and component.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbAuto = cbAuto;
    this.ivSwitchModel = ivSwitchModel;
    this.ivWeightCheck = ivWeightCheck;
    this.llBottomBar = llBottomBar;
    this.llBubble = llBubble;
    this.tvBubbleWeight = tvBubbleWeight;
    this.tvConfirm = tvConfirm;
    this.tvCorrectWeight = tvCorrectWeight;
    this.tvDelimiter = tvDelimiter;
    this.tvDelimiter2 = tvDelimiter2;
    this.tvDoTare = tvDoTare;
    this.tvLabelPrintModel = tvLabelPrintModel;
    this.tvLowWeight = tvLowWeight;
    this.tvMaxWeight = tvMaxWeight;
    this.tvMinWeight = tvMinWeight;
    this.tvOverWeight = tvOverWeight;
    this.tvPrint1Label = tvPrint1Label;
    this.tvProcGoodsCount = tvProcGoodsCount;
    this.tvProcGoodsCountTitle = tvProcGoodsCountTitle;
    this.tvProcGoodsSum = tvProcGoodsSum;
    this.tvProcessingGoods = tvProcessingGoods;
    this.tvProcessingGoodsItemBarCode = tvProcessingGoodsItemBarCode;
    this.tvProcessingGoodsItemBarCodeTitle = tvProcessingGoodsItemBarCodeTitle;
    this.tvProcessingGoodsItemCode = tvProcessingGoodsItemCode;
    this.tvProcessingGoodsItemCodeTitle = tvProcessingGoodsItemCodeTitle;
    this.tvProcessingGoodsTitle = tvProcessingGoodsTitle;
    this.tvPurchaseOrder = tvPurchaseOrder;
    this.tvPurchaseOrderTitle = tvPurchaseOrderTitle;
    this.tvUploadedGoodsCount = tvUploadedGoodsCount;
    this.tvUploadedGoodsCountTitle = tvUploadedGoodsCountTitle;
    this.tvUploadedGoodsSum = tvUploadedGoodsSum;
    this.tvWeight = tvWeight;
    this.tvWeightUnit = tvWeightUnit;
    this.vWorkArea = vWorkArea;
    this.weightLayout = weightLayout;
  }

  /**
   * Inflates a fresh copy of the layout. With attachToRoot true the tree is added to root, which
   * must then be non-null; with false, root only supplies layout parameters for the top view.
   */
  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component, which stays null unless the app has set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_task_main and returns the binding created for it,
    // typed as this class.
    return ViewDataBinding.<FragmentTaskMainBinding>inflateInternal(inflater, R.layout.fragment_task_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top view gets no layout parameters from a container and is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false match the one-argument overload: no parent and no attachment.
    return ViewDataBinding.<FragmentTaskMainBinding>inflateInternal(inflater, R.layout.fragment_task_main, null, false, component);
  }

  /**
   * Builds a binding around a view tree that already exists instead of inflating a new one.
   */
  public static FragmentTaskMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTaskMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_task_main layout, so the binding produced
    // for it has this type.
    return (FragmentTaskMainBinding)bind(component, view, R.layout.fragment_task_main);
  }
}
