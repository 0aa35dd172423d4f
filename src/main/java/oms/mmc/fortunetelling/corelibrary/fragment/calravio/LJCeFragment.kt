/*
 * A fragment that shows a pull-to-refresh list of CalraVioEntity items, with a banner image above
 * it that hides and reappears as the list scrolls. newInstance puts a location string into the
 * arguments, and initData reads it back. setupContent builds the adapter over the shared ceList,
 * then starts the first load. requestData asks CeSuanAdManager for items. Its callback switches
 * loadView between content, empty and error states and refills ceList in place.
 */
package oms.mmc.fortunetelling.corelibrary.fragment.calravio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import calravio.talvavan.com.lib.adapter.CalraVioAdapter
import calravio.talvavan.com.lib.model.CalraVioEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFragment
import oms.mmc.fortunetelling.baselibrary.core.inter.SuperCalraVioClickItemInterface
import oms.mmc.fortunetelling.corelibrary.R
import platform.app.config.OnlineConfig
import platform.app.lib.business.banner.BannerAdHelper
import platform.app.lib.core.listener.HidingScrollListener
import platform.app.lib.core.manager.CeSuanAdManager

class LJCeFragment : BaseSuperFragment() {

    companion object {
        /**
         * The location is kept in the arguments bundle under the "location" key. initData reads it
         * back and falls back to an empty string when it is absent.
         */
        fun newInstance(location: String): LJCeFragment {
            val fragment = LJCeFragment()
            val bundle = Bundle()
            bundle.putString("location", location)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null

    private var loadView: BaseLoadView? = null
    private var bannerView: ImageView? = null

    private var ceAdapter: CalraVioAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.lj_core_fragment_ce
    }

    override fun initView() {
        recyclerView = findViewById(R.id.vRvCe) as RecyclerView?
        refreshLayout = findViewById(R.id.vSrlCe) as SmartRefreshLayout?
        loadView = findViewById(R.id.vBaseLoadViewCe) as BaseLoadView?
        bannerView = findViewById(R.id.vIvCeBanner) as ImageView?

        // 设置是否支持下拉刷新
        refreshLayout?.setEnableRefresh(true)
        // 设置是否支持上拉加载
        refreshLayout?.setEnableLoadMore(false)
    }

    override fun getHeaderItems(): List<Any>? = null

    override fun setupContent() {
        // The adapter gets location at construction, so location must already be set by initData.
        // It also holds ceList itself, which requestData later refills.
        ceAdapter = CalraVioAdapter(
            activity,
            ceList,
            SuperCalraVioClickItemInterface(location)
        )
        ceAdapter?.openLoadAnimation()
        recyclerView?.adapter = ceAdapter

        // The banner data string comes from the online config key "dramevex_banner_data", with an
        // empty string as the default.
        BannerAdHelper.getInstance().setAdData(
            activity,
            recyclerView,
            bannerView,
            OnlineConfig.getInstance().getKey(
                activity, "dramevex_banner_data", ""
            )
        )

        // The first load passes false, while a pull-to-refresh passes true.
        requestData(false)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun initData() {
        location = arguments?.getString("location") ?: ""

    }

    /**
     *  监听事件
     */
    override fun initListener() {
        refreshLayout?.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                requestData(true)
            }
        })

        // Toggles the banner to GONE or VISIBLE whenever HidingScrollListener reports hide or
        // show.
        recyclerView?.addOnScrollListener(object : HidingScrollListener() {
            override fun onHide() {
                bannerView?.visibility = View.GONE
            }

            override fun onShow() {
                bannerView?.visibility = View.VISIBLE
            }
        })
    }

    fun requestData(shouldRefresh: Boolean) {
        // The loading state is shown on every request, pull-to-refresh included.
        loadView?.showLoading()
        CeSuanAdManager.requestCalraVioAd(
            shouldRefresh,
            context,
            location
        ) { isNetData, dataList, errorTips ->
            if (isNetData) {
                // Any network result ends the refresh as successful, even when no data arrives.
                refreshLayout?.finishRefresh(true)
                if (dataList != null) {
                    // Only a non-empty list replaces the items. A null or empty list shows the
                    // empty view and leaves ceList unchanged.
                    if (dataList.isNotEmpty()) {
                        loadView?.showContent()
                        // Clearing and refilling keeps the same list instance that the adapter was
                        // built with.
                        ceList.clear()
                        ceList.addAll(dataList)
                        ceAdapter?.setNewData(ceList)
                    } else {
                        loadView?.showEmpty(null, null, null, true)
                    }
                } else {
                    loadView?.showEmpty(null, null, null, true)
                }
            } else {
                // On failure the refresh ends unsuccessfully and errorTips is shown in the error
                // view.
                refreshLayout?.finishRefresh(false)
                loadView?.showError(errorTips, null, null, true)
            }
        }
    }


    private var ceList = ArrayList<CalraVioEntity>()
    private var location = ""

}
