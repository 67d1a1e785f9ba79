/*
 * Base for screens typed by their binding class. onCreate finds that class from the generic
 * superclass and calls its static inflate, then sets its root as content. It then creates the
 * loading dialog and applies the status-bar style, and only after that calls the subclass's
 * initView. initView can therefore use viewBinding and loadingDialog; onDestroy dismisses the
 * dialog before the base teardown.
 */
package com.taldano.speech.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import com.taldano.speech.R;
import com.taldano.speech.dialog.LoadingDialog;
import com.gyf.immersionbar.ImmersionBar;

import java.lang.reflect.ParameterizedType;

/**
 * Activity基类：按泛型参数创建 ViewBinding，提供加载框与状态栏的统一设置
 */
public abstract class BaseActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB viewBinding;
    protected LoadingDialog loadingDialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = inflateBinding();
        // A data-binding class gets this activity as its lifecycle owner.
        if (viewBinding instanceof ViewDataBinding) {
            ((ViewDataBinding) viewBinding).setLifecycleOwner(this);
        }
        setContentView(viewBinding.getRoot());
        loadingDialog = new LoadingDialog(this);
        dealCommon();
        initView();
    }

    protected abstract void initView();

    /**
     * 通用设置：白色状态栏、深色字体
     */
    public void dealCommon() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    // 取子类声明的 BaseActivity<VB> 中的 VB，调用其静态 inflate(LayoutInflater)
    @SuppressWarnings("unchecked")
    private VB inflateBinding() {
        Class<?> clazz = getClass();
        // Walks up to the direct subclass of BaseActivity, so a deeper subclass still finds the
        // type argument declared there.
        while (clazz.getSuperclass() != BaseActivity.class) {
            clazz = clazz.getSuperclass();
        }
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (VB) vbClass.getMethod("inflate", LayoutInflater.class).invoke(null, getLayoutInflater());
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes an unchecked exception and ends onCreate.
            throw new IllegalStateException("无法创建 " + vbClass.getName(), e);
        }
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismiss();
        super.onDestroy();
    }
}
