/*
 * Base dialog fragment that builds its view binding by reflection from the subclass's type
 * argument, then hands it to subclasses through onBindingCreate and initViews. Options and
 * callbacks (cancel flags, dismiss, cancel and result listeners, a cached data value) live in a
 * CacheViewModel obtained with viewModels, which is scoped to this fragment. Setters route their
 * writes through doOnRepeatLifecycle at the CREATED state and return this, so calls can be
 * chained. The dialog hooks read the listeners back from that model, and the showNow overloads
 * register a result listener before showing.
 */
package oms.mmc.centerservice.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl
import java.lang.reflect.ParameterizedType
import oms.mmc.centerservice.ext.doOnRepeatLifecycle
import oms.mmc.fortunetelling.baselibrary.ext.childFragmentManager

abstract class BaseBindingDialog<T : ViewBinding> : DialogFragment(), AndroidExtensions {

    private var binding: T? = null

    /**
     * Set back to true by each onCreateView, so initViews runs once for every newly created view,
     * on the first onResume after it.
     */
    private var initPending = true

    fun getViewBinding(): T? {
        return this.binding
    }

    val viewBinding: T?
        @JvmName("viewBindingValue") get() = this.binding

    /**
     * 缓存的 ViewModel
     */
    val cacheModel by viewModels<CacheViewModel>()

    /**
     * Null while the lifecycle is below CREATED, so callers must handle a missing value before
     * then.
     */
    val viewCacheData: MutableLiveData<Any?>?
        get() = if (lifecycle.currentState >= Lifecycle.State.CREATED) cacheModel.viewCacheData else null

    private var androidExtensions: AndroidExtensionsImpl = AndroidExtensionsImpl()

    /**
     * Delegates view lookups to one AndroidExtensionsImpl held per dialog instance.
     */
    final override fun <V : View?> findViewByIdCached(owner: AndroidExtensionsBase, id: Int, viewClass: Class<V>): V? {
        return androidExtensions.findViewByIdCached(owner, id, viewClass)
    }

    override fun onResume() {
        super.onResume()

        if (initPending) {
            initPending = false
            // Only a cached false is applied here, and setCanceledOnTouchOutside is called with
            // false.
            if (!cacheModel.outsideCancelEnable) dialog?.setCanceledOnTouchOutside(false)
            // The non-null assertion depends on onCreateView having set the binding before this
            // first resume.
            initViews(binding!!)
        }

    }

    /**
     * Only a direct subclass that names a concrete binding class as its type argument works here:
     * a further generic layer makes the cast of the type argument to Class fail.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // 通过反射调用泛型绑定类的静态 inflate 方法创建绑定
        val type = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
        // Looks up the static inflate(LayoutInflater, ViewGroup, boolean) method on that binding
        // class, and invoke is called with a null receiver because the method is static.
        val method = type.getDeclaredMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )

        // Passing false as the attach flag keeps the inflated root unattached, so the fragment
        // framework adds the view itself.
        @Suppress("UNCHECKED_CAST")
        binding = method.invoke(null, inflater, container, false) as T
        initPending = true
        binding?.let {
            // For data binding layouts, the lifecycle owner is set to this dialog so that bound
            // LiveData expressions are observed.
            if (binding is ViewDataBinding) {
                (binding as ViewDataBinding).lifecycleOwner = this@BaseBindingDialog
            }
        }

        // Runs before the root view is returned, so it comes before onResume and therefore before
        // initViews.
        onBindingCreate(binding!!)
        return binding!!.root
    }

    abstract fun initViews(binding: T)

    open fun onBindingCreate(binding: T) {}

    /**
     * 缓存返回数据给 CacheModel
     *
     * @param data 缓存数据
     */
    fun saveCacheData(data: Any?) {
        // The value is stored in the ViewModel, which is scoped to this fragment, and is read back
        // through viewCacheData.
        doOnRepeatLifecycle(Lifecycle.State.CREATED) {
            cacheModel.viewCacheData.value = data
        }
    }

    /**
     * Invokes the registered result listener, if there is one, with this dialog and the bundle,
     * and does nothing when none is set.
     */
    open fun setFragmentResult(bundle: Bundle) {
        cacheModel.cacheOnResultListener?.invoke(this, bundle)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs the cached dismiss listener before the framework dismiss handling.
        cacheModel.cacheOnDismissListener?.invoke()
        super.onDismiss(dialog)
    }

    override fun onCancel(dialog: DialogInterface) {
        cacheModel.cacheOnCancelListener?.invoke()
        super.onCancel(dialog)
    }

    /**
     * 是否可取消弹窗（返回键、点击外部区域）、默认可以
     *
     * @param enable 是否可以
     */
    fun setCancelEnable(enable: Boolean): BaseBindingDialog<*> {
        doOnRepeatLifecycle(Lifecycle.State.CREATED) {
            // The flag is also cached in the model, while isCancelable is what governs back-press
            // and outside-touch cancelling.
            cacheModel.cancelEnable = enable
            isCancelable = enable
        }
        return this
    }

    /**
     * 点击页面外部是否可取消、默认可以
     *
     * @param enable 是否可以
     */
    fun setCanceledOnTouchOutside(enable: Boolean): BaseBindingDialog<*> {
        doOnRepeatLifecycle(Lifecycle.State.CREATED) {
            cacheModel.outsideCancelEnable = enable
            // The dialog is null before onCreateDialog, so in that case only the cached value is
            // stored; the first onResume applies a cached false.
            dialog?.setCanceledOnTouchOutside(enable)
        }

        return this
    }

    /**
     * 弹窗缓存的 Model
     */
    class CacheViewModel : ViewModel() {
        var viewCacheData = MutableLiveData<Any?>()
        var cancelEnable = true
        var outsideCancelEnable = true

        var cacheOnDismissListener: (() -> Unit)? = null
        var cacheOnCancelListener: (() -> Unit)? = null
        var cacheOnResultListener: ((DialogFragment, Bundle) -> Unit)? = null
    }

    /**
     * dismiss 监听器
     *
     * @param onDismiss 关闭回调
     */
    fun setOnDismissListener(onDismiss: (() -> Unit)?): BaseBindingDialog<*> {
        doOnRepeatLifecycle(Lifecycle.State.CREATED) {
            cacheModel.cacheOnDismissListener = onDismiss
        }
        return this
    }

    /**
     * cancel 监听器
     *
     * @param onCancel 取消回调
     */
    fun setOnCancelListener(onCancel: (() -> Unit)?): BaseBindingDialog<*> {
        doOnRepeatLifecycle(Lifecycle.State.CREATED) {
            cacheModel.cacheOnCancelListener = onCancel
        }
        return this
    }

    /**
     * Replaces any earlier result listener, and passing null clears it.
     */
    fun setOnResultListener(onResult: ((DialogFragment, Bundle) -> Unit)?): BaseBindingDialog<*> {
        doOnRepeatLifecycle(Lifecycle.State.CREATED) {
            cacheModel.cacheOnResultListener = onResult
        }
        return this
    }

    /**
     * The result listener fires first, then dismissal triggers onDismiss and the dismiss listener,
     * so a caller sees the result before the dismiss callback.
     */
    open fun dismissForResult(bundle: Bundle) {
        setFragmentResult(bundle)
        dismissAllowingStateLoss()
    }

    /**
     * 立即显示弹窗，然后通过 onResult 回调返回结果。
     *
     * @param tag 标识，默认：弹窗类名
     * @param onResult 结果回调
     */
    fun showNow(
        fragmentManager: FragmentManager,
        tag: String = javaClass.name,
        onResult: (DialogFragment, Bundle) -> Unit,
    ) {
        // The listener is registered before the dialog is shown, so a result produced during
        // showing still reaches onResult.
        setOnResultListener(onResult)
        showNow(fragmentManager, tag)
    }

    open fun showNow(view: View, tag: String = javaClass.name) {
        // When the view yields no child fragment manager, the method returns without showing
        // anything.
        val fragmentManager = view.childFragmentManager ?: return
        showNow(fragmentManager, tag)
    }

    open fun showNow(view: View, tag: String = javaClass.name, onResult: (DialogFragment, Bundle) -> Unit) {
        val fragmentManager = view.childFragmentManager ?: return
        showNow(fragmentManager, tag, onResult)
    }

    /**
     * Uses the class name as the tag, matching the default tag of the other overloads.
     */
    fun showNow(fragmentManager: FragmentManager) {
        showNow(fragmentManager, javaClass.name)
    }

}
