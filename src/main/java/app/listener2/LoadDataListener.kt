package app.listener2

import app.refresh.RefreshLayout2

/**
 * @desc RecyclerView 侦听
 */
interface LoadDataListener
{
	
	// The layout may be null; page is passed through unchanged.
	fun onLoadData(refreshLayout: RefreshLayout2?, page: Int)
}
