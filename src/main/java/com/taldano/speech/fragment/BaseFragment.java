/*
 * Base fragment that inflates the subclass's layout, binds ButterKnife views, then runs the
 * initView and doBusiness hooks once the activity is created. onCreate builds a ProgressDialog for
 * showLoading and hideLoading. onCreateView inflates and binds the views and creates a
 * LoadingDialog. onDestroyView dismisses both dialogs and unbinds the views.
 */
package com.taldano.speech.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.taldano.speech.dialog.LoadingDialog;

/**
 * Fragment基类
 *
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;
    /**
     * Kept across view recreation, so a later onCreateView reuses the same inflated tree instead
     * of inflating again.
     */
    private View mRootView;
    /**
     * Subclasses return the layout resource to inflate.
     */
    protected abstract int bindLayout();
    private ProgressDialog mProgressDialog;
    /**
     * A new LoadingDialog is created on every onCreateView.
     */
    public LoadingDialog loadingDialog;

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mProgressDialog = new ProgressDialog(getContext());
    }

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (mRootView == null) {
            // Not attached to the container, since the fragment manager adds the returned view
            // itself.
            mRootView = LayoutInflater.from(getContext()).inflate(bindLayout(), container, false);
        }
        loadingDialog = new LoadingDialog(getContext());
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both hooks are empty by default and run after the views are bound.
        initView();
        doBusiness();
    }

    protected void initView() {
    }
    protected  void doBusiness(){
    }


    @Override public void onDestroyView() {
        super.onDestroyView();
        // Both dialogs are dismissed and the views unbound when the view is torn down.
        loadingDialog.dismiss();
        mProgressDialog.dismiss();
        mUnbinder.unbind();
    }

    public void showToast(String text) {
    }



    public void showToastLong(String text) {
    }



    //-----------------------------------loading显示------------------------------------------------
    public void showLoading() {
        // Defaults to a dialog the user can cancel.
        showLoading(true);
    }

    public void showLoading(boolean cancelable) {
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.show();
    }

    public void hideLoading() {
        mProgressDialog.dismiss();
    }
}
