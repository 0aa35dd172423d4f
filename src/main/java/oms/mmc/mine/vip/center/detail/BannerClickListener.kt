/*
 * Handles VIP center banner taps: after the model's VIP check passes, it logs a click and has the
 * plugin service open the tapped resource's link.
 */
package oms.mmc.mine.vip.center.detail

import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener

import oms.mmc.centerservice.bean.VipCenterResource
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

import oms.mmc.centerservice.manage.EventTracker as AnalyticsHelper

/**
 * banner点击监听
 */
class BannerClickListener(private val resource: List<VipCenterResource>, private val model: VipCenterDetailModel, private val mBannerView: Banner) : OnBannerListener {

    override fun OnBannerClick(position: Int) {
        if (!model.checkVip()) return
        AnalyticsHelper.clickEventForMyVipCenter("实物专属服务")
        // position indexes the same list the banner images were built from, one image per entry.
        BaseLingJiApplication.getApp().pluginService?.openUrl(model.getActivity(), resource[position].link_url)
    }
}
