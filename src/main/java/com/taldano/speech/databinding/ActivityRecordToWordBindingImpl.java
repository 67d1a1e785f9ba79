/*
 * Concrete binding for activity_record_to_word that resolves its 22 views once and tracks a single
 * dirty flag, since it declares no includes or observed fields. The public constructor has
 * mapBindings fill a 23-slot array from the view tree. The private constructor then passes each
 * slot to the parent by the index sViewsWithIds assigns to its id. invalidateAll marks the flag
 * and requests a rebind, hasPendingBindings reads it, and executeBindings clears it under the same
 * lock.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.R;

public class ActivityRecordToWordBindingImpl extends ActivityRecordToWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives a null include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.btnSave, 4);
        sViewsWithIds.put(R.id.clSound, 5);
        sViewsWithIds.put(R.id.mWvRecording, 6);
        sViewsWithIds.put(R.id.llVipRemind, 7);
        sViewsWithIds.put(R.id.ivCloseRemind, 8);
        sViewsWithIds.put(R.id.llSmallVoice, 9);
        sViewsWithIds.put(R.id.ivCloseSmall, 10);
        sViewsWithIds.put(R.id.tvTime, 11);
        // The id here is R.id.state_tv while the parent field is stateTv; slot 12 links them, as
        // bindings[12] is the stateTv argument.
        sViewsWithIds.put(R.id.state_tv, 12);
        sViewsWithIds.put(R.id.chNum, 13);
        sViewsWithIds.put(R.id.scrollView, 14);
        sViewsWithIds.put(R.id.etInfo, 15);
        sViewsWithIds.put(R.id.flCoperation, 16);
        sViewsWithIds.put(R.id.tvLanguage, 17);
        sViewsWithIds.put(R.id.tvCopy, 18);
        sViewsWithIds.put(R.id.tvShare, 19);
        sViewsWithIds.put(R.id.clControl, 20);
        sViewsWithIds.put(R.id.ivRecor, 21);
        sViewsWithIds.put(R.id.tvSign, 22);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ActivityRecordToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root in slot 0 and the id-mapped views in slots 1 through 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityRecordToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor, not slot order; for example chNum is
        // bindings[13] because R.id.chNum maps to 13.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.taldano.speech.widget.EditTextWithScrollView) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (com.taldano.speech.widget.musicspectrumbar.WaveformView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 has no id entry and is found by its binding tag, which is cleared here;
        // setRootTag then stores this binding on root.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value, including the initial -1L, means a
                // rebind is pending.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change notice is declined and no flag is set.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag is cleared; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
