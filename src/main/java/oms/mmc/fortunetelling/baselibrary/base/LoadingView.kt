/*
 * Show and hide contract for a loading indicator; showLoading is cancelable by default.
 */
package oms.mmc.fortunetelling.baselibrary.base

interface LoadingView {
    fun showLoading(cancelable: Boolean = true)
    fun hideLoading()
}
