/*
 * Matches RefreshListScreen, except that updateAdapterList requires a non-null list.
 */
package app.listview

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface RefreshListPage : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun updateAdapterList(dataList: List<*>)
    fun finishRefresh()
    fun updateAdapterItem(position: Int?)
}
