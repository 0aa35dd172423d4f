/*
 * Shows a two-tab pager of WishRankingFragment pages (type 0 under the monthly title, type 1 under
 * the all-time title) and sends ranking, list and like requests through WishRankingModel. Results
 * go back to the page whose index in pagerItems equals the request's type. The index in that list
 * is the type used everywhere in this class. Pull-to-refresh reloads only the tab on screen. The
 * first ranking request runs in onBindingReady behind a loading indicator.
 */
package oms.mmc.aldalor.power.ranking

import androidx.activity.viewModels
import app.binding.ItemConfig
import com.google.android.material.tabs.TabLayoutMediator
import aldalor.binding.WishRankingActivityBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.aldalor.R

class WishRankingActivity : BaseLazyFragment<WishRankingActivityBinding>() {
    private val viewModel: WishRankingModel by viewModels()

    /**
     * The position in this list is the ranking type, so refreshData and likeShe find a page with
     * getListItemExt(type); initView fills it.
     */
    private val pagerItems = ArrayList<NormalFragmentPager2Adapter.Normal2Bean>()

    override fun setupViewBinding() = WishRankingActivityBinding.inflate(layoutInflater)

    override fun getBindConfig(): ItemConfig {
        // The model gets this host before the binding config that wraps the model is returned.
        viewModel.setActivity(this)
        return ItemConfig(viewModel)
    }

    override fun initView() {
        setStatusBarColorExt(this, 0)
        // Clearing first stops a repeated initView from adding the two pages a second time.
        pagerItems.clear()
        pagerItems.add(NormalFragmentPager2Adapter.Normal2Bean(WishRankingFragment.getInstance(0), getStringForResExt(R.string.lj_wish_ranking_month)))
        pagerItems.add(NormalFragmentPager2Adapter.Normal2Bean(WishRankingFragment.getInstance(1), getStringForResExt(R.string.lj_wish_ranking_all)))
        binding.vVpWish.adapter = NormalFragmentPager2Adapter(this, pagerItems)
        // With the limit equal to the page count (2), both pages are kept, so refreshAllData can
        // update a tab that is not on screen.
        binding.vVpWish.offscreenPageLimit = pagerItems.size
        TabLayoutMediator(binding.vTlUser, binding.vVpWish) { p0, p1 ->
            p0.text = pagerItems[p1].title
        }.attach()

        binding.vSrl.setEnableRefresh(true) //是否启用下拉刷新功能
        binding.vSrl.setEnableLoadMore(false) //是否启用上拉加载功能
        binding.vSrl.setOnRefreshListener {
            // The current pager index is used as the type, so only the visible list reloads.
            refreshData(true, binding.vVpWish.currentItem)
        }
        //注册点赞的监听
        viewModel.registerBR()
    }

    override fun onBindingReady() {
        showLoading()
        viewModel.requestRankingData { h, s ->
            hideLoading(); showToastExt(s)
        }
    }

    /**
     * 点赞召唤树神
     */
    fun likeShe(type: Int, position: Int) {
        showLoading()
        viewModel.requestWishLike(type == 0, position) { h, s ->
            hideLoading()
            // A null result leaves the page as it is; the loading indicator has already been
            // hidden.
            if (s == null) return@requestWishLike
            (pagerItems.getListItemExt(type)?.fragment as? WishRankingFragment)?.setData(type, s)
        }
    }

    /**
     * 刷新排行数据以及月榜和总榜
     */
    fun refreshAllData() {
        // The summary result is ignored here, and no loading indicator is shown.
        viewModel.requestRankingData { h, s -> }
        refreshData(true, 0)
        refreshData(true, 1)
    }

    /**
     * 刷新排行榜全部和月榜的数据
     */
    fun refreshData(isRefresh: Boolean, type: Int) {
        viewModel.requestRankingList(type == 0, isRefresh) { h, s, t, l ->

            val fragment = pagerItems.getListItemExt(type)?.fragment as? WishRankingFragment
            // Only statuses 1 and 2 hand a list to the page, and only when the list is non-null.
            if ((s == 1 || s == 2) && l != null) {
                fragment?.setData(type, l)
            }
            // Status to UI: -2 toasts and fails the page's load-more; -1 toasts and ends the
            // pull-refresh; 1 ends the refresh and the load with more available; 2 ends the load
            // with more available; 3 ends the load with no more data.
            when (s) {
                -2 -> {
                    showToastExt(t)
                    fragment?.finishLoad(type, -1)
                }

                -1 -> {
                    showToastExt(t)
                    binding.vSrl.finishRefresh()
                }

                1 -> {
                    binding.vSrl.finishRefresh()
                    fragment?.finishLoad(type, 1)
                }

                2 -> {
                    fragment?.finishLoad(type, 1)
                }

                3 -> {
                    fragment?.finishLoad(type, 2)
                }
            }

        }
    }
}
