/*
 * Gives screens one shared setup path: onCreate calls setUpScreen, which stores the activity and
 * base context, asks the subclass for its view binding, optionally wires an ItemConfig into the
 * root's data binding, sets the root as content, and then calls initView and onBindingReady in
 * that order. The binding and context fields are lateinit, so reading them before setUpScreen
 * assigns them throws; isBound reports whether the binding has been assigned yet.
 */
package app.base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding
import app.databinding6.DataBindingIds
import app.binding.ItemConfig
import fragment2.BaseSuperActivity

abstract class BaseBindingActivity<T : ViewBinding> : BaseSuperActivity() {

    lateinit var viewBinding: T
    lateinit var context: Context
    lateinit var activity: AppCompatActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setUpScreen()
    }

    open fun setUpScreen() {
        activity = this
        context = baseContext
        viewBinding = setupViewBinding()
        // Runs before setContentView, so the config's variables are already set on the binding
        // when the root is attached.
        getBindConfig()?.run { bindConfig(this) }
        setContentView(viewBinding.root)
        initView()
        onBindingReady()
    }

    abstract fun setupViewBinding(): T

    /** The screen's binding, typed; subclasses read it as `binding`. */
    val binding: T get() = viewBinding

    /**
     * JvmName keeps this function from clashing with the JVM getter generated for the binding
     * property, and Java callers see it as requireBinding.
     */
    @JvmName("requireBinding")
    fun getBinding(): T = viewBinding

    @JvmName("requireViewBinding")
    fun getViewBinding(): T = viewBinding

    /** The screen's context, which the power screens register their receivers on. */
    val appContext: Context get() = context

    abstract fun initView()

    open fun onBindingReady() {}

    open fun getBindConfig(): ItemConfig? = null

    open fun isBound() = ::viewBinding.isInitialized

    // Binds the config's view model, adapter, decoration and extra variables to the root view's data binding
    private fun bindConfig(config: ItemConfig) {
        val dataBind = DataBindingUtil.bind<ViewDataBinding>(viewBinding.root)
        // The !! throws if bind gives null, so the root must come from a data-binding layout
        // whenever getBindConfig returns a config.
        dataBind!!.lifecycleOwner = this
        dataBind.setVariable(DataBindingIds.vm, config.viewModel)
        config.adapter?.run {
            dataBind.setVariable(DataBindingIds.adapter, this)
        }
        config.itemDecoration?.run {
            dataBind.setVariable(DataBindingIds.itemDecoration, this)
        }
        config.bindingParams.run {
            // These are set after vm, adapter and itemDecoration, so an entry whose key equals one
            // of those ids replaces that value.
            repeat(size()) {
                dataBind.setVariable(keyAt(it), valueAt(it))
            }
        }
    }
}
