/*
 * Maps a view tree with a ConstraintLayout root and seven id-tagged TextViews into
 * ItemPresortTaskListBinding, holding the root privately as mboundView0. A table from view id to
 * array slot tells mapBindings where to put each view. The constructor passes the TextViews to the
 * parent in its own order, then tags the root and marks itself dirty. With no variables,
 * executeBindings only clears the flag.
 */
package com.evbelor.scales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class ItemPresortTaskListBindingImpl extends ItemPresortTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPsgTaskIDTitle, 1);
        sViewsWithIds.put(R.id.tvPsgTaskID, 2);
        sViewsWithIds.put(R.id.tvPsgTaskCreateTimeTitle, 3);
        sViewsWithIds.put(R.id.tvPsgTaskCreateTime, 4);
        sViewsWithIds.put(R.id.tvPsgInfoTitle, 5);
        sViewsWithIds.put(R.id.tvPsgInfo, 6);
        // Seven ids fill slots 1 to 7 and the root takes slot 0, which is why mapBindings is asked
        // for an array of 8.
        sViewsWithIds.put(R.id.tvShowMore, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemPresortTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemPresortTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the parent in the order 6, 5, 4, 3, 2, 1, 7. For example, the first TextView
        // argument is tvPsgInfo from slot 6, and the last is tvShowMore from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the root's tag before setRootTag makes the root carry this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
