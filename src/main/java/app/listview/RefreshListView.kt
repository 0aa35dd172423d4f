/*
 * Has the same members as RefreshListScreen: loading, nullable list replacement, refresh end and
 * single-item update.
 */
package app.listview

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface RefreshListView : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun updateAdapterList(dataList: List<*>?)
    fun finishRefresh()
    fun updateAdapterItem(position: Int?)
}
