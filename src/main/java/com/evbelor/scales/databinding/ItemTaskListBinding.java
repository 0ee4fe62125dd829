/*
 * Exposes the five TextViews of the item_task_list layout as final fields and provides static
 * inflate and bind entry points for that layout. The two-argument inflate and one-argument bind
 * forward to the deprecated variants with DataBindingUtil's default component. Those variants then
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_task_list. A
 * caller either inflates a fresh row or wraps a row view that was already inflated from this
 * layout.
 */
package com.evbelor.scales.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public abstract class ItemTaskListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvGoodsList;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvIDTitle;

  @NonNull
  public final TextView tvPluInfoTitle;

  @NonNull
  public final TextView tvShowMore;

  /**
   * All five view parameters share the type TextView, so a caller that swaps two arguments still
   * compiles but puts each view in the wrong field; order must match the field list.
   */
  protected ItemTaskListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvGoodsList, TextView tvID, TextView tvIDTitle, TextView tvPluInfoTitle,
      TextView tvShowMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvGoodsList = tvGoodsList;
    this.tvID = tvID;
    this.tvIDTitle = tvIDTitle;
    this.tvPluInfoTitle = tvPluInfoTitle;
    this.tvShowMore = tvShowMore;
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The first inflate overload ends here with the default component; attachToRoot true adds the
    // row to root immediately.
    return ViewDataBinding.<ItemTaskListBinding>inflateInternal(inflater, R.layout.item_task_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Used by the single-argument inflate; the view is created without a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ItemTaskListBinding>inflateInternal(inflater, R.layout.item_task_list, null, false, component);
  }

  public static ItemTaskListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTaskListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the superclass which layout the view must come from; the returned base
    // type is cast to ItemTaskListBinding.
    return (ItemTaskListBinding)bind(component, view, R.layout.item_task_list);
  }
}
