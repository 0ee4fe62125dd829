/*
 * Exposes the eight views of the processing record layout as final fields and offers factories
 * that inflate that layout or bind to an already inflated view. The factories without a component
 * pass the default one on to the deprecated overloads. Those overloads give ViewDataBinding the
 * layout resource, and a concrete subclass then supplies the views through the protected
 * constructor in a fixed argument order.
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

/**
 * Abstract so that only a subclass that locates each view can create an instance. Callers read the
 * public fields.
 */
public abstract class FragmentProcessingRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvCreator;

  @NonNull
  public final TextView tvStartTask;

  @NonNull
  public final TextView tvTaskNum;

  @NonNull
  public final TextView tvWorkOrderNum;

  /**
   * The parameter order is the contract with the subclass: three LinearLayouts, then five
   * TextViews. Swapping two arguments of the same type compiles but points the fields at the wrong
   * views.
   */
  protected FragmentProcessingRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llData, LinearLayout llTitle, LinearLayout llTopBar,
      TextView tvCreateTime, TextView tvCreator, TextView tvStartTask, TextView tvTaskNum,
      TextView tvWorkOrderNum) {
    // The base constructor runs first with the root and the number of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.llData = llData;
    this.llTitle = llTitle;
    this.llTopBar = llTopBar;
    this.tvCreateTime = tvCreateTime;
    this.tvCreator = tvCreator;
    this.tvStartTask = tvStartTask;
    this.tvTaskNum = tvTaskNum;
    this.tvWorkOrderNum = tvWorkOrderNum;
  }

  /**
   * With attachToRoot false, root only supplies layout params. The default component is passed on
   * to the overload below.
   */
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_processing_record and binds the result. The type
    // argument is only a cast.
    return ViewDataBinding.<FragmentProcessingRecordBinding>inflateInternal(inflater, R.layout.fragment_processing_record, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must add the returned root view itself.
   */
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProcessingRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProcessingRecordBinding>inflateInternal(inflater, R.layout.fragment_processing_record, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_processing_record instead of inflating a new tree.
   */
  public static FragmentProcessingRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentProcessingRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding, hence the cast.
    return (FragmentProcessingRecordBinding)bind(component, view, R.layout.fragment_processing_record);
  }
}
