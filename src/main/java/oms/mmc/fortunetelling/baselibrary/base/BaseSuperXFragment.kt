/*
 * Takes the fragment's view from the ViewBinding built by configViewBinding. The layout id is
 * never used, because getLayoutView always returns the binding root.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseSuperXFragment<T:ViewBinding> :BaseSuperFragment(){
    lateinit var viewBinding: T
    abstract fun configViewBinding(): T
    override fun getLayoutView(): View? {
        viewBinding =configViewBinding()
        return   viewBinding.root
    }
    override fun getLayoutId(): Int {
        return 0
    }
}
