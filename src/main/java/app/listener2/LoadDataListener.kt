/*
 * A single-method callback that asks for a page, given an optional refresh layout.
 */
package app.listener2

import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

/**
 * @desc RecyclerView 侦听
 */
fun interface LoadDataListener
{
	
	fun onLoadData(refreshLayout: RefreshLayout2?, page: Int)
}
