/*
 * Concrete binding for activity_picture_to_audio that locates its views once, then tracks dirty
 * state for itself and the included remindVip binding. The public constructor calls mapBindings to
 * walk the view tree into a 22-slot array, using sViewsWithIds for views with ids and sIncludes
 * for the include. The private constructor then hands those slots to the abstract parent by index.
 * invalidateAll and onChangeRemindVip set bits in mDirtyFlags, hasPendingBindings reads them, and
 * executeBindings clears them and rebinds remindVip, each under a lock on this.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.BR;
import com.taldano.speech.R;

public class ActivityPictureToAudioBindingImpl extends ActivityPictureToAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Size 22 matches the slot count; setIncludes(1, ...) says the view in slot 1 holds an
        // include of layout_remind_vip whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[] {"layout_remind_vip"},
            new int[] {2},
            new int[] {R.layout.layout_remind_vip});
        // Maps each view id to its slot, e.g. R.id.btnSave to 21, so btnSave becomes bindings[21]
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.tvImportDoc, 6);
        sViewsWithIds.put(R.id.viewLine, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.etInfo, 9);
        sViewsWithIds.put(R.id.clEdit, 10);
        sViewsWithIds.put(R.id.viewLine1, 11);
        sViewsWithIds.put(R.id.viewLine3, 12);
        sViewsWithIds.put(R.id.tvSwitchAnchor, 13);
        sViewsWithIds.put(R.id.tvCopy, 14);
        sViewsWithIds.put(R.id.viewLine2, 15);
        sViewsWithIds.put(R.id.tvStartTime, 16);
        sViewsWithIds.put(R.id.sbTextSize, 17);
        sViewsWithIds.put(R.id.tvEndTime, 18);
        sViewsWithIds.put(R.id.btnTry, 19);
        sViewsWithIds.put(R.id.btnTryDone, 20);
        sViewsWithIds.put(R.id.btnSave, 21);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bit 0x1 records a change in remindVip and bit 0x2 a full invalidation; the start value -1L
     * reads as dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPictureToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPictureToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, remindVip, which onFieldChange
        // handles as local field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[19]
            , (android.widget.Button) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.taldano.speech.widget.EditTextWithScrollView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.taldano.speech.databinding.LayoutRemindVipBinding) bindings[2]
            , (android.widget.SeekBar) bindings[17]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[12]
            );
        // Slots 0 and 1 have no entry in sViewsWithIds and are found by the binding tags
        // mapBindings reads; those tags are then cleared.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on root so that a later lookup of the binding for that view finds
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; the included binding is invalidated separately before
                // a rebind is requested.
                mDirtyFlags = 0x2L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is accepted, nothing is stored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed down so the included binding follows the same lifecycle.
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRemindVip((com.taldano.speech.databinding.LayoutRemindVipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(LayoutRemindVipBinding RemindVip, int fieldId) {
        // Only a BR._all change sets bit 0x1 and returns true; any other field id returns false
        // and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before remindVip is rebound, so a change that arrives during that
            // rebind sets new bits instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(remindVip);
    }
}
