/*
 * Connects a layout's 24 id'd views and its root to the fields of its binding base class, and
 * keeps the data-binding dirty state. A static table gives each id'd view a slot; the constructor
 * has mapBindings fill a 25-slot array from the view tree, passes the slots to the superclass,
 * tags the root with this binding and marks it dirty. With no variables or observed fields,
 * executeBindings only clears that mark.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;

public class ActivityAudioEditDealBindingImpl extends ActivityAudioEditDealBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its index in the bindings array; slot 0 is kept for the root, so 24 ids
        // need 25 slots.
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvSetting, 3);
        sViewsWithIds.put(R.id.iv, 4);
        sViewsWithIds.put(R.id.tvName, 5);
        sViewsWithIds.put(R.id.clPlay, 6);
        sViewsWithIds.put(R.id.ivPlay, 7);
        sViewsWithIds.put(R.id.tvStartTime, 8);
        sViewsWithIds.put(R.id.sbPosition, 9);
        sViewsWithIds.put(R.id.tvEndTime, 10);
        sViewsWithIds.put(R.id.clCut, 11);
        sViewsWithIds.put(R.id.musicBar, 12);
        sViewsWithIds.put(R.id.sbPosition1, 13);
        sViewsWithIds.put(R.id.viewStart, 14);
        sViewsWithIds.put(R.id.viewEnd, 15);
        sViewsWithIds.put(R.id.viewTop, 16);
        sViewsWithIds.put(R.id.viewBottom, 17);
        sViewsWithIds.put(R.id.viewMiddle, 18);
        sViewsWithIds.put(R.id.tvStart, 19);
        sViewsWithIds.put(R.id.tvEnd, 20);
        sViewsWithIds.put(R.id.tvStartCut, 21);
        sViewsWithIds.put(R.id.tvEndCut, 22);
        sViewsWithIds.put(R.id.btnCancel, 23);
        sViewsWithIds.put(R.id.btnCut, 24);
    }

    public ActivityAudioEditDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and puts in each slot the view whose id the table
        // maps there.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private ActivityAudioEditDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast and passed in the superclass constructor's parameter order: btnCancel
        // sits in slot 23 and is passed first. The 0 means there are no observable fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[23]
            , (android.widget.Button) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.taldano.speech.widget.musicspectrumbar.MusicSpectrumBar) bindings[12]
            , (android.widget.SeekBar) bindings[9]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.Button) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[19]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[16]
            );
        // Slot 0 is the root ConstraintLayout clRoot; its tag is cleared, then setRootTag stores
        // this binding on the root so it can be found from the view.
        this.clRoot.setTag(null);
        setRootTag(root);
        // Replaces the flag's initial -1 with 0x1 and asks for a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used here; any nonzero value means a rebind is due.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it within this call.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and every id returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change can dirty this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to apply, binding reduces to clearing the flags, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
