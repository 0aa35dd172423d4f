/*
 * Restates LoadingView for list screens and adds no members of its own.
 */
package app.listview

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface ListLoadingView : LoadingView {

    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
}
