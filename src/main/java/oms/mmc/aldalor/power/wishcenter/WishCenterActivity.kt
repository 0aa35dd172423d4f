/*
 * Shows every user's wishes in a paged list with pull-to-refresh and load-more, and handles likes
 * on each item. getBindConfig hands the view model and a WishCenterAdapter to the layout binding.
 * initView connects the refresh layout to refreshData, and onBindingReady starts the first
 * refresh. refreshData turns the view model's state code into the matching finish call on vSrl. A
 * tap on an item's vTvGo child sends a like request and puts the returned list into the adapter on
 * success.
 */
package oms.mmc.aldalor.power.wishcenter

import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import binding2.BR
import aldalor.binding.WishCenterActivityBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.aldalor.R
import com.scwang.smart.refresh.layout.api.RefreshLayout as RefreshLayout2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 所有人的许愿
 */
class WishCenterActivity : BaseLazyFragment<WishCenterActivityBinding>() {

    val viewModel: WishCenterModel by viewModels()

    override fun getBindConfig(): ItemConfig {
        viewModel.setActivity(this)
        val mAdapter = WishCenterAdapter()
        // Taps on the vTvGo view inside an item go to onWishLikeClick with that item's position.
        // The adapter is passed along so the updated list can be pushed into it.
        mAdapter.setNeedListenerChildId({ view, pos -> onWishLikeClick(mAdapter, view, pos) }, R.id.vTvGo)
        return ItemConfig(
            viewModel
        )
            .addBindingParam(BR.mAdapter, mAdapter)
    }

    override fun initView() {
        setStatusBarColorExt(Color.TRANSPARENT)
        viewBinding.vSrl.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout2) {
                refreshData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout2) {
                refreshData(true)
            }
        })
    }

    override fun onBindingReady() {
        // Triggers onRefresh on the listener set in initView, so the first page loads with
        // isRefresh true.
        viewBinding.vSrl.autoRefresh()
    }

    override fun setupViewBinding(): WishCenterActivityBinding =
        WishCenterActivityBinding.inflate(layoutInflater)

    private fun refreshData(isRefresh: Boolean) {
        viewModel.requestAllUserWish(isRefresh) { _, srlState, toast, data ->
            // 1 / -1: refresh succeeded / failed, 2 / -2: load more succeeded / failed, 3: no more data
            when (srlState) {
                1 -> {
                    viewBinding.vSrl.finishRefresh()
                    // Clears a no-more-data state left by code 3, so load-more works again after a
                    // new first page.
                    viewBinding.vSrl.resetNoMoreData()
                }

                -1 -> {
                    viewBinding.vSrl.finishRefresh(false)
                }

                2 -> {
                    viewBinding.vSrl.finishLoadMore()
                }

                -2 -> {
                    viewBinding.vSrl.finishLoadMore(false)
                }

                3 -> {
                    viewBinding.vSrl.finishLoadMoreWithNoMoreData()
                }
            }
            // Runs for every state code, including codes the when does not match.
            toast.showToastExt()
        }
    }

    private fun onWishLikeClick(mAdapter: WishCenterAdapter, view: View, pos: Int) {
        showLoading()
        viewModel.requestWishLike(pos) { result, list ->
            hideLoading()
            // On failure the shown list stays unchanged.
            if (result) {
                mAdapter.upData(list)
            }
        }
    }
}
