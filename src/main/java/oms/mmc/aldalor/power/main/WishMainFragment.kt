/*
 * Shows a user's wish trees in a pager with an indicator, plus a notification list, a wish center
 * and a paged list of all wishes, all driven by WishMainModel through LiveData. createPageConfig
 * hands the model and two adapters to the page binding. initView then wires observers, scroll and
 * pager listeners and load-more. onPageReady starts the first load through refreshData, which
 * fires four model requests. Notification clicks are dispatched by the bean's type.
 */
package oms.mmc.aldalor.power.main

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import aldalor.binding.WishMainFragmentBinding
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.elvevex.cache.WishNavigator
import oms.mmc.centerservice.manage.RefreshStateHelper
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.util.LogUtil
import oms.mmc.aldalor.R
import oms.mmc.aldalor.power.wishcenter.WishCenterAdapter

class WishMainFragment : BaseSuperFastFragment<WishMainFragmentBinding>() {

    companion object {

        /**
         * The flag goes into arguments so it survives fragment recreation; initView reads it back
         * with false as default.
         */
        fun newInstance(isShowBack: Boolean): WishMainFragment {
            return WishMainFragment().apply {
                arguments = Bundle().apply {
                    putBoolean("isShowBack", isShowBack)
                }
            }
        }
    }

    private val viewModel by viewModels<WishMainModel>()

    override fun setupViewBinding(): WishMainFragmentBinding {
        return WishMainFragmentBinding.inflate(layoutInflater)
    }

    override fun createPageConfig(): ItemConfig {
        // activity is nullable here, so the model may receive null if the fragment is detached.
        viewModel.setActivity(activity)
        // Type "1" opens a detail page, "2" and "3" show loading and hide it in the callback
        // whatever the result, and any other type does nothing.
        val notifyAdapter = WishMainNotifyAdapter { position, bean ->
            when (bean.type) {
                "1" -> {
                    // A wish_id of "12" opens detail 12; null or a non-numeric id such as "abc"
                    // silently does nothing.
                    bean.wish_id?.toIntOrNull()?.let {
                        WishNavigator.showElveVexChooseDetail(activity, it, 0)
                    }
                }
                "2" -> {
                    showLoading()
                    viewModel.requestSendHope(position) { _, _ ->
                        hideLoading()
                    }
                }
                "3" -> {
                    showLoading()
                    viewModel.requestInstallHope(position, bean) { _, _ ->
                        hideLoading()
                    }
                }
                else -> {}
            }
        }.apply {
            // 仅注册子控件点击，无额外处理
            setNeedListenerChildId({ _, _ -> }, R.id.vTvGo)
        }

        val wishAdapter = WishCenterAdapter()

        // The adapters are registered under BindingKeys so the layout binding can reach them next
        // to the model.
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.notifyAdapter, notifyAdapter)
            .addBindingParam(BindingKeys.wishAdapter, wishAdapter)
    }

    override fun initView() {
        // Pull-to-refresh is off; full reloads go only through refreshData, while the layout
        // itself pages with load-more.
        viewBinding.vSmartRefreshLayout.setEnableRefresh(false)
        viewBinding.vSmartRefreshLayout.setEnableLoadMore(true)

        viewModel.isShowBack(arguments?.getBoolean("isShowBack", false) ?: false)

        val treeAdapter = WishMainTreeAdapter {
            viewModel.showCardDetail(true, it)
        }
        viewBinding.vVp2AldaLor.adapter = treeAdapter
        // A null list is ignored; otherwise the tree with the most wishes becomes the first page
        // shown.
        viewModel.userTreeList.observe(viewLifecycleOwner) { list ->
            if (list != null) {
                //指示器
                var current = 0
                var compare = 0

                list.forEachIndexed { index, it ->
                    //获取总共的许愿数量
                    val aldaLorData = it.treeData
                    val size = (aldaLorData?.high?.size ?: 0) + (aldaLorData?.middle?.size ?: 0) +
                            (aldaLorData?.low?.size ?: 0)
                    // Strict comparison keeps the first maximum: counts 3, 7, 7 select index 1,
                    // and all-zero counts leave index 0.
                    if (size > compare) {
                        compare = size
                        current = index
                    }
                }

                // Data is set before currentItem so the target page exists when the pager jumps to
                // it.
                treeAdapter.upData(list)
                viewBinding.vIndicatorView.setTotalCount(list.size)
                viewBinding.vIndicatorView.setSelectPosition(current)
                viewBinding.vVp2AldaLor.currentItem = current
            }
        }

        viewBinding.vVp2AldaLor.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The indicator stays in sync with swipes, and the wish effect is shown for the
                // selected tree.
                viewBinding.vIndicatorView.setSelectPosition(position)
                viewModel.showWishEffect(viewBinding.vSuperShapeFlowViewWish, position)
            }
        })

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The top bar fades in over the first 500px of scroll: scrollY 250 gives alpha 0.5,
            // 500 or more is fully opaque, and 0 hides it.
            viewBinding.vNsvWish.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
                if (scrollY <= 0) {
                    viewBinding.vBaseTopLayoutWish.visibility = View.GONE
                    viewBinding.vBaseTopLayoutWish.alpha = 0f
                } else if (scrollY > 0 && scrollY < 500) {
                    viewBinding.vBaseTopLayoutWish.visibility = View.VISIBLE
                    viewBinding.vBaseTopLayoutWish.alpha = scrollY / 500f
                } else {
                    viewBinding.vBaseTopLayoutWish.visibility = View.VISIBLE
                    viewBinding.vBaseTopLayoutWish.alpha = 1f
                }
            })
        } else {
            // Below API 23 the top bar never appears; only a log line is written.
            LogUtil.e("Not worth it on earth")
        }

        viewModel.allWishList.observe(viewLifecycleOwner) {
            // Every allWishList change re-shows the notification area.
            viewModel.showWishData(viewBinding.vClNotify)
        }

        viewBinding.vIvWishNotifyClose.dealClickExt {
            viewModel.hideWishData(viewBinding.vClNotify)
        }
        viewModel.registerBR()
        // Both the error and the retry actions reload the whole page.
        viewBinding.vBaseLoadViewWish.setClickErrorOrRetryListener({
            refreshData()
        }, {
            refreshData()
        })

        viewModel.showClickWish.observe(viewLifecycleOwner) {
            // true slides the wish center open to the right; false resets it.
            if (it) {
                viewBinding.vFlWishCenter.toggleRight()
            } else {
                viewBinding.vFlWishCenter.reset()
            }
        }

        viewBinding.vSmartRefreshLayout.setOnLoadMoreListener {
            // Paging passes false, unlike the true in refreshData, and the result code ends the
            // load-more state.
            viewModel.requestAllUserWish(false) { _, code, _, _ ->
                RefreshStateHelper.dealRefreshStatus(viewBinding.vSmartRefreshLayout, code)
            }
        }
    }

    override fun onPageReady() {
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the model reacts each time the page becomes visible again.
        viewModel.onDealViewShow(viewBinding)
    }

    fun refreshData() {
        viewBinding.vBaseLoadViewWish.showLoading()
        // Only this request drives the load view's loading, content and error states; the other
        // three run alongside without affecting it.
        viewModel.requestUserAldaLor { isOk, error ->
            if (isOk) {
                viewBinding.vBaseLoadViewWish.showContent()
            } else {
                viewBinding.vBaseLoadViewWish.showError(error)
            }
        }
        viewModel.requestWishNotify()
        viewModel.requestWishData()
        viewModel.requestAllUserWish(true)
    }
}
