/*
 * Concrete binding for the presort task layout. On construction it walks the inflated tree once
 * into an array indexed by the slots in sViewsWithIds, casts each slot into the parent's final
 * fields, tags the root and marks itself dirty. The layout binds no variables and watches no
 * observables, so the dirty flag is the only state, and a rebind merely clears it. Every read and
 * write of that flag is synchronized on this binding.
 */
package com.evbelor.scales.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class FragmentPresortTaskMainBindingImpl extends FragmentPresortTaskMainBinding {

    /**
     * With no included layouts, mapBindings receives null here and looks for none.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array that mapBindings fills. Slot 0 is
        // reserved for the root view, so the slots run from 1 to 33. A repeated or skipped slot
        // leaves a field null or filled with the wrong view.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvPurchaseOrderTitle, 1);
        sViewsWithIds.put(R.id.tvPurchaseOrder, 2);
        sViewsWithIds.put(R.id.tvProcessingGoodsTitle, 3);
        sViewsWithIds.put(R.id.tvProcessingGoods, 4);
        sViewsWithIds.put(R.id.tvProcessingGoodsItemBarCodeTitle, 5);
        sViewsWithIds.put(R.id.tvProcessingGoodsItemBarCode, 6);
        sViewsWithIds.put(R.id.vWorkArea, 7);
        sViewsWithIds.put(R.id.tvUploadedGoodsCountTitle, 8);
        sViewsWithIds.put(R.id.tvUploadedGoodsCount, 9);
        sViewsWithIds.put(R.id.tvDelimiter, 10);
        sViewsWithIds.put(R.id.tvUploadedGoodsSum, 11);
        sViewsWithIds.put(R.id.tvProcGoodsCountTitle, 12);
        sViewsWithIds.put(R.id.tvProcGoodsCount, 13);
        sViewsWithIds.put(R.id.tvDelimiter2, 14);
        sViewsWithIds.put(R.id.tvProcGoodsSum, 15);
        sViewsWithIds.put(R.id.weightLayout, 16);
        sViewsWithIds.put(R.id.llBubble, 17);
        sViewsWithIds.put(R.id.ivWeightCheck, 18);
        sViewsWithIds.put(R.id.tvBubbleWeight, 19);
        sViewsWithIds.put(R.id.tvWeight, 20);
        sViewsWithIds.put(R.id.tvWeightUnit, 21);
        sViewsWithIds.put(R.id.tvMinWeight, 22);
        sViewsWithIds.put(R.id.tvMaxWeight, 23);
        sViewsWithIds.put(R.id.tvLowWeight, 24);
        sViewsWithIds.put(R.id.tvCorrectWeight, 25);
        sViewsWithIds.put(R.id.tvOverWeight, 26);
        sViewsWithIds.put(R.id.cbAuto, 27);
        sViewsWithIds.put(R.id.tvConfirm, 28);
        sViewsWithIds.put(R.id.llBottomBar, 29);
        sViewsWithIds.put(R.id.tvLabelPrintModel, 30);
        sViewsWithIds.put(R.id.ivSwitchModel, 31);
        sViewsWithIds.put(R.id.tvPrint1Label, 32);
        sViewsWithIds.put(R.id.tvDoTare, 33);
    }
    /**
     * The root ConstraintLayout is kept apart because it has no entry in sViewsWithIds. It is read
     * from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentPresortTaskMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 34 is the size of the bindings array: 33 views with ids plus the root in slot 0. It must
        // grow with every new entry in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentPresortTaskMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must name the same view as its slot in sViewsWithIds. For example,
        // bindings[27] is cbAuto, the first view argument. A mismatched index puts the wrong view
        // in a field or throws ClassCastException. Zero local fields are passed, so no observable
        // is watched.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            );
        // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
        // ClassCastException here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag the root carried so mapBindings could find it. The tag has already
        // been read at this point.
        this.mboundView0.setTag(null);
        // Records this binding on the root under a keyed tag, so later bind() or DataBindingUtil
        // lookups on the root return this instance.
        setRootTag(root);
        // Schedules one binding pass right away, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    /**
     * Sets the flag to 1 rather than all ones, because bit 0 is the only dirty bit this binding
     * uses. requestRebind is called only after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set. It starts true from the all-ones initial value and turns
     * false only after executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts any id and any value, null included, and stores nothing, since this class has no
     * variable field to set.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false for every change, so a change never triggers a rebind. With zero local fields,
     * no listener is registered to call it anyway.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flag. There are no expressions to evaluate, so a rebind leaves every
     * view as it was.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
