/*
 * Fragment counterpart of the base activity: onCreateView inflates the layout, ties the binding to
 * the fragment, resolves the view model from the host activity, then calls initData and
 * initListener before returning the root. The binding is cleared in onDestroyView, so it is null
 * between view destruction and the next onCreateView.
 */
package cn.talbedor.utils.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

abstract class BaseFragment<VM : BaseVM, VDB : ViewDataBinding> : Fragment() {

    var viewModel: VM? = null

    var binding: VDB? = null

    abstract fun initData()
    abstract fun initListener()

    @LayoutRes
    abstract fun getContentViewId(): Int

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getContentViewId(), container, false)
        binding!!.lifecycleOwner = this
        createVM()
        // Sets the host window's dim amount to zero.
        activity!!.window.setDimAmount(0f)

        initData()
        initListener()
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // The view model class is taken from the first type argument and scoped to the host activity
    private fun createVM() {
        if (viewModel == null) {
            val type = javaClass.genericSuperclass
            val modelClass: Class<VM> = if (type is ParameterizedType) {
                type.actualTypeArguments[0] as Class<VM>
            } else {
                BaseVM::class.java as Class<VM>
            }
            // With the activity as provider, fragments of the same activity asking for the same
            // class share one instance.
            viewModel = ViewModelProvider(activity!!).get(modelClass)
        }
    }
}
