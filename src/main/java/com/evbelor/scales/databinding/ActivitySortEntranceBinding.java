/*
 * Binds the views of the activity_sort_entrance layout to named fields: two ConstraintLayout
 * panels, several ImageViews and TextViews, and a LinearLayout. A caller gets an instance either
 * by inflating the layout with one of the inflate methods or by calling bind on an existing root.
 * In both cases the shorter overloads supply DataBindingUtil's default component before the layout
 * id is handed to ViewDataBinding. The class is abstract; ActivitySortEntranceBindingImpl is the
 * subclass that fills its fields.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ActivitySortEntranceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout ctlFmlSort;

  @NonNull
  public final ConstraintLayout ctlPreSort;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imgFmlSort;

  @NonNull
  public final ImageView imgPreSort;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBackToLogin;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvBackToLogin;

  /**
   * ActivitySortEntranceBindingImpl calls this with views taken from its bindings array by index,
   * so the argument order here and the indexes there must stay in step.
   */
  protected ActivitySortEntranceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ConstraintLayout ctlFmlSort,
      @NonNull ConstraintLayout ctlPreSort, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView imgFmlSort, @NonNull ImageView imgPreSort,
      @NonNull ImageView ivBack, @NonNull LinearLayout llBackToLogin, @NonNull TextView textView4,
      @NonNull TextView tvBackToLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctlFmlSort = ctlFmlSort;
    this.ctlPreSort = ctlPreSort;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.imgFmlSort = imgFmlSort;
    this.imgPreSort = imgPreSort;
    this.ivBack = ivBack;
    this.llBackToLogin = llBackToLogin;
    this.textView4 = textView4;
    this.tvBackToLogin = tvBackToLogin;
  }

  @NonNull
  public static ActivitySortEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null the tree is returned unattached, whatever attachToRoot says; otherwise
    // attachToRoot true makes the inflated root a child of root.
    return ViewDataBinding.<ActivitySortEntranceBinding>inflateInternal(inflater, R.layout.activity_sort_entrance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySortEntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySortEntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned tree is not attached anywhere and the caller must add
    // it.
    return ViewDataBinding.<ActivitySortEntranceBinding>inflateInternal(inflater, R.layout.activity_sort_entrance, null, false, component);
  }

  public static ActivitySortEntranceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySortEntranceBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout from the given view; the cast assumes the lookup yields
    // this class.
    return (ActivitySortEntranceBinding)bind(component, view, R.layout.activity_sort_entrance);
  }
}
