/*
 * Copies a HostBean into the host item's views. The views are a root LinearLayout in slot 0 and,
 * in slots 1 to 7, an image, five texts and a check box. setData stores the bean, sets dirty bit 0
 * and asks for a rebind. executeBindings later snapshots and clears the flags, reads the bean's
 * seven properties and writes them to the seven child views. invalidateAll sets bit 1, so a pass
 * runs even before any data is set. In that case, or when the bean is null, the views receive
 * default values.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.taldano.speech.BR;

public class ItemHostItemBindingImpl extends ItemHostItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so there are no includes and no id lookup, and mapBindings locates
        // each bound view by its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.CheckBox mboundView7;

    public ItemHostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 covers the root at slot 0 and the seven bound children at slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemHostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so changes made inside a HostBean after setData do not reach the
        // views until setData or invalidateAll is called again.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag only served to locate its view in mapBindings and is cleared once the reference
        // is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.CheckBox) bindings[7];
        this.mboundView7.setTag(null);
        // Ties this binding to the root, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 replaces any data bit that is set. executeBindings tests the mask 0x3, so
                // either bit leads to a full refresh.
                mDirtyFlags = 0x2L;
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
        // Only BR.data is accepted, and any other id returns false. The value is cast without a
        // check, so an object of the wrong type throws ClassCastException.
        if (BR.data == variableId) {
            setData((com.taldano.speech.bean.HostBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.taldano.speech.bean.HostBean Data) {
        // The field is written before the flag and notification, so a pass triggered by them sees
        // the new bean. Null is allowed and leads the next pass to write default values.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        // Schedules executeBindings instead of running it now, so several setData calls can be
        // served by one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and then zeroing under the lock means a setData arriving during this pass sets
        // its bit again for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults reach the views whenever data is null: image resource 0, null texts and
        // an unchecked box.
        int dataImgRes = 0;
        java.lang.String dataName = null;
        java.lang.String dataSpeaker = null;
        java.lang.String dataSpeed = null;
        java.lang.String dataTone = null;
        java.lang.String dataSound = null;
        boolean dataState = false;
        // The field is read once into a local, so all seven reads come from the same bean even if
        // setData runs meanwhile.
        com.taldano.speech.bean.HostBean data = mData;

        // 0x3 covers both the data bit and the refresh bit. For example, after only invalidateAll
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, which is nonzero, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.imgRes
                    dataImgRes = data.getImgRes();
                    // read data.name
                    dataName = data.getName();
                    // read data.speaker
                    dataSpeaker = data.getSpeaker();
                    // read data.speed
                    dataSpeed = data.getSpeed();
                    // read data.tone
                    dataTone = data.getTone();
                    // read data.sound
                    dataSound = data.getSound();
                    // read data.state
                    dataState = data.getState();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All seven views are written whenever either bit is set. Because there is no
            // per-property flag, any setData rewrites every view.
            this.mboundView1.setImageResource(dataImgRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataSpeaker);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataSpeed);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataTone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataSound);
            // The check box follows getState, and it is unchecked when data is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView7, dataState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
