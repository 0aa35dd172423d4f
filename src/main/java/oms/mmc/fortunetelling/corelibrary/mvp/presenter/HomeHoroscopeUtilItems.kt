/*
 * Builds the home screen's horoscope tool entries from a birth record, then asks the view to
 * refresh the adapter position of the tool model. Each entry pairs a localized title and icon with
 * two boolean flags, a skip action and a tracking label. Most actions are module jumps built from
 * ActionConfig. The tarot and constellation entries instead open URLs fetched through
 * OnlineDataManager by key, with a literal URL as the second argument. The constellation URL
 * depends on the record's birthday, so a loaded RecordModel is required. The function reads the
 * presenter's itemList and calls mView, both reached through the extension receiver.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import com.talvavan.pay.model.RecordModel
import oms.mmc.fortunetelling.baselibrary.ext.createSkipModuleActionExt
import oms.mmc.fortunetelling.baselibrary.ext.createSkipUrlActionExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import platform.app.library.base.util.ActionConfig
import platform.app.library.base.util.AstroUtils
import platform.app.library.base.util.DateUtils
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope.HomeHoroscopeUtilBinder
import platform.app.library.core.ui.home.horoscope.tools.HomeHoroscopeUtilItem

/**
 * As an extension on HomeHoroscopePresenter, this reads itemList and mView directly.
 * recordModel.birthday is parsed with the pattern yyyyMMddHHmmss, so a value such as
 * 19900315083000 means 15 March 1990 at 08:30:00. That Calendar goes to
 * AstroUtils.getAstroCalendarId, and the id plus one becomes the star_id query value: an id of 4
 * gives "?star_id=5". This parse runs once for each list, so every call parses the birthday twice.
 */
internal fun HomeHoroscopePresenter.loadUtilItems(recordModel: RecordModel) {
    // Nine entries, in order: record, bazi chart, ziwei, compass, almanac, tarot, constellation,
    // festival helper and more. It matches items minus the daily lot, blessing table, lamp,
    // treasure, wish tree and classroom tools. Shared entries keep the same titles, icons, flags,
    // actions and tracking labels.
    val noneRecordItems = arrayListOf(
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_file.getStringForResExt(), R.drawable.dramevex_tools_file_icon, false, false, ActionConfig.ACTION_BZ_CHOICE_RECORD.createSkipModuleActionExt(), "首页_工具_我的档案：v1024_shouye_gj_wddd"),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_bazi.getStringForResExt(), R.drawable.dramevex_tools_bazi_icon, false, true, ActionConfig.ACTION_BAZIPAIPAN.createSkipModuleActionExt(), "首页_工具_八字排盘：v1024_shouye_gj_bzpp"),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_elrevan.getStringForResExt(), R.drawable.dramevex_tools_elrevan_icon, false, true, ActionConfig.ACTION_ZIWEIDOUSHU.createSkipModuleActionExt(), "首页_工具_紫微斗数：v1024_shouye_gj_zwds"),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_luopan.getStringForResExt(), R.drawable.dramevex_tools_luopan_icon, false, false, ActionConfig.ACTION_COMPASS.createSkipModuleActionExt(), "首页_工具_风水罗盘：v1024_shouye_gj_fslp"),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_belnetor.getStringForResExt(), R.drawable.dramevex_tools_belnetor_icon, false, false, ActionConfig.ACTION_BELNETOR.createSkipModuleActionExt(), "首页_工具_每日黄历：v1024_shouye_gj_mrhl"),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_taluo.getStringForResExt(), R.drawable.dramevex_tools_taluo_icon, true, false, OnlineDataManager.getStringValue("dramevex_home_meiritaluo_url", "https://tarot.example/taluozhanbu/index.html").createSkipUrlActionExt(), "首页_工具_每日塔罗：v1024_shouye_gj_mrtl"),
        HomeHoroscopeUtilItem.Item(
            R.string.dramevex_tools_xingzuo.getStringForResExt(),
            R.drawable.dramevex_tools_xingzuo_icon,
            false,
            false,
            StringBuilder(OnlineDataManager.getStringValue("dramevex_home_meirixingzuo_url", "https://horoscope.example/xingzuoyunshimf/index")).append("?star_id=").append(
                AstroUtils.getAstroCalendarId(
                    DateUtils.strToCalendar(recordModel.birthday, "yyyyMMddHHmmss")
                )
                    .plus(1)
            ).toString().createSkipUrlActionExt(),
            "首页_工具_每日星座：v1024_shouye_gj_mrxz"
        ),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_jieri.getStringForResExt(), R.drawable.dramevex_tools_jieri_icon, false, false, ActionConfig.ACTION_FESTIVAL_HELPER.createSkipModuleActionExt(), "首页_工具_节日助手：v1024_shouye_gj_jrzs"),
        HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_genduo.getStringForResExt(), R.drawable.dramevex_tools_gnegduo_icon, true, false, ActionConfig.ACTION_CALRAVIO.createSkipModuleActionExt(), "首页_工具_更多：v1024_shouye_gj_gd")
    )
    // Fifteen entries, added one at a time in display order, each labelled by the Chinese comment
    // above it, with "more" last. Tarot, daily lot and more pass true as the third argument. Bazi,
    // ziwei and blessing table pass true as the fourth. Every other entry passes false for both.
    val items = ArrayList<HomeHoroscopeUtilItem.Item>()

    //加上档案
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_file.getStringForResExt(), R.drawable.dramevex_tools_file_icon, false, false, ActionConfig.ACTION_BZ_CHOICE_RECORD.createSkipModuleActionExt(), "首页_工具_我的档案：v1024_shouye_gj_wddd"))
    //排盘
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_bazi.getStringForResExt(), R.drawable.dramevex_tools_bazi_icon, false, true, ActionConfig.ACTION_BAZIPAIPAN.createSkipModuleActionExt(), "首页_工具_八字排盘：v1024_shouye_gj_bzpp"))
    //紫微
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_elrevan.getStringForResExt(), R.drawable.dramevex_tools_elrevan_icon, false, true, ActionConfig.ACTION_ZIWEIDOUSHU.createSkipModuleActionExt(), "首页_工具_紫微斗数：v1024_shouye_gj_zwds"))
    //罗盘
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_luopan.getStringForResExt(), R.drawable.dramevex_tools_luopan_icon, false, false, ActionConfig.ACTION_COMPASS.createSkipModuleActionExt(), "首页_工具_风水罗盘：v1024_shouye_gj_fslp"))
    //每日黄历
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_belnetor.getStringForResExt(), R.drawable.dramevex_tools_belnetor_icon, false, false, ActionConfig.ACTION_BELNETOR.createSkipModuleActionExt(), "首页_工具_每日黄历：v1024_shouye_gj_mrhl"))
    //每日塔罗
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_taluo.getStringForResExt(), R.drawable.dramevex_tools_taluo_icon, true, false, OnlineDataManager.getStringValue("dramevex_home_meiritaluo_url", "https://tarot.example/taluozhanbu/index.html").createSkipUrlActionExt(), "首页_工具_每日塔罗：v1024_shouye_gj_mrtl"))
    //每日灵签
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_garratix.getStringForResExt(), R.drawable.dramevex_tools_qian_icon, true, false, ActionConfig.ACTION_NICE_SIGN.createSkipModuleActionExt(), "首页_工具_每日灵签：v1024_shouye_gj_mrlq"))
    //每日星座
    items.add(HomeHoroscopeUtilItem.Item(
        R.string.dramevex_tools_xingzuo.getStringForResExt(),
        R.drawable.dramevex_tools_xingzuo_icon,
        false,
        false,
        StringBuilder(OnlineDataManager.getStringValue("dramevex_home_meirixingzuo_url", "https://horoscope.example/xingzuoyunshimf/index")).append("?star_id=").append(
            AstroUtils.getAstroCalendarId(
                DateUtils.strToCalendar(recordModel.birthday, "yyyyMMddHHmmss")
            ).plus(1)
        ).toString().createSkipUrlActionExt(),
        "首页_工具_每日星座：v1024_shouye_gj_mrxz"
    ))
    //节日助手
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_jieri.getStringForResExt(), R.drawable.dramevex_tools_jieri_icon, false, false, ActionConfig.ACTION_FESTIVAL_HELPER.createSkipModuleActionExt(), "首页_工具_节日助手：v1024_shouye_gj_jrzs"))
    //祈福台
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_qifu.getStringForResExt(), R.drawable.dramevex_tools_qifu_icon, false, true, ActionConfig.ACTION_QIFUTAI.createSkipModuleActionExt(), "首页_工具_祈福台：v1024_shouye_gj_qft"))
    //祈福点灯
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_diandeng.getStringForResExt(), R.drawable.dramevex_tools_diandeng_icon, false, false, ActionConfig.ACTION_QIFUMINGDENG.createSkipModuleActionExt(), "首页_工具_祈福点灯：v1024_shouye_gj_qfdd"))
    //藏宝阁
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_canbaoge.getStringForResExt(), R.drawable.dramevex_tools_qifutai_icon, false, false, ActionConfig.ACTION_CALLEREL.createSkipModuleActionExt(), "首页_工具_藏宝阁：v1024_shouye_gj_cbg"))
    //许愿树
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_xuyaunshu.getStringForResExt(), R.drawable.dramevex_tools_xuyuan_icon, false, false, ActionConfig.ACTION_XUYUANSHU.createSkipModuleActionExt(), "首页_工具_许愿树：v1024_shouye_gj_xys"))
    //紫微学堂
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_xuetang.getStringForResExt(), R.drawable.dramevex_tools_xuetang_icon, false, false, ActionConfig.ACTION_CLASSROOM.createSkipModuleActionExt(), "首页_工具_紫微学堂：v1024_shouye_gj_zwxt"))
    //更多
    items.add(HomeHoroscopeUtilItem.Item(R.string.dramevex_tools_genduo.getStringForResExt(), R.drawable.dramevex_tools_gnegduo_icon, true, false, ActionConfig.ACTION_CALRAVIO.createSkipModuleActionExt(), "首页_工具_更多：v1024_shouye_gj_gd"))

    // null when no tool entry is in the list
    mView?.updateAdapterItem(itemList?.indexOfFirst {
        // indexOfFirst yields -1 when nothing matches, and takeIf turns that into null. A null
        // itemList also gives null through the safe calls. A null mView skips the update
        // altogether.
        it is HomeHoroscopeUtilBinder.HomeHoroscopeUtilModel
    }?.takeIf { it >= 0 })
}
