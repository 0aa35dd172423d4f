/*
 * Binds a home-page almanac card. The header's text and visibility come from the Item, while the
 * date, week and yi/ji lists are read for today from the AlmanacManager singleton rather than from
 * the item. A click on the card records tracking events and then opens the almanac module.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import binder.BaseBinder
import app.databinding5.HomeAlmanacBinding
import app.multitype.BaseViewHolder

import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.util.AlmanacManager

/**
 * 首页黄历
 */
class HomeHoroscopeAlmanacBinder :
    BaseBinder<HomeHoroscopeAlmanacBinder.Item, HomeAlmanacBinding>() {

    /**
     * 数据项
     */
    data class Item(
        val title: String? = null,
        val desc: String? = null
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_horoscope_almanac
    }

    override fun onBindViewHolder(
        binding: HomeAlmanacBinding?,
        item: Item,
        holder: BaseViewHolder
    ) {
        // When binding is null, none of the header or almanac views are updated.
        binding?.run {
            homeTitleLayout.root.setVisibleForTextExt(item.title)
            homeTitleLayout.layoutHomeTitleTitleView.text = item.title
            homeTitleLayout.layoutHomeTitleDescView.text = item.desc
            homeTitleLayout.layoutHomeTitleDescView.setVisibleForTextExt(item.desc)
            // The divider line's visibility follows desc, not title, so a title with no
            // description shows no line.
            homeTitleLayout.layoutHomeTitleLineView.setVisibleForTextExt(item.desc)
        }

        // When today's data is null, the date and yi/ji views keep whatever text they already had.
        val belnetor = AlmanacManager.getInstance().getTodayBelneTor()
        if (belnetor != null) {
            binding?.run {
                dateView.text = AlmanacManager.getInstance().getGanZhiStr(belnetor)
                dateDescView.text = AlmanacManager.getInstance().getGanZhiDescStr(belnetor)
                // The short and full week strings are joined with two spaces.
                dateWeekView.text = "${SuperDateManage.getNowWeekSortStr()}  ${SuperDateManage.getNowWeekStr()}"
                yiView.text = AlmanacManager.getInstance().getYiContent(belnetor)
                jiView.text = AlmanacManager.getInstance().getJiContent(belnetor)
            }
        }

        // The three tracking calls run before navigation. An empty string is passed as the
        // module's extra argument.
        binding?.root.doubleClickExt {
            EventTracker.clickEventForHomeAlc()
            //老黄历
            EventTagUtils.onEvent("fortunetelling_analyse", "老黄历")
            EventTagUtils.onEvent("首页_黄历入口：v1024_fortunetelling_analyse_hl")
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_BELNETOR, "")
        }
    }
}
