/*
 * Concrete binding for the processing record layout. Its constructor maps the view tree into a
 * nine-slot array using sViewsWithIds, hands slots 1 to 8 to the parent's fields and takes slot 0
 * as the root. No variables or observables are bound, so the only state is a dirty flag. The flag
 * starts set, invalidateAll narrows it to bit 0 and executeBindings clears it, with each access
 * synchronized on this binding.
 */
package com.evbelor.scales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class FragmentProcessingRecordBindingImpl extends FragmentProcessingRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to the slot the private constructor reads. Slot 0 is reserved for the
        // root, so the ids use slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTopBar, 1);
        sViewsWithIds.put(R.id.tvWorkOrderNum, 2);
        sViewsWithIds.put(R.id.llTitle, 3);
        sViewsWithIds.put(R.id.llData, 4);
        sViewsWithIds.put(R.id.tvTaskNum, 5);
        sViewsWithIds.put(R.id.tvCreator, 6);
        sViewsWithIds.put(R.id.tvCreateTime, 7);
        sViewsWithIds.put(R.id.tvStartTask, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentProcessingRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: eight id slots plus the root. It must grow with every new entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentProcessingRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must match the slot of the view it names. For example, llData is slot 4 and
        // is passed first. A wrong index puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has read it, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves one pass pending, so hasPendingBindings is true until executeBindings runs.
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
        // Any id and value are accepted and dropped, since no variable field exists here.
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
