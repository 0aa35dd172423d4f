/*
 * List contract: loading state, replacing the adapter list (nullable), ending a refresh, updating
 * one item, and reporting whether the fragment is showing.
 */
package app.listview

import oms.mmc.fortunetelling.baselibrary.base.LoadingView

interface RefreshFragmentListView : LoadingView {
    override fun showLoading(isOnlyRefresh: Boolean)
    override fun hideLoading()
    fun updateAdapterList(dataList: List<*>?)
    fun finishRefresh()
    fun updateAdapterItem(position: Int?)

    /**
     * 当前界面是否显示
     */
    fun isShowCurrentFragment(): Boolean
}
