/*
 * Binds a recommendation card in the home list: it fills a title header and a record-name line
 * from an Item, then wires five clickable regions. On click, each region opens the same
 * ACTION_BAZIPAIPAN module with a different string argument and records tracking through
 * EventTracker. The binder keeps no state between binds; everything comes from the Item's two
 * nullable strings.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.multitype.BaseViewHolder
import binder.BaseBinder
import app.databinding5.HoroscopeRecommendBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.corelibrary.R

/**
 * @desc: 首页命盘推荐item
 */
class HomeHoroscopeResRecommendBinder :
    BaseBinder<HomeHoroscopeResRecommendBinder.Item, HoroscopeRecommendBinding>() {

    /**
     * Supplies the layout the base binder uses for this item type.
     */
    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_horoscope_res_recommend
    }

    /**
     * Every view access goes through binding?, so a null binding makes the bind do nothing; the
     * handlers read holder.context only when a click happens.
     */
    override fun onBindViewHolder(
        binding: HoroscopeRecommendBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // The header root's visibility is driven by the title value itself rather than a boolean.
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item?.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item?.title
        // The description and divider views are hidden on every bind, so only the title text of
        // the header shows.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.visibleOrGoneExt(false)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.visibleOrGoneExt(false)
        //当前命盘记录名称
        binding?.recordView?.text =
            getStringForResExt(R.string.lj_service_format_record, item.recordName)

        //流年运势
        binding?.vLlFortune.doubleClickExt {
            //埋点
            EventTracker.PayPointTracker.putPayPoint(2,
                "\u5361\u7247_\u6d41\u5e74\u8fd0\u52bf")
            // This region reports card index 5, while the four cards below all report index 1.
            EventTracker.clickEventForHomePageCard("\u516b\u5b57\u8fd0\u52bf",
                5)
            // The third argument is the only part of the launch that differs between regions; "7"
            // here is the same value card4View passes.
            SuperIntentManage.openModule(holder.context,
                ActionConstants.ACTION_BAZIPAIPAN,
                "7")
        }
        //才运分析
        binding?.card1View.doubleClickExt {
            // The cards open the module before recording tracking, the reverse of the fortune
            // region's order.
            SuperIntentManage.openModule(holder.context,
                ActionConstants.ACTION_BAZIPAIPAN,
                "4")
            // Both tracking calls in each card use one resource string, so the payment point and
            // the card event share a label.
            EventTracker.PayPointTracker.putPayPoint(2,
                getStringForResExt(R.string.lj_home_bz_res_caiyunfenxi))
            EventTracker.clickEventForHomePageCard(getStringForResExt(R.string.lj_home_bz_res_caiyunfenxi),
                1)
        }

        //姻缘分析
        binding?.card2View.doubleClickExt {
            SuperIntentManage.openModule(holder.context,
                ActionConstants.ACTION_BAZIPAIPAN,
                "1")
            EventTracker.PayPointTracker.putPayPoint(2,
                getStringForResExt(R.string.lj_home_bz_res_yinyuanfenxi))
            EventTracker.clickEventForHomePageCard(getStringForResExt(R.string.lj_home_bz_res_yinyuanfenxi),
                1)
        }
        //事业发展
        binding?.card3View.doubleClickExt {
            SuperIntentManage.openModule(holder.context,
                ActionConstants.ACTION_BAZIPAIPAN,
                "2")
            EventTracker.PayPointTracker.putPayPoint(2,
                getStringForResExt(R.string.lj_home_bz_res_shiyefazhan))
            EventTracker.clickEventForHomePageCard(getStringForResExt(R.string.lj_home_bz_res_shiyefazhan),
                1)
        }

        //运势走向
        binding?.card4View.doubleClickExt {
            SuperIntentManage.openModule(holder.context,
                ActionConstants.ACTION_BAZIPAIPAN,
                "7")
            EventTracker.PayPointTracker.putPayPoint(2,
                getStringForResExt(R.string.lj_home_bz_res_yunchenzouxiang))
            EventTracker.clickEventForHomePageCard(getStringForResExt(R.string.lj_home_bz_res_yunchenzouxiang),
                1)
        }
    }

    /**
     * @desc: 组装item数据
     * @param title 标题
     * @param recordName 档案名称
     */
    data class Item(
        val title: String? = null,
        val recordName: String? = null
    )
}
