/*
 * Activity base that, in onCreate, inflates a data-binding layout, creates the view model named by
 * its first type argument and sets up the status bar with ImmersionBar before handing over to the
 * subclass's initData and then initListener. isLogin, isVip and userAccount are read from
 * RecordApplication on every access rather than cached. The loading dialog made in onCreate is
 * dismissed in onDestroy.
 */
package com.taldano.speech.base

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.taldano.speech.R
import com.taldano.speech.RecordApplication
import com.taldano.speech.dialog.LoadingDialog
import java.lang.reflect.ParameterizedType

abstract class BaseVMActivity<VM : BaseVM, VDB : ViewDataBinding> : AppCompatActivity() {

    lateinit var binding: VDB
    lateinit var viewModel: VM
    lateinit var loadingDialog: LoadingDialog
    lateinit var countSp: SharedPreferences

    val showFinishDialog = MutableLiveData<Boolean>()
    val hideFinishDialog = MutableLiveData<Boolean>()

    val isLogin: Boolean
        get() = RecordApplication.getInstance().isLogin

    val isVip: Boolean
        get() = RecordApplication.getInstance().isVip

    val userAccount: String?
        get() = RecordApplication.getInstance().userAccount

    @LayoutRes
    abstract fun getContentViewId(): Int

    abstract fun initData()

    abstract fun initListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        // Lets LiveData used in layout expressions update the views while this activity is alive.
        binding.lifecycleOwner = this
        viewModel = createViewModel()
        loadingDialog = LoadingDialog(this)
        // The same private file "count_sp" is opened for every subclass, so values stored there
        // are shared by all screens built on this base.
        countSp = getSharedPreferences("count_sp", Context.MODE_PRIVATE)
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .statusBarDarkFont(true)
            .init()
        initData()
        initListener()
    }

    // The view model class is the first type argument of the subclass
    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        var clazz: Class<*> = javaClass
        // Same walk as in BaseFragment: it stops at the direct subclass, whose declaration names
        // VM first. A ViewModelProvider keyed to this activity returns the same instance after a
        // configuration change.
        while (clazz.superclass != BaseVMActivity::class.java) {
            clazz = clazz.superclass
        }
        val type = clazz.genericSuperclass as ParameterizedType
        return ViewModelProvider(this)[type.actualTypeArguments[0] as Class<VM>]
    }

    override fun onDestroy() {
        loadingDialog.dismiss()
        super.onDestroy()
    }
}
