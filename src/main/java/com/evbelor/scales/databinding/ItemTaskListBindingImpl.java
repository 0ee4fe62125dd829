/*
 * Maps a view tree with a ConstraintLayout root and five id-tagged TextViews into
 * ItemTaskListBinding, keeping the root privately in mboundView0. The id table tells mapBindings
 * which array slot each view lands in. The constructor passes those slots to the parent in a fixed
 * order, then tags the root and marks the binding dirty. executeBindings only clears that mark.
 */
package com.evbelor.scales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class ItemTaskListBindingImpl extends ItemTaskListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvIDTitle, 1);
        sViewsWithIds.put(R.id.tvID, 2);
        sViewsWithIds.put(R.id.tvPluInfoTitle, 3);
        sViewsWithIds.put(R.id.tvGoodsList, 4);
        // Five ids take slots 1 to 5 and the root takes slot 0, hence the array size of 6
        // requested below.
        sViewsWithIds.put(R.id.tvShowMore, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemTaskListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemTaskListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets slots 4, 2, 1, 3, 5: tvGoodsList first, then tvID, tvIDTitle,
        // tvPluInfoTitle and tvShowMore.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root, and only this class holds it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
        // Runs with no view updates. Clearing the flag makes hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
