/*
 * Binds the word-to-audio fragment layout. A static table gives 30 view ids fixed slots 3 to 32 in
 * a 33-entry array, and declares one included layout whose root lands in slot 2 inside the
 * container at slot 1. mapBindings fills that array from the inflated tree, and the constructor
 * hands the entries to the parent in its parameter order. The layout has no variables, so its only
 * state is mDirtyFlags: bit 0 is set when the included remindVip binding reports a whole-object
 * change, and bit 1 is set by invalidateAll. Invalidation, pending checks, lifecycle owner and
 * binding passes are each forwarded to remindVip.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.BR;
import com.taldano.speech.R;

public class FragmentWordToAudioBindingImpl extends FragmentWordToAudioBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 33 is the size of the bindings array. The include is registered on the view at index
        // 1, and the root of layout_remind_vip is stored at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(1, 
            new String[] {"layout_remind_vip"},
            new int[] {2},
            new int[] {R.layout.layout_remind_vip});
        // Each put maps an id to its slot in the bindings array. The constructor's casts read
        // these same slots, so renumbering one without changing the matching cast passes the
        // parent the wrong view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 3);
        sViewsWithIds.put(R.id.ivBack, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.flWv, 7);
        sViewsWithIds.put(R.id.mWvRecording, 8);
        sViewsWithIds.put(R.id.tvStartTime, 9);
        sViewsWithIds.put(R.id.scrollView, 10);
        sViewsWithIds.put(R.id.etInfo, 11);
        sViewsWithIds.put(R.id.tvEndTime, 12);
        sViewsWithIds.put(R.id.tvSub, 13);
        sViewsWithIds.put(R.id.voiceSet, 14);
        sViewsWithIds.put(R.id.llList, 15);
        sViewsWithIds.put(R.id.rvItem, 16);
        sViewsWithIds.put(R.id.rvItem1, 17);
        sViewsWithIds.put(R.id.viewLine2, 18);
        sViewsWithIds.put(R.id.tvSpeech, 19);
        sViewsWithIds.put(R.id.tvSlow, 20);
        sViewsWithIds.put(R.id.sbSpeechSize, 21);
        sViewsWithIds.put(R.id.tvFast, 22);
        sViewsWithIds.put(R.id.tvDefault, 23);
        sViewsWithIds.put(R.id.tvIntonation, 24);
        sViewsWithIds.put(R.id.tvLow, 25);
        sViewsWithIds.put(R.id.sbIntonationSize, 26);
        sViewsWithIds.put(R.id.tvHigh, 27);
        sViewsWithIds.put(R.id.tvDefault0, 28);
        sViewsWithIds.put(R.id.tvBgmusic, 29);
        sViewsWithIds.put(R.id.tvMusic, 30);
        sViewsWithIds.put(R.id.stFN, 31);
        sViewsWithIds.put(R.id.butSynthesis, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentWordToAudioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 33 must match the size given to sIncludes and cover the highest slot used, 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private FragmentWordToAudioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: the included remindVip binding, which
        // arrives as local field id 0 in onFieldChange. Arguments follow the parent constructor's
        // parameter order, not slot order. For example, slot 6 is passed first and slot 32 second.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.taldano.speech.widget.EditTextWithScrollView) bindings[11]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (com.taldano.speech.widget.musicspectrumbar.WaveformView) bindings[8]
            , (com.taldano.speech.databinding.LayoutRemindVipBinding) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.SeekBar) bindings[26]
            , (android.widget.SeekBar) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.flyco.tablayout.SegmentTabLayout) bindings[31]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[14]
            );
        // Slots 0 and 1 have no entry in sViewsWithIds. Their tags only served to locate them
        // during mapBindings and are cleared once the references are held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Tags the root with this binding, then invalidateAll schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, so the refresh bit 0x2 replaces any bit
                // already set. The include is invalidated separately, because its dirty state
                // lives in its own binding.
                mDirtyFlags = 0x2L;
        }
        remindVip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the include still has flags set. The
            // lock covers only the read of the local flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (remindVip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is ignored and true is still returned.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the include, so both bindings share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        remindVip.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is remindVip, the only observed field given the count of 1 passed to the
        // parent. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRemindVip((com.taldano.speech.databinding.LayoutRemindVipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRemindVip(com.taldano.speech.databinding.LayoutRemindVipBinding RemindVip, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0 and returns true to request a
            // rebind. Changes to specific fields of the include are ignored here.
            case BR._all:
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
            // Clears the flags under the lock, then only drives the include's pending work, since
            // this layout has no expressions of its own.
            mDirtyFlags = 0;
        }
        executeBindingsOn(remindVip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remindVip
        flag 1 (0x2L): null
    flag mapping end*/
}
