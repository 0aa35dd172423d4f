/*
 * A SupportFragment base that builds its view binding in onCreateView, can bind an ItemConfig to
 * it through data binding, and sets the page up on the first resume while it is shown. With lazy
 * loading, the default, both initView and onPageReady run from that first onResume. Without it,
 * initView runs in onViewCreated and only onPageReady waits for onResume. onDestroyView clears the
 * initialized flag, so a recreated view is set up again. The child-start helpers forward to
 * supportDelegate.
 */
package oms.mmc.fast.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.databinding6.DataBindingIds
import app.binding.ItemConfig
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.SupportFragment

abstract class BaseFastFragment<VB : ViewBinding> : SupportFragment() {
    /**
     * Assigned in onAttach, so reading it before the fragment is attached throws.
     */
    lateinit var fragment: Fragment
    lateinit var viewBinding: VB
    private var initialized = false

    /**
     * 返回页面的数据绑定配置，默认没有
     */
    open fun createPageConfig() : ItemConfig? {
        return null
    }

    /**
     * 把页面配置绑定到布局
     */

    fun bindConfig(config: ItemConfig) {
        // The root of viewBinding must belong to a data binding layout; otherwise bind yields null
        // and the cast throws. onCreateView calls this only after viewBinding is assigned.
        val binding = DataBindingUtil.bind<ViewDataBinding>(viewBinding.root) as ViewDataBinding;
        binding.apply {
            lifecycleOwner = this@BaseFastFragment
            setVariable(DataBindingIds.vm, config.viewModel)
            config.adapter?.let {
                setVariable(DataBindingIds.adapter, it)
            }
            config.itemDecoration?.let {
                setVariable(DataBindingIds.itemDecoration, it)
            }

            val bindingParams = config.bindingParams
            // Each key in bindingParams is used as a binding variable id. These are set last, so a
            // key equal to the vm, adapter or itemDecoration id replaces that value.
            for (i in 0 until bindingParams.size()) {
                setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
            }
        }
    }

    /**
     * 是否懒加载
     */
    open fun isLazyLoad() = true


    /**
     * 检查ViewBinding是否就绪
     */
    open fun isViewBound() = ::viewBinding.isInitialized

    /**
     * 初始化页面
     */
    fun initPage() {
        if (isLazyLoad()) {
            initView()
            onPageReady()
        } else {
            onPageReady()
        }
    }

    open fun onPageReady() {}

    override fun onAttach(context: Context) {
        super.onAttach(context)
        fragment = this
    }

    override fun onBackPressedSupport(): Boolean {
        // With more than one entry on the child back stack, the top child is popped and the back
        // press is consumed; with one or none, SupportFragment handles it.
        return if (childFragmentManager.backStackEntryCount > 1) {
            popChild()
            true
        } else {
            super.onBackPressedSupport()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewBinding = setupViewBinding()
        createPageConfig()?.let {
            bindConfig(it)
        }
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        initialized = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Hidden-state changes are dropped, without calling super, while the fragment is not
        // added.
        if (!isAdded) return
        super.onHiddenChanged(hidden)
    }

    override fun onResume() {
        super.onResume()
        // Setup runs once per view; a fragment resumed while hidden waits for a later resume while
        // it is shown.
        if (!initialized && !isHidden) {
            initPage()
            initialized = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!isLazyLoad()) {
            initView()
        }
    }

    fun startChild(child: ISupportFragment?) {
        supportDelegate.startChild(child)
    }

    fun startChildForResult(child: ISupportFragment?, requestCode: Int) {
        supportDelegate.startChildForResult(child, requestCode)
    }

    fun startChildWithPop(child: ISupportFragment?) {
        supportDelegate.startChildWithPop(child)
    }

    fun startChild(child: ISupportFragment?, launchMode: Int) {
        supportDelegate.startChild(child, launchMode)
    }

    /**
     * 初始化View
     */
    abstract fun initView()


    /**
     * 设置ViewBinding
     */
    abstract fun setupViewBinding(): VB
}
