/*
 * Shows one ranking list, chosen by the type passed in the arguments. The page holds the list view
 * and the load-more footer but does not fetch data. Load-more and like taps go to a
 * WishRankingActivity host when there is one, and that host calls setData and finishLoad back.
 * Both callbacks return early when their type differs from this page's, so the host can send them
 * to either page.
 */
package oms.mmc.aldalor.power.ranking

import android.os.Bundle
import android.view.View
import aldalor.binding.WishRankingFragmentBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.aldalor.R
import oms.mmc.aldalor.bean.WishRankingBeanItem
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2

class WishRankingFragment : BaseSuperFastFragment<WishRankingFragmentBinding>() {
    private var type: Int = 0

    companion object {
        fun getInstance(type: Int): WishRankingFragment {
            val fragment = WishRankingFragment()
            val b = Bundle()
            b.putInt("type", type)
            fragment.arguments = b
            return fragment
        }
    }

    override fun initView() {
        // Missing arguments give type 0.
        type = arguments?.getInt("type", 0) ?: 0
        viewBinding.vSrl.setEnableRefresh(false) //是否启用下拉刷新功能
        viewBinding.vSrl.setOnLoadMoreListener { onLoadMore(it) }
        val adapter = WishRankingAdapter()
        // Only taps on the R.id.vIvLike child of a row reach onLikeClick.
        adapter.setNeedListenerChildId(
            { v, p -> onLikeClick(adapter, v, p) },//点赞点击事件
            intArrayOf(R.id.vIvLike)
        )
        // Right after the adapter is attached, the first page of this type is requested as a
        // refresh.
        viewBinding.vRv.adapter = adapter
        (activity as? WishRankingActivity)?.refreshData(true, type)
    }
    override fun setupViewBinding(): WishRankingFragmentBinding = WishRankingFragmentBinding.inflate(layoutInflater)
    /*上拉加载更多*/
    private fun onLoadMore(it: RefreshLayout2) {
        (activity as? WishRankingActivity)?.refreshData(false, type)
    }

    /**
     * 点击点赞的回调
     */
    private fun onLikeClick(adapter: WishRankingAdapter, view: View?, position: Int) {
        // Only rows whose isPraise is exactly "no" start a like, so rows already liked ignore the
        // tap.
        if (adapter.list[position].isPraise == "no") {
            (activity as? WishRankingActivity)?.likeShe(type, position)
        }
    }
    /**
     * 结束加载 -1表示失败 1表示加载，但是还有更多，2 加载并且，表示没有更多了
     */
    fun finishLoad(type: Int, load: Int) {
        // Calls meant for the other tab are dropped.
        if (type != this.type) return
        when (load) {
            -1 -> {
                viewBinding.vSrl.finishLoadMore(false)
            }
            1 -> {
                viewBinding.vSrl.finishLoadMore(true)
                // After a successful load with more available, an earlier no-more-data state is
                // cleared so load-more works again.
                viewBinding.vSrl.resetNoMoreData()
            }
            2 -> {
                // Marks the end of the list, so the footer stops asking for more.
                viewBinding.vSrl.finishLoadMoreWithNoMoreData()
            }
        }

    }

    /**
     * 刷新数据
     */
    fun setData(type: Int, it: MutableList<WishRankingBeanItem>) {
            // Data for the other tab is ignored; matching data goes to the adapter's upData.
            if (type != this.type) return
        (viewBinding.vRv.adapter as? WishRankingAdapter)?.upData(it)
    }
}
