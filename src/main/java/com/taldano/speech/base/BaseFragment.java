/*
 * Base fragment that builds its view binding by reflection from the subclass's type argument, then
 * runs the host's shared setup, the subclass's initView and, when the page is showing,
 * initImmersionBar. setUserVisibleHint and onHiddenChanged call initImmersionBar again when the
 * page becomes shown, but only once the binding exists. A loading dialog lives from onViewCreated
 * until onDestroyView.
 */
package com.taldano.speech.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.dialog.LoadingDialog;

import java.lang.reflect.ParameterizedType;

/**
 * Fragment基类：按泛型参数创建 ViewBinding；页面可见时调用 initImmersionBar()
 */
public abstract class BaseFragment<VB extends ViewBinding> extends Fragment {

    /**
     * Set in onCreateView; the visibility hooks treat a non-null value as the sign that the views
     * exist.
     */
    protected VB viewBinding;
    protected LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        viewBinding = inflateBinding(inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Plain view bindings have no lifecycle owner; data bindings get the view's lifecycle, so
        // their LiveData expressions stop with the view.
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(getViewLifecycleOwner());
        }
        loadingDialog = new LoadingDialog(requireContext());
        // Host settings come first, then the page's own setup, then its status bar, so the page's
        // bar settings are applied last.
        dealCommonBase();
        initView();
        if (getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    protected abstract void initView();

    /**
     * 页面可见时的状态栏设置，由子类实现
     */
    public void initImmersionBar() {
    }

    /**
     * 通用设置：沿用宿主 Activity 的状态栏设置
     */
    public void dealCommonBase() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity<?>) getActivity()).dealCommon();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView, when no views exist yet; the null check
        // skips that case.
        if (isVisibleToUser && viewBinding != null && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && viewBinding != null && getUserVisibleHint()) {
            initImmersionBar();
        }
    }

    // 取子类声明的 BaseFragment<VB> 中的 VB，调用其静态 inflate(LayoutInflater, ViewGroup, boolean)
    @SuppressWarnings("unchecked")
    private VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Class<?> clazz = getClass();
        // Climbs to the direct subclass of BaseFragment: for A extends B extends
        // BaseFragment<XBinding> it stops at B, whose superclass declaration carries XBinding.
        while (clazz.getSuperclass() != BaseFragment.class) {
            clazz = clazz.getSuperclass();
        }
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            // Calls the binding's static inflate; attachToRoot is false because the fragment
            // manager adds the returned root itself.
            return (VB) vbClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, container, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("无法创建 " + vbClass.getName(), e);
        }
    }

    @Override
    public void onDestroyView() {
        loadingDialog.dismiss();
        super.onDestroyView();
    }
}
