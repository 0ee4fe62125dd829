/*
 * Binds the server-address layout: a back row, two labels, a registration-code EditText and a
 * confirm TextView inside a ConstraintLayout. The public constructor walks the root with
 * mapBindings into nine slots, and the private one casts slots 1 to 8 into
 * ActivitySetServerAddressBinding's fields. The root LinearLayout in slot 0 is kept privately as
 * mboundView0. After setup a single dirty bit drives rebinding: invalidateAll sets it and requests
 * a rebind, executeBindings resets it to zero and hasPendingBindings tests it.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class ActivitySetServerAddressBindingImpl extends ActivitySetServerAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each entry pairs a view id with the array slot mapBindings should fill; the eight
        // entries plus the root give the size 9 used below.
        sViewsWithIds.put(R.id.llBackToLogin, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvBack, 3);
        sViewsWithIds.put(R.id.constraintLayout, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.textView2, 6);
        sViewsWithIds.put(R.id.etRegCode, 7);
        sViewsWithIds.put(R.id.tvConfirm, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySetServerAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetServerAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts assume the layout's types: slot 4 must be a ConstraintLayout and slot 7 an
        // EditText, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root's tag, which is how the library finds an existing
        // binding for the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier value rather than OR-ing, since this binding has only the
                // one bit.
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
        // Both arguments are ignored and true is returned for every id, so a caller cannot tell
        // whether anything was applied.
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
