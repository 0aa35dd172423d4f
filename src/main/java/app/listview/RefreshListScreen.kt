/*
 * List screen contract: loading state, nullable list replacement, ending a refresh, and a
 * single-position update.
 */
package app.listview

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface RefreshListScreen : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun updateAdapterList(dataList: List<*>?)
    fun finishRefresh()
    fun updateAdapterItem(position: Int?)
}
