/*
 * Binds one home-feed card that shows a record's star sign, four fortune ratings and buttons that
 * open the horoscope page. onBindViewHolder fills the shared title header and derives the sign
 * name and zero-based id from the record's birthday. It sets the matching icon through
 * getConstellationDrawable and copies the day's scores into four rating views. The same id then
 * feeds the click handlers on the card root and on five buttons. Each handler sends tracking
 * events and opens the configured URL with a one-based star_id and, for the buttons, a tab index.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import app.databinding5.HomeConstellationBinding
import binder.BaseBinder
import app.multitype.BaseViewHolder
import com.talvavan.pay.model.RecordModel
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ConstellationUtils
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.StarFortuneContent

/**
 * 星座解析
 */
class HomeHoroscopeConstellationBinder : BaseBinder<HomeHoroscopeConstellationBinder.Item, HomeConstellationBinding>() {
    override fun getLayoutId(): Int = R.layout.lj_adapter_home_horoscope_constellation

    /**
     * Every view access goes through a safe call, so a null binding leaves all views untouched and
     * no click handlers are attached.
     */
    override fun onBindViewHolder(binder: HomeConstellationBinding?, item: Item, holder: BaseViewHolder) {
        binder?.homeTitleLayout?.root?.let {
            setVisibleForTextExt(
                it,
                item.title
            )
        }
        // The card reuses a shared title layout but shows only the title text. The description and
        // divider views are hidden for this card.
        binder?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binder?.homeTitleLayout?.layoutHomeTitleDescView?.visibleOrGoneExt(false)
        binder?.homeTitleLayout?.layoutHomeTitleLineView?.visibleOrGoneExt(false)

        // The name is formatted into the record label string; with no record, a null name is
        // passed to the formatter.
        binder?.recordView?.text = getStringForResExt(R.string.lj_service_format_record, item.recordModel?.name)
        // Starts at 0 and is replaced only when a record exists, so without a record every link
        // carries star_id=1 and no icon is set. The click lambdas capture this local, so each
        // bind's handlers use that bind's id.
        var constellationId = 0
        item.recordModel?.let {
            // The birthday must be a yyyyMMddHHmmss string, such as "19900315083000". It is parsed
            // twice: once for the displayed sign name wrapped in middle dots, and once for the id.
            binder?.constellationNameView?.text = "·" + ConstellationUtils.getAstroCalendar(DateUtil.strToCalendar(it.birthday, "yyyyMMddHHmmss")) + "·"
            constellationId = ConstellationUtils.getAstroCalendarId(DateUtil.strToCalendar(it.birthday, "yyyyMMddHHmmss"))
            // get constellation icon
            binder?.constellationIconView?.setImageResource(getConstellationDrawable(constellationId))
        }

        // Ratings are written only when today's content exists; otherwise this bind leaves the
        // rating views as they were.
        item.starFortuneContent?.today?.let {
            // Each score string is parsed as a whole number, so empty or non-numeric text such as
            // "4.5" gives a rating of 0.
            binder?.fortune1ScoreView?.rating = it.ztxj.toIntOrNull() ?: 0
            binder?.fortune2ScoreView?.rating = it.gqxj.toIntOrNull() ?: 0
            binder?.fortune3ScoreView?.rating = it.syxj.toIntOrNull() ?: 0
            binder?.fortune4ScoreView?.rating = it.cyxj.toIntOrNull() ?: 0
        }

        // open url
        binder?.root.doubleClickExt {
            // Each handler records the click with both trackers and then reads the config value at
            // click time, so a changed online value applies without rebinding.
            EventTracker.clickEventForHomeXZYC("我的星座运程")
            EventTagUtils.onEvent("fortunetelling_analyse", "星座运程")
            EventTagUtils.onEvent("首页_星座运势_运势详情：v1024_fortunetelling_analyse_xz ")
            // The base URL comes from online config under dramevex_home_meirixingzuo_url, with the
            // literal as the fallback; query parameters are always appended with "?", so the
            // configured value must not already hold a query string.
            SuperIntentManage.openUrl(
                holder.context,
                OnlineDataManager.getStringValue(
                    "dramevex_home_meirixingzuo_url",
                    "https://horoscope.example/xingzuoyunshimf/index"
                ) + "?star_id=${constellationId + 1}&channel=appzxcs_az_2000_sy_xzys"
            )
        }

        binder?.fortune1Btn.doubleClickExt {
            EventTracker.clickEventForHomeXZYC("今日运势")
            EventTagUtils.onEvent("首页_星座运势_今日运势：v1024_shouye_xz_jr")

            // Adds tab=0 after the id. For example, id 4 gives star_id=5&channel=...&tab=0.
            SuperIntentManage.openUrl(
                holder.context,
                OnlineDataManager.getStringValue(
                    "dramevex_home_meirixingzuo_url",
                    "https://horoscope.example/xingzuoyunshimf/index"
                ) + "?star_id=${constellationId + 1}&channel=appzxcs_az_2000_sy_xzys&tab=0"
            )
        }

        binder?.fortune2Btn.doubleClickExt {
            EventTracker.clickEventForHomeXZYC("明日运势")
            EventTagUtils.onEvent("首页_星座运势_明日运势：v1024_shouye_xz_mr")

            // Same URL as the previous button, but with tab=1; the tracking label marks it as
            // tomorrow's fortune.
            SuperIntentManage.openUrl(
                holder.context,
                OnlineDataManager.getStringValue(
                    "dramevex_home_meirixingzuo_url",
                    "https://horoscope.example/xingzuoyunshimf/index"
                ) + "?star_id=${constellationId + 1}&channel=appzxcs_az_2000_sy_xzys&tab=1"
            )
        }

        binder?.fortune3Btn.doubleClickExt {
            EventTracker.clickEventForHomeXZYC("本周运势")
            EventTagUtils.onEvent("首页_星座运势_本周运势：v1024_shouye_xz_bz")

            // tab=2; the tracking label marks it as this week's fortune.
            SuperIntentManage.openUrl(
                holder.context,
                OnlineDataManager.getStringValue(
                    "dramevex_home_meirixingzuo_url",
                    "https://horoscope.example/xingzuoyunshimf/index"
                ) + "?star_id=${constellationId + 1}&channel=appzxcs_az_2000_sy_xzys&tab=2"
            )
        }

        binder?.fortune4Btn.doubleClickExt {
            EventTracker.clickEventForHomeXZYC("本月运势")
            EventTagUtils.onEvent("首页_星座运势_明日运势：v1024_shouye_xz_by")

            // tab=3; the EventTracker label marks it as this month's fortune.
            SuperIntentManage.openUrl(
                holder.context,
                OnlineDataManager.getStringValue(
                    "dramevex_home_meirixingzuo_url",
                    "https://horoscope.example/xingzuoyunshimf/index"
                ) + "?star_id=${constellationId + 1}&channel=appzxcs_az_2000_sy_xzys&tab=3"
            )
        }

        binder?.fortune5Btn.doubleClickExt {
            EventTracker.clickEventForHomeXZYC("流年运势")
            EventTagUtils.onEvent("首页_星座运势_流年运势：v1024_shouye_xz_ln")

            // tab=4 is the highest tab index this binder sends; the label marks it as the yearly
            // fortune.
            SuperIntentManage.openUrl(
                holder.context,
                OnlineDataManager.getStringValue(
                    "dramevex_home_meirixingzuo_url",
                    "https://horoscope.example/xingzuoyunshimf/index"
                ) + "?star_id=${constellationId + 1}&channel=appzxcs_az_2000_sy_xzys&tab=4"
            )
        }
    }

    /**
     * get the icon of the constellation
     */
    fun getConstellationDrawable(position: Int): Int {
        // Order follows the zero-based constellation id; entry n holds dramevex_xingzuo_(n+1).
        val icons = intArrayOf(
            oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_1, oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_2,
            oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_3, oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_4,
            oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_5, oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_6,
            oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_7, oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_8,
            oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_9, oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_10,
            oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_11, oms.mmc.dramevex.plug.R.drawable.dramevex_xingzuo_12
        )
        // Ids 0 to 11 select an icon; any position of 12 or more returns 0 instead of a drawable
        // id.
        return if (position < 12) icons[position] else 0
    }

    /**
     * Both data fields are nullable. The binder reads the record's name and birthday, the today
     * block of the fortune content, and title for the header.
     */
    data class Item(
        var recordModel: RecordModel? = null,
        var starFortuneContent: StarFortuneContent? = null,
        val title: String? = null,
        val desc: String? = null
    )
}
