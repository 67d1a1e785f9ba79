/*
 * Concrete binding for fragment_audio_edit that has no variables or expressions. The constructor
 * collects the tree's views into an array, hands six of them to the parent, tags the root with
 * this binding and schedules a rebind, whose only work is clearing mDirtyFlags.
 */
package com.taldano.speech.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taldano.speech.R;

public class FragmentAudioEditBindingImpl extends FragmentAudioEditBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each id maps to its slot in the bindings array; slot 0 is reserved for the root, so the six
    // ids fill slots 1 to 6 and the array size is 7.
    sViewsWithIds.put(R.id.etSearch, 1);
    sViewsWithIds.put(R.id.rvItem, 2);
    sViewsWithIds.put(R.id.viewLine, 3);
    sViewsWithIds.put(R.id.clDeal, 4);
    sViewsWithIds.put(R.id.tvCheck, 5);
    sViewsWithIds.put(R.id.btnCommit, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentAudioEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the tree once, placing each view whose id is in sViewsWithIds into its
    // slot; no included layouts are mapped since sIncludes is null.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentAudioEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.Button) bindings[6]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (android.widget.EditText) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      , (android.widget.TextView) bindings[5]
      , (android.view.View) bindings[3]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the pending flag so hasPendingBindings reports true until executeBindings runs.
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
