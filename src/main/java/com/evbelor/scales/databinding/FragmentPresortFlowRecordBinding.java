/*
 * Makes the views of the fragment_presort_flow_record layout reachable as fields: a top bar
 * LinearLayout, a RecyclerView and a TextView. inflate builds the tree from
 * R.layout.fragment_presort_flow_record via ViewDataBinding.inflateInternal, and bind attaches a
 * binding to an existing tree. Where no component is passed, DataBindingUtil's default component
 * is used. The protected constructor is how a subclass of this abstract class fills the three
 * fields.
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

public abstract class FragmentPresortFlowRecordBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTopBar;

  @NonNull
  public final RecyclerView rvRecycle;

  @NonNull
  public final TextView tvCommitRecord;

  /**
   * The super call registers the root and the number of observable fields the binding tracks; the
   * view fields are set after it and stay fixed.
   */
  protected FragmentPresortFlowRecordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull LinearLayout llTopBar, @NonNull RecyclerView rvRecycle,
      @NonNull TextView tvCommitRecord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTopBar = llTopBar;
    this.rvRecycle = rvRecycle;
    this.tvCommitRecord = tvCommitRecord;
  }

  @NonNull
  public static FragmentPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPresortFlowRecordBinding>inflateInternal(inflater, R.layout.fragment_presort_flow_record, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPresortFlowRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<FragmentPresortFlowRecordBinding>inflateInternal(inflater, R.layout.fragment_presort_flow_record, null, false, component);
  }

  public static FragmentPresortFlowRecordBinding bind(@NonNull View view) {
    // Forwards with the default component; the view should be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPresortFlowRecordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPresortFlowRecordBinding)bind(component, view, R.layout.fragment_presort_flow_record);
  }
}
