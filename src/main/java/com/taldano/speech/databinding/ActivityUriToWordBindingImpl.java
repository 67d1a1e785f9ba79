/*
 * Implements the URL-to-text binding. The constructor maps the inflated tree into a fifteen-slot
 * array, keeps three views that have no public field, and requests a first full bind. setVm and
 * changes to the view model's msg LiveData set bits in mDirtyFlags. executeBindings later consumes
 * those bits, copying msg into etResult and wiring the back and help click listeners to the view
 * model. Listener objects are cached and reused across rebinds.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.BR;
import com.taldano.speech.R;

public class ActivityUriToWordBindingImpl extends ActivityUriToWordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slots 0 to 3 are not listed here:
        // they hold the root and the three views that carry binding expressions, whose tags the
        // constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clTitle, 4);
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.etUrl, 6);
        sViewsWithIds.put(R.id.tvGetWord, 7);
        sViewsWithIds.put(R.id.tvVideoTitle, 8);
        sViewsWithIds.put(R.id.player, 9);
        sViewsWithIds.put(R.id.tvSaveVideo, 10);
        sViewsWithIds.put(R.id.tvResult, 11);
        sViewsWithIds.put(R.id.tvCopy, 12);
        sViewsWithIds.put(R.id.tvTrans, 13);
        sViewsWithIds.put(R.id.tvSave, 14);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmTvHelpAndroidViewViewOnClickListener;
    @Nullable
    private OnClickListenerImpl1 mVmIvBackAndroidViewViewOnClickListener;

    public ActivityUriToWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: 0 to 3 for the root and the three bound views, and 4 to 14 for the
        // ID'd views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityUriToWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, with slot 0 being vm.msg. The array
        // indexes must match sViewsWithIds; for example, etUrl is slot 6 and tvVideoTitle is slot
        // 8.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (cn.talbedor.utils.widget.EditTextWithScrollView) bindings[3]
            , (cn.talbedor.utils.widget.EditTextWithScrollView) bindings[6]
            , (cn.jzvd.JzvdStd) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        this.etResult.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings, so the initial text and
        // listeners are applied even before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, collapsing any earlier bits into the single everything
                // flag, which both masks in executeBindings include.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.taldano.speech.uri_to_word.UriToWordVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.taldano.speech.uri_to_word.UriToWordVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 means the model itself changed, which forces both the msg text and the click
            // listeners to be recomputed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateLiveDataRegistration(0, vmMsg) in
                // executeBindings, so a change to msg arrives here.
                return onChangeVmMsg((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMsg(androidx.lifecycle.MutableLiveData<java.lang.String> VmMsg, int fieldId) {
        // Only a whole-object change is acted on: it sets bit 0x1 and returns true to report that
        // the binding is affected.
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
        long dirtyFlags = 0;
        // Flags are read and cleared under the same lock that setVm, invalidateAll and
        // onChangeVmMsg use, so a change arriving mid-bind sets new bits for the next pass instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMsgGetValue = null;
        com.taldano.speech.uri_to_word.UriToWordVM vm = mVm;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMsg = null;
        android.view.View.OnClickListener vmTvHelpAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener vmIvBackAndroidViewViewOnClickListener = null;

        // Mask 0x7 covers msg, model and full invalidation. Example: only msg changed, so the
        // flags are 0x1. 0x1 & 0x7 is non-zero, so the text is reread, but 0x1 & 0x6 is zero, so
        // the listeners are left as they are.
        if ((dirtyFlags & 0x7L) != 0) {



                // read vm.msg.getValue()
                if (vm != null) {
                    // read vm.msg
                    vmMsg = vm.getMsg();
                }
                // Called even when vmMsg is null, keeping local field slot 0 pointed at the
                // current model's LiveData or at nothing.
                updateLiveDataRegistration(0, vmMsg);


                if (vmMsg != null) {
                    // read vm.msg.getValue()
                    vmMsgGetValue = vmMsg.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // With a null model both listeners stay null, so the two views below lose their
                // click listeners.
                if (vm != null) {
                    // read vm::tvHelp
                    vmTvHelpAndroidViewViewOnClickListener = (((mVmTvHelpAndroidViewViewOnClickListener == null) ? (mVmTvHelpAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmTvHelpAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::ivBack
                    vmIvBackAndroidViewViewOnClickListener = (((mVmIvBackAndroidViewViewOnClickListener == null) ? (mVmIvBackAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmIvBackAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etResult, vmMsgGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(vmIvBackAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(vmTvHelpAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.taldano.speech.uri_to_word.UriToWordVM value;
        public OnClickListenerImpl setValue(com.taldano.speech.uri_to_word.UriToWordVM value) {
            this.value = value;
            // Returning null for a null model lets executeBindings clear the view's listener,
            // while the cached instance is kept for reuse.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Dispatches to the model captured by the last setValue. The instance is shared, so a
            // later rebind redirects existing clicks to the new model.
            this.value.tvHelp(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.taldano.speech.uri_to_word.UriToWordVM value;
        public OnClickListenerImpl1 setValue(com.taldano.speech.uri_to_word.UriToWordVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.ivBack(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.msg
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
