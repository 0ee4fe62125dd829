/*
 * Concrete binding for fragment_task_main that finds each view by id and hands it to
 * FragmentTaskMainBinding. The static sViewsWithIds table gives every view id a slot number. The
 * public constructor asks mapBindings to walk the root view and fill a 36-slot array, and the
 * private constructor casts each slot to its view type in the parent constructor's parameter
 * order. No variables or observable fields are bound, so the rebind cycle tracks a single dirty
 * bit: invalidateAll sets it and requests a rebind, and executeBindings clears it without touching
 * any view.
 */
package com.evbelor.scales.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.scales.R;

public class FragmentTaskMainBindingImpl extends FragmentTaskMainBinding {

    /**
     * Null, so mapBindings gets no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
     * root, so numbering starts at 1, and each value must be unique or two views would share a
     * slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvPurchaseOrderTitle, 1);
        sViewsWithIds.put(R.id.tvPurchaseOrder, 2);
        sViewsWithIds.put(R.id.tvProcessingGoodsTitle, 3);
        sViewsWithIds.put(R.id.tvProcessingGoods, 4);
        sViewsWithIds.put(R.id.tvProcessingGoodsItemCodeTitle, 5);
        sViewsWithIds.put(R.id.tvProcessingGoodsItemCode, 6);
        sViewsWithIds.put(R.id.tvProcessingGoodsItemBarCodeTitle, 7);
        sViewsWithIds.put(R.id.tvProcessingGoodsItemBarCode, 8);
        sViewsWithIds.put(R.id.vWorkArea, 9);
        sViewsWithIds.put(R.id.tvUploadedGoodsCountTitle, 10);
        sViewsWithIds.put(R.id.tvUploadedGoodsCount, 11);
        sViewsWithIds.put(R.id.tvDelimiter, 12);
        sViewsWithIds.put(R.id.tvUploadedGoodsSum, 13);
        sViewsWithIds.put(R.id.tvProcGoodsCountTitle, 14);
        sViewsWithIds.put(R.id.tvProcGoodsCount, 15);
        sViewsWithIds.put(R.id.tvDelimiter2, 16);
        sViewsWithIds.put(R.id.tvProcGoodsSum, 17);
        sViewsWithIds.put(R.id.weightLayout, 18);
        sViewsWithIds.put(R.id.llBubble, 19);
        sViewsWithIds.put(R.id.ivWeightCheck, 20);
        sViewsWithIds.put(R.id.tvBubbleWeight, 21);
        sViewsWithIds.put(R.id.tvWeight, 22);
        sViewsWithIds.put(R.id.tvWeightUnit, 23);
        sViewsWithIds.put(R.id.tvMinWeight, 24);
        sViewsWithIds.put(R.id.tvMaxWeight, 25);
        sViewsWithIds.put(R.id.tvLowWeight, 26);
        sViewsWithIds.put(R.id.tvCorrectWeight, 27);
        sViewsWithIds.put(R.id.tvOverWeight, 28);
        sViewsWithIds.put(R.id.cbAuto, 29);
        sViewsWithIds.put(R.id.tvConfirm, 30);
        sViewsWithIds.put(R.id.llBottomBar, 31);
        sViewsWithIds.put(R.id.tvLabelPrintModel, 32);
        sViewsWithIds.put(R.id.ivSwitchModel, 33);
        sViewsWithIds.put(R.id.tvPrint1Label, 34);
        sViewsWithIds.put(R.id.tvDoTare, 35);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings runs before either constructor body, so the views must already be in root's
     * tree. The static table is already filled because class initialization happens before any
     * construction.
     */
    public FragmentTaskMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the root slot plus the 35 id slots; it must grow with sViewsWithIds or mapBindings
        // has no slot for the new view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and passes 0 as the local field count, since no observable fields
     * are tracked.
     */
    private FragmentTaskMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must equal that view's slot in sViewsWithIds, for example cbAuto is slot 29
        // and tvPurchaseOrderTitle is slot 1.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            );
        // Slot 0 holds the root ConstraintLayout; it is kept here because the parent class has no
        // field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout set on its root, which mapBindings has already read.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns it.
        setRootTag(root);
        // The dirty field starts with every bit set, but this call replaces that value with 0x1
        // before any caller sees the object, and it schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Example: right after construction mDirtyFlags is 0x1, so hasPendingBindings returns true;
     * once executeBindings sets it to 0, hasPendingBindings returns false. Bit 0 is the only flag
     * used.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against concurrent access. requestRebind runs outside it, so
        // scheduling does not hold the monitor.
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

    /**
     * Nothing is stored; the method returns true whatever id or value it receives.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Returns false because no observable field is registered, so no field change ever marks the
     * binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags under the lock; no view is updated here.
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
