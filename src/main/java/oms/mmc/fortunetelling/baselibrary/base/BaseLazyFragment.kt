/*
 * Activity base with view binding that holds back a refresh until it is the top activity, plus a
 * shared loading dialog. dispatchLazyRefresh either refreshes at once or sets pendingLazyRefresh,
 * and onResume retries while that flag is set.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.content.DialogInterface
import androidx.annotation.CallSuper
import androidx.viewbinding.ViewBinding
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsImpl
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog

/**
 * 基础BaseLazyFragment，提供
 * >
 * 1. ViewBinding
 * 2. 不在栈顶时延迟到onResume再刷新
 *
 */
abstract class BaseLazyFragment<T : ViewBinding> : BaseBindingActivity<T>(), AndroidExtensions by AndroidExtensionsImpl() {

    // 不在栈顶时置为true，等待onResume再刷新
    private var pendingLazyRefresh = false

    /**
     * Example: two calls while another activity covers this one only set the flag. The next
     * onResume finds it on top, clears the flag and runs dealLazyShowRefreshData once.
     */
    fun dispatchLazyRefresh() {
        if (AppManager.checkIsTopActivity(this)){
            pendingLazyRefresh = false
            dealLazyShowRefreshData()
        }else {
            pendingLazyRefresh = true
        }

    }

    open fun dealLazyShowRefreshData() {

    }

    /**
     * An override that skips super never retries a pending refresh.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()
        if (pendingLazyRefresh) {
            dispatchLazyRefresh()
        }
    }

    /// <editor-fold desc="LoadingDialog控制">
    private var loadingDialog: LoadingDialog? = null

    fun showLoading(cancelable: Boolean = true) {
        showLoading(cancelable, null)
    }

    fun showLoading(
        cancelable: Boolean = true,
        listener: DialogInterface.OnCancelListener?,
    ) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this).apply {
                setAnyCancelable(false)
            }
        }
        // Applied on every call, so each call's cancelable and listener replace the previous ones.
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.setOnCancelListener(listener)

        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }
}
