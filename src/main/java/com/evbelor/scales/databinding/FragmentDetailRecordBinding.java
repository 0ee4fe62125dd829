/*
 * Typed holder for the detail-record fragment layout. It exposes a top-bar LinearLayout, a
 * RecyclerView and a commit TextView as final non-null fields, plus static inflate and bind
 * factories. Each factory routes to inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_detail_record. Overloads that take no component use
 * DataBindingUtil.getDefaultComponent(). The fields are assigned once, in the constructor, so a
 * subclass must supply all three views.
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
import androidx.recyclerview.widget.RecyclerView;

import com.evbelor.scales.R;

public abstract class FragmentDetailRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvCommitRecord;

  /**
   * Views are passed in the order llTopBar, rvRecycle, tvCommitRecord, which is not their slot
   * order in the layout map, so subclasses must cast each slot to the matching parameter.
   */
  protected FragmentDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTopBar, RecyclerView rvRecycle, TextView tvCommitRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopBar = llTopBar;
    this.rvRecycle = rvRecycle;
    this.tvCommitRecord = tvCommitRecord;
  }

  @NonNull
  public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload so that the layout ID appears in only one place on
    // this path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // component is typed as Object here and is passed unchanged to inflateInternal.
    return ViewDataBinding.<FragmentDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_detail_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDetailRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the caller is responsible for attaching the returned
    // root.
    return ViewDataBinding.<FragmentDetailRecordBinding>inflateInternal(inflater, R.layout.fragment_detail_record, null, false, component);
  }

  public static FragmentDetailRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_detail_record. The cast
    // depends on that layout ID matching.
    return (FragmentDetailRecordBinding)bind(component, view, R.layout.fragment_detail_record);
  }
}
