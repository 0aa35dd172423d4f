/*
 * Defers refresh requests until the fragment is both resumed and not hidden. It also keeps one
 * lazily built loading dialog that every showLoading call reuses.
 */
package oms.mmc.fortunetelling.baselibrary.base

import android.content.DialogInterface
import androidx.viewbinding.ViewBinding
import oms.mmc.fast.base.BaseFastFragment
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog

abstract class BaseSuperFastFragment<T : ViewBinding> : BaseFastFragment<T>() {

    /**
     * Set when a refresh is asked for while the fragment is paused or hidden; onResume then calls
     * dispatchLazyRefresh again to use it.
     */
    var needsRefresh: Boolean = false
    var loadingDialog: LoadingDialog? = null

    override fun onResume() {
        super.onResume()
        if (needsRefresh) {
            dispatchLazyRefresh()
        }
    }

    // Refreshes right away when visible, otherwise defers until the next onResume.
    fun dispatchLazyRefresh() {
        if (this.isResumed && !isHidden) {
            needsRefresh = false
            dealLazyShowRefreshData()
        } else {
            needsRefresh = true
        }
    }

    open fun dealLazyShowRefreshData() {

    }

    fun showLoading(cancelable: Boolean = true) {
        showLoading(cancelable, null)
    }

    fun showLoading(
        cancelable: Boolean = true,
        cancelListener: DialogInterface.OnCancelListener?
    ) {
        // The dialog is made once per fragment; with no activity it stays null and the calls below
        // do nothing.
        if (loadingDialog == null) {
            loadingDialog = activity?.let {
                LoadingDialog(it)
            }
            loadingDialog?.setAnyCancelable(false)
        }
        // Cancelable and the listener are reapplied on every call, so passing null clears a
        // listener set earlier.
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.setOnCancelListener(cancelListener)
        loadingDialog?.show()
    }

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

}
