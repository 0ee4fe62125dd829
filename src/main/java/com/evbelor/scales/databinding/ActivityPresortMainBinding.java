/*
 * Typed holder for the pre-sort main layout's views: two frame containers, a back area, a recycler
 * and a table-number text. Factories either inflate the layout or attach to an existing view;
 * those without a component argument pass DataBindingUtil's default component to their deprecated
 * twins, which do the work through ViewDataBinding. A subclass sets the final fields once in its
 * constructor.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class ActivityPresortMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTaskMain;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvTableNumber;

  /**
   * Views arrive in name order, which a subclass follows when casting its slots; _localFieldCount
   * is the number of observed fields the base class tracks.
   */
  protected ActivityPresortMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout flTaskMain, @NonNull FrameLayout frameLayout,
      @NonNull LinearLayout llBack, @NonNull RecyclerView rvRecycle,
      @NonNull TextView tvTableNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTaskMain = flTaskMain;
    this.frameLayout = frameLayout;
    this.llBack = llBack;
    this.rvRecycle = rvRecycle;
    this.tvTableNumber = tvTableNumber;
  }

  @NonNull
  public static ActivityPresortMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresortMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks what is inflated and which binding is built; attachToRoot true also adds
    // the view to root.
    return ViewDataBinding.<ActivityPresortMainBinding>inflateInternal(inflater, R.layout.activity_presort_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPresortMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPresortMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so parent layout params are not applied and the caller must add the
    // returned root view.
    return ViewDataBinding.<ActivityPresortMainBinding>inflateInternal(inflater, R.layout.activity_presort_main, null, false, component);
  }

  public static ActivityPresortMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPresortMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing activity_presort_main's id makes the built binding this type, which the cast needs.
    return (ActivityPresortMainBinding)bind(component, view, R.layout.activity_presort_main);
  }
}
