/*
 * Base activity that inflates a data-binding layout, makes itself the binding's lifecycle owner,
 * then gets a view model whose class comes from the subclass's type arguments. The initData and
 * initListener hooks run only after both binding and view model are set, so they may use either.
 */
package cn.talbedor.utils.base

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseActivity<VM : BaseVM, VDB : ViewDataBinding> : AppCompatActivity() {

    var mViewModel: VM? = null
    var binding: VDB? = null

    @LayoutRes
    abstract fun getContentViewId(): Int
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, getContentViewId())
        binding!!.lifecycleOwner = this
        createViewModel()

        initData()
        initListener()
    }

    abstract fun initData()
    abstract fun initListener();

    // The view model class is taken from the first type argument of the subclass
    private fun createViewModel() {
        if (mViewModel == null) {
            val type = javaClass.genericSuperclass
            val modelClass: Class<VM> = if (type is ParameterizedType) {
                // Index 0 is VM, following the class's type parameter order; VDB at index 1 is not
                // read here.
                type.actualTypeArguments[0] as Class<VM>
            } else {
                BaseVM::class.java as Class<VM>
            }
            // A provider scoped to this activity hands back the same instance across configuration
            // changes.
            mViewModel = ViewModelProvider(this)[modelClass]
        }

    }
}
