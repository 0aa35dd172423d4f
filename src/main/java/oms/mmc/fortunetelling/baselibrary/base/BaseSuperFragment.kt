/*
 * Builds the fragment's view from either a supplied View or a layout id, binds the listed
 * presenters to itself, then runs initView, initListener and initData in that order. lazyLoadData
 * runs once, on the first resume after each view creation. The fragment also consumes touches on
 * its root view, forwards activity results to presenters, shows a shared loading dialog and wraps
 * IntentNavigator calls.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import oms.mmc.app.fragment.BaseFragment
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import platform.app.base.mvp.view.IBaseSuperView
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator
import oms.mmc.fortunetelling.baselibrary.util.IntentNavigator.IntentBuilder
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog

abstract class BaseSuperFragment : BaseFragment(), View.OnTouchListener, LoadingView {

    /**
     * Stays true until lazyLoadData runs; onDestroyView sets it again so a recreated view loads
     * its data again.
     */
    var pendingLazyLoad = true
    abstract fun getPresenters(): List<Any>?

    abstract fun initView()
    abstract fun initData()
    abstract fun initListener()

    abstract fun getLayoutId(): Int
    open fun getLayoutView(): View? {
        return null
    }
    open fun lazyLoadData() { }

    var loadingDialog: LoadingDialog? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // When getLayoutView returns a view, it is called a second time and that second result is
        // the one returned.
        val view = if (getLayoutView() == null) {
            inflater.inflate(getLayoutId(), container, false)
        } else {
            getLayoutView()
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenters are bound before the init hooks so those hooks can use them. A
        // BaseSuperPresenter is bound only if this fragment also implements IBaseSuperView, and
        // any other items are skipped.
        getPresenters()?.forEach {
            when (it) {
                is SuperSuperPresenter<*> -> {
                    (it as SuperSuperPresenter<LoadingView>).onBindActivity(this, activity)
                }
                // The chat room's presenters stand on the older BaseSuperPresenter.
                is BaseSuperPresenter<*> -> if (this is IBaseSuperView) (it as BaseSuperPresenter<IBaseSuperView>).onBindActivity(this, activity)
            }
        }
        initView()
        initListener()
        initData()
        // onTouch returns true, so every touch on the root view is consumed here.
        view.setOnTouchListener(this)
    }


    override fun onDestroyView() {
        super.onDestroyView()
        pendingLazyLoad = true
    }

    override fun onResume() {
        super.onResume()
        if (pendingLazyLoad) {
            pendingLazyLoad = false
            lazyLoadData()
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }

    fun sendToActivity(
        clz: Class<*>,
        requestCode: Int = -1,
        flags: Int = -1
    ): IntentBuilder {
        return IntentNavigator.sendToActivity(activity, clz, requestCode, flags)
    }

    fun sendToActivityForResult(clz: Class<*>, flags: Int, requestCode: Int): IntentBuilder =
        IntentNavigator.sendToActivity(activity, clz, flags, requestCode)

    fun sendToActivity(
        clzName: String,
        requestCode: Int = -1,
        flags: Int = -1
    ): IntentBuilder {
        return IntentNavigator.sendToActivity(activity, clzName, requestCode, flags)
    }

    /**
     * Cancelable is applied only when the dialog is first created, so later calls keep the first
     * value, unlike the other base fragment.
     */
    override fun showLoading(cancelable: Boolean) {
        if (loadingDialog == null) {
            loadingDialog = activity?.let { LoadingDialog(it) }
            loadingDialog?.setAnyCancelable(false)
            loadingDialog?.setCancelable(cancelable)
        }
        loadingDialog?.show()
    }

    override fun hideLoading() {
        loadingDialog?.dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only SuperSuperPresenter instances get the result; BaseSuperPresenter instances are not
        // called here.
        getPresenters()?.forEach {
            when (it) {
                is SuperSuperPresenter<*> -> {
                    it.onActivityResult(requestCode, resultCode, data)
                }
            }
        }
    }
}
