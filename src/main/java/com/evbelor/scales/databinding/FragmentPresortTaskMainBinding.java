/*
 * Holds direct references to the views of the presort task screen layout, so callers reach them
 * without findViewById. Its static factories either inflate that layout or attach to a view
 * already inflated from it. Every factory funnels into one of the deprecated overloads, which hand
 * the layout resource and an optional binding component to ViewDataBinding. A concrete subclass
 * then fills the final fields once through the protected constructor, so a reference read from a
 * binding stays the same for that binding's life.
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
 * Abstract so that only a subclass that knows where each view sits in the inflated tree can create
 * an instance. The public fields are what callers read.
 */
public abstract class FragmentPresortTaskMainBinding extends ViewDataBinding {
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
   * The argument order is the contract with the subclass. Most parameters share the type TextView,
   * so swapping two of them still compiles but points the fields at the wrong views.
   */
  protected FragmentPresortTaskMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAuto, ImageView ivSwitchModel, ImageView ivWeightCheck, LinearLayout llBottomBar,
      LinearLayout llBubble, TextView tvBubbleWeight, TextView tvConfirm, TextView tvCorrectWeight,
      TextView tvDelimiter, TextView tvDelimiter2, TextView tvDoTare, TextView tvLabelPrintModel,
      TextView tvLowWeight, TextView tvMaxWeight, TextView tvMinWeight, TextView tvOverWeight,
      TextView tvPrint1Label, TextView tvProcGoodsCount, TextView tvProcGoodsCountTitle,
      TextView tvProcGoodsSum, TextView tvProcessingGoods, TextView tvProcessingGoodsItemBarCode,
      TextView tvProcessingGoodsItemBarCodeTitle, TextView tvProcessingGoodsTitle,
      TextView tvPurchaseOrder, TextView tvPurchaseOrderTitle, TextView tvUploadedGoodsCount,
      TextView tvUploadedGoodsCountTitle, TextView tvUploadedGoodsSum, TextView tvWeight,
      TextView tvWeightUnit, ConstraintLayout vWorkArea, ConstraintLayout weightLayout) {
    // The base constructor must run before the fields are set. It takes the root view and the
    // number of observed fields, which the subclass passes as _localFieldCount.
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
   * With attachToRoot false, root only supplies layout params and the binding's root view is not
   * added to it. The call passes the default binding component on to the overload below.
   */
  public static FragmentPresortTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPresortTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_presort_task_main and binds the result. The type
    // argument only casts that result, so the layout resource must be the one this class binds.
    return ViewDataBinding.<FragmentPresortTaskMainBinding>inflateInternal(inflater, R.layout.fragment_presort_task_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout's root params are not resolved against any container.
   * The caller must add the root view itself.
   */
  public static FragmentPresortTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPresortTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached tree whose root the caller adds later.
    return ViewDataBinding.<FragmentPresortTaskMainBinding>inflateInternal(inflater, R.layout.fragment_presort_task_main, null, false, component);
  }

  /**
   * Binds a view tree that already exists instead of inflating a new one. The view must have been
   * inflated from fragment_presort_task_main.
   */
  public static FragmentPresortTaskMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentPresortTaskMainBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast. The layout id tells it
    // which binding to build for this view.
    return (FragmentPresortTaskMainBinding)bind(component, view, R.layout.fragment_presort_task_main);
  }
}
