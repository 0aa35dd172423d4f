/*
 * Sends analytics click and exposure events for the app's pages, popups, payment steps and
 * offering screens, with one method per event on a single shared object. Each tracking method
 * first checks isSendLog. It then builds one event with the analytics builder, fills in the
 * module, title and custom properties, logs it, and catches and prints any Exception. Some click
 * methods also record where the user came from, in three places: a one-entry pay source path, a
 * leveled table of calling sources, and three VIP source strings in VipSourceHolder. The payment,
 * VIP and teacher-connect events read these values back, so the click that sets a source must run
 * before the event that reports it. PayPointTracker holds extra pay-point properties that callers
 * fill by level; the pay events add them to their builder just before building.
 */
package oms.mmc.centerservice.manage

import analytics.tracking2.EventTracker as AnalyticsManager
import android.util.SparseArray
import app.login.MsgHandler
import com.talvavan.pay.model.PayCallbackModel
import events.ClickEvent
import oms.mmc.fortunetelling.baselibrary.SourceType
import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.repository.dto.model.AdContentModel
import oms.mmc.repository.dto.model.BCData

/**
 * A singleton, so every source value below is shared by all callers for the life of the process.
 * Each new click overwrites these values rather than stacking on them, and an event reports
 * whichever value was written last.
 */
object EventTracker {
    /**
     * Pay source path that the unlock-button and order events read as their source property. After
     * any call to putPaySourcePath it holds exactly one key: the most recent one.
     */
    private val sourcePath = mutableListOf<String>()

    /**
     * Replaces the path with key. If the list already holds just this key, the method returns
     * without clearing and re-adding. For example, a path of ["homepage_card_click"] followed by
     * putPaySourcePath("homepage_record_click") becomes ["homepage_record_click"].
     */
    fun putPaySourcePath(key: String) {
        if (sourcePath.size == 1 && sourcePath.contains(key))
            return
        sourcePath.clear()
        sourcePath.add(key)
    }


    /**
     * Last known sources for the three VIP events that report one: the renew-payment click, the
     * VIP center click and the keep-popup events. Each value starts empty and is overwritten by
     * the click methods that lead into those screens; nothing here resets it.
     */
    object VipSourceHolder {
        var mPayClickVipRenewSource: String = ""
        var mVipCenterClickSource: String = ""
        var mVipKeepPopupSource: String = ""

        /**
         * Each of the three setters turns a null source into an empty string, so the fields read
         * by the VIP events are never null.
         */
        fun putVipKeepPopupSource(source: String?) {
            mVipKeepPopupSource = source ?: ""
        }

        fun putVipCenterClickSource(source: String?) {
            mVipCenterClickSource = source ?: ""
        }

        fun putPayClickVipRenewSource(source: String?) {
            mPayClickVipRenewSource = source ?: ""
        }
    }

    //region 支付点
    object PayPointTracker {
        /**
         * Pay-point values keyed by the exact property name they are sent under. Entries stay
         * until clearPayPoint is called, so points set during one purchase flow are still attached
         * to later pay events until someone clears them.
         */
        private val payPoints = mutableMapOf<String, String?>()
        /**
         * Drops every stored pay point. Until second_source is stored again, upLoadPayPointEvent
         * then adds nothing.
         */
        fun clearPayPoint() {
            payPoints.clear()
        }

        // Levels 2 to 5 are stored under their own keys; other levels are ignored
        fun putPayPoint(sourceType: Int, source: String?) {
            // A null source for a known level stores a null value instead of removing the key. The
            // upload step then skips it because it adds only non-empty values: putPayPoint(3, "x")
            // followed by putPayPoint(3, null) leaves third_source unsent. Levels other than 2 to
            // 5, such as 1 or 6, fall through the when and change nothing.
            when (sourceType) {
                2 -> payPoints["second_source"] = source
                3 -> payPoints["third_source"] = source
                4 -> payPoints["fourth_source"] = source
                5 -> payPoints["bazi_mix_second_source"] = source
            }
        }

        // Pay points are only attached when a second-level source is present
        fun upLoadPayPointEvent(builder: ClickEvent.Builder) {
            // Only second_source is checked here. If second_source is "a" and third_source is "b",
            // both are added; if second_source is missing or empty, a stored third_source is left
            // out as well.
            if (payPoints["second_source"].isNullOrEmpty()) {
                return
            }
            // Goes through every stored key, bazi_mix_second_source included, and puts each
            // non-empty value on the caller's builder under its own key. The builder is changed in
            // place; building and logging stay with the calling event method.
            for ((k, v) in payPoints) {
                if (!v.isNullOrEmpty()) {
                    builder.putCustomProperty(k, v)
                }
            }
        }

    }

    //endregion
    private val callingSources = SparseArray<String?>()

    // Setting a source level clears every deeper level
    fun putCallingSource(sourceType: SourceType, key: String) {
        // Deeper levels are set to null rather than removed, so their keys stay in the array.
        // Overwriting a key that already exists leaves size() and the index order unchanged, so
        // keyAt(i) still matches the positions this loop walks while it writes. Example with keys
        // 0, 1 and 2 stored: setting ordinal 1 nulls key 2 and keeps key 0.
        for (i in 0 until callingSources.size()) {
            if (callingSources.keyAt(i) > sourceType.ordinal) {
                callingSources.put(callingSources.keyAt(i), null)
            }
        }
        // This runs after the loop, and the loop clears only keys strictly greater than the
        // ordinal, so the level being set is never wiped. Shallower levels keep their earlier
        // values, and a connect event then reports them next to the newest key at this level.
        callingSources.put(sourceType.ordinal, key)
    }

    /**
     * Exposure of the connect entry view. The page title goes through putScanPageTitle, while the
     * module is passed as the raw $module custom property.
     */
    fun scanConnectEnter() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putScanPageTitle("连麦入口").putCustomProperty("\$module", "connect_enter_view").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the same conjecture_view module value as scanForConjecture but sends no element name,
     * so only their titles tell the two exposures apart.
     */
    fun scanAskAI() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putScanPageTitle("问问AI页曝光").putCustomProperty("\$module", "conjecture_view").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the submit button of the ask edit page. Module and title are set through
     * putModuleName and putTitle rather than as custom properties, and no source state changes.
     */
    fun clickConjectureEditBtn() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_edit_btn").putTitle("问问编辑页提交按钮").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * blockFlag and blockTitle are sent as given, nulls included. Many other methods here replace
     * a null argument with an empty string before putting it.
     */
    fun clickAskMainBtn(blockFlag: String?, blockTitle: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_inpage_click").putTitle("问问AI内页点击")
                    .putCustomProperty("block_flag", blockFlag)
                    .putCustomProperty("block_title", blockTitle)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the same title as clickAskMainBtn but the module conjecture_click, which
     * clickEventForConjecture also uses. Reports have to rely on the title or the block properties
     * to separate these events.
     */
    fun clickEventForAskAiDetail(blockFlag: String?, blockTitle: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_click").putTitle("问问AI内页点击")
                    .putCustomProperty("block_flag", blockFlag)
                    .putCustomProperty("block_title", blockTitle)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Exposure of the ask edit page, with the module sent as a custom property and the title as
     * the scan page title.
     */
    fun scanSubmitAskQuestion() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putScanPageTitle("问问编辑页曝光").putCustomProperty("\$module", "conjecture_edit_view").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the direct ask-teacher button. Only the module and title are sent.
     */
    fun clickAskTeacherBtn() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_teacher_click").putTitle("直接问老师点击")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }


    /**
     * Click on the teacher guide card shown after payment. It carries no arguments and updates no
     * source value.
     */
    fun clickAfterTeacherCard() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("after_teacher_card").putTitle("支付后问老师引导卡片").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the homepage VIP renewal reminder popup. Its click counterpart below also
     * records the renew source.
     */
    fun scanHomepageContinueVipReminderPopups() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "homepage_continuevipreminder_popups_view").putCustomProperty("\$title", "首页续费会员提醒弹窗曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the renew action of the homepage reminder popup. The element name is a fixed
     * string, not an argument.
     */
    fun clickHomepageContinueVipReminderPopups() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_continuevipreminder_popups_click")
                    .putCustomProperty("\$title", "首页续费会员提醒弹窗点击").putCustomProperty("\$element_name", "续费")
                    .build().logConvertJson()
            // Recorded after the click is logged, inside the same try. If the builder chain
            // throws, the renew source keeps its older value, and clickEventForOrderVipRenewPay
            // later reports that older source.
            VipSourceHolder.putPayClickVipRenewSource("homepage_continuevipreminder_popups_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the value card guide card shown after payment, with module and title only.
     */
    fun clickAfterValueCard() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("after_value_card").putTitle("支付后超值卡引导卡片").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the value card bottom navigation, with module and title only.
     */
    fun clickValueCardNavigate() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("value_card_navigate_click").putTitle("超值卡底部导航").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the fortune resource slot at the bottom of the value card, with module and title
     * only.
     */
    fun clickValueCardYunshi() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("value_card_yunshi_click").putTitle("超值卡运势底部资源位").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Click on the report resource slot at the bottom of the value card, with module and title
     * only.
     */
    fun clickValueCardDetail() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("value_card_detail_click").putTitle("超值卡报告底部资源位").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the value card mask. The module is a custom property and the title is the scan
     * page title.
     */
    fun scanValueCardMask() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "value_card_mask_view").putScanPageTitle("超值卡蒙版曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Click on the unlock action of the value card mask. It sends no price or pay source, unlike
     * the order events.
     */
    fun clickValueCardMask() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("value_card_mask_click").putTitle("超值卡蒙版解锁").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the small label in the fortune module that leads to the value card.
     */
    fun clickValueCardGuide() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("value_card_guide_click").putTitle("运势模块小标签").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the private chat button, with module and title only.
     */
    fun clickPrivateChatBtn() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("private_chat_btn").putTitle("私密沟通按钮点击").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the bottom resource slot of a tool page.
     */
    fun clickToolBottom() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("tool_bottom_click").putTitle("底部资源位").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the floating figure shown on tool pages.
     */
    fun clickToolBuddhist() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("tool_buddhist_click").putTitle("悬浮小和尚").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the teacher guide label inside a report module.
     */
    fun clickToolGuideTeacher() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("tool_guide_teacher_click").putTitle("报告模块引导老师小标签").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the bottom navigation shown after a tool result.
     */
    fun clickToolNavigate() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("tool_navigate_click").putTitle("工具后项底部导航").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the assistant contact card shown after a VIP payment.
     */
    fun clickVipAfterWechatCard() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("vip_after_wechat_card").putTitle("支付会员后助理微信卡片点击").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * pageName becomes the element name exactly as given, null included.
     */
    fun clickMyRenewVipRemindCard(pageName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "my_continuevip_remindercard_click")
                    .putCustomProperty("\$title", "我的_续费VIP提醒卡片")
                    .putCustomProperty("\$element_name", pageName)
                    .build().logConvertJson()
            // Stores this card's module as the renew source so that a following renew payment is
            // attributed to it. A throw earlier in the try skips this step.
            VipSourceHolder.putPayClickVipRenewSource("my_continuevip_remindercard_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the popup that intercepts leaving the app. The title is sent as the $title
     * custom property.
     */
    fun scanExitAppInterceptPopupsView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "exitapp_intercept_popups_view")
                    .putCustomProperty("\$title", "退出app拦截弹窗曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click inside the exit intercept popup. pageName is the element name and may be null.
     */
    fun clickExitAppInterceptPopups(pageName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "exitapp_intercept_popups_click")
                    .putCustomProperty("\$title", "退出app拦截弹窗点击")
                    .putCustomProperty("\$element_name", pageName)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the traffic popup for a calculation the user has paid for. The unpaid counterpart
     * below differs only in module and title.
     */
    fun clickPayExitCalravioInterceptPopups(pageName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "pay_exitcesuan_interceptpopups_click")
                    .putCustomProperty("\$title", "已购测算页导量微信弹窗点击")
                    .putCustomProperty("\$element_name", pageName)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the traffic popup for a calculation the user has not paid for. pageName is sent
     * unchanged as the element name.
     */
    fun clickNoPayExitCalravioInterceptPopups(pageName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "nonpay_exitcesuan_interceptpopups_click")
                    .putCustomProperty("\$title", "未购测算页导量微信弹窗点击")
                    .putCustomProperty("\$element_name", pageName)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the paid calculation traffic popup, paired with the click above.
     */
    fun scanPayExitCalravioInterceptPopups() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "pay_exitcesuan_interceptpopups_view")
                    .putCustomProperty("\$title", "已购测算页导量微信弹窗曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the unpaid calculation traffic popup, paired with its click.
     */
    fun scanNoPayExitCalravioInterceptPopups() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "nonpay_exitcesuan_interceptpopups_view")
                    .putCustomProperty("\$title", "未购测算页导量微信弹窗曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }
    }

    /**
     * Homepage exposure, with the module and title as custom properties.
     */
    fun scanHomepage() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "homepage_view").putCustomProperty("\$title", "首页曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Chat window exposure. A null curAskNumber is sent as an empty element name rather than as
     * null.
     */
    fun scanForChatView(curAskNumber: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "chat_view").putCustomProperty("\$element_name", curAskNumber ?: "")
                    .putScanPageTitle("老师聊天窗曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the connection timing page.
     */
    fun scanForChatConnecting() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "chat_connecting").putScanPageTitle("连线计时页面曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the waiting screen shown while a connection is requested.
     */
    fun scanForAskConnect() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "ask_connect").putScanPageTitle("请求连线耐心等待黑屏曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the ask main page.
     */
    fun scanForAskMain() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "conjecture_index_view").putScanPageTitle("问问主页曝光")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * position is sent twice, as $location and as location, in decimal: position 3 gives "3" under
     * both. is_secure is "1" only when SuperShieldManage.isShieldQiFu() returns true. Only the pay
     * path changes; the calling source levels are left as they were.
     */
    fun clickEventForHomePage(title: String?, position: Int) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_icons_click")
                    .putCustomProperty("\$title", "首页_金刚区")
                    .putCustomProperty("\$element_name", title ?: "")
                    .putCustomProperty("\$location", position.toString())
                    .putCustomProperty("location", position.toString())
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .build().logConvertJson()
            putPaySourcePath("homepage_icons_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the navigation bar of the combined chart page. A null title is passed through
     * unchanged.
     */
    fun clickEventForMixTab(title: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "mix_tab")
                    .putCustomProperty("\$title", "八字紫微双内页导航栏点击")
                    .putCustomProperty("\$element_name", title)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on an element inside the combined chart page. The title is passed through, null
     * included.
     */
    fun clickEventForMixInsideClick(title: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "mix_inside_click")
                    .putCustomProperty("\$title", "八字紫微双内页元素点击")
                    .putCustomProperty("\$element_name", title)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends the card name, or an empty string for null, and then makes this module the pay path.
     */
    fun clickEventForHomePageFortune(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_fortunecard_click")
                    .putCustomProperty("\$title", "首页_今日运势")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("homepage_fortunecard_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the homepage date bar. It leaves the pay path and every other source unchanged.
     */
    fun clickEventForHomePageDate(title: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_dates_click")
                    .putCustomProperty("\$title", "首页_时间条")
                    .putCustomProperty("\$element_name", title ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets both kinds of source after logging. The pay path becomes this module, and THIRD_SOURCE
     * takes it too, which nulls any calling level whose ordinal is above THIRD_SOURCE's.
     */
    fun clickEventForHomePageCard(title: String?, position: Int) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_card_click")
                    .putCustomProperty("\$title", "首页_卡片金刚区")
                    .putCustomProperty("\$element_name", title ?: "")
                    .putCustomProperty("\$location", position.toString())
                    .build().logConvertJson()
            putPaySourcePath("homepage_card_click")
            putCallingSource(SourceType.THIRD_SOURCE, "homepage_card_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Moves the pay path and the SECOND_SOURCE level to this module. Any calling level with a
     * higher ordinal, THIRD_SOURCE included if its ordinal is higher, is nulled, so a card picked
     * earlier no longer shows in connect events.
     */
    fun clickEventForHomePageCeramics(ceramicsTitle: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_ceramics_click")
                    .putCustomProperty("\$title", "首页_瓷片区点击")
                    .putCustomProperty("\$element_name", ceramicsTitle ?: "")
                    .build().logConvertJson()
            putPaySourcePath("homepage_ceramics_click")
            putCallingSource(SourceType.SECOND_SOURCE, "homepage_ceramics_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sends only module and title. It and the homepage clicks that follow it, through the
     * dream-interpretation one, change no source state.
     */
    fun clickEventForHomePageGoodLuck() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_goodluckstick_click").putCustomProperty("\$title", "首页_本日好运签").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the latest report recommendation on the homepage, with module and title only.
     */
    fun clickEventForHomePageLatestReport(){
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_latest_report_click").putCustomProperty("\$title", "首页_最新报告推荐").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage wish entry, with module and title only.
     */
    fun clickEventForHomePageWish() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_wish_click").putCustomProperty("\$title", "首页_本日心愿").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage worship entry, with module and title only.
     */
    fun clickEventForHomePageWorship() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_worship_click").putCustomProperty("\$title", "首页_本日礼拜").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage teacher recommendation, with module and title only.
     */
    fun clickEventForHomePageTeacherRecommend() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_teacher_recommend_click").putCustomProperty("\$title", "首页_本日大师推荐").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage hot question entry, with module and title only.
     */
    fun clickEventForHomePageHotQuestion() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_hotquestion_click").putCustomProperty("\$title", "首页_本日热门问题").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage dream interpretation entry, with module and title only.
     */
    fun clickEventForHomePageDreamInterpretation() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_dream_interpretation_click").putCustomProperty("\$title", "首页_本日解梦").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A null textName becomes an empty element name. After logging, this module becomes the pay
     * path.
     */
    fun clickEventForHomePageSolveWorry(textName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_solve_worry")
                    .putCustomProperty("\$title", "首页_解决烦恼")
                    .putCustomProperty("\$element_name", textName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("homepage_solve_worry")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Adds is_secure and the login flag is_log, each "1" or "0". It then sets the pay path and the
     * FIRST_SOURCE level, which nulls every calling level whose ordinal is above FIRST_SOURCE's.
     */
    fun clickEventForHomeRecord(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_record_click")
                    .putCustomProperty("\$title", "首页_档案")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .putCustomProperty("is_log", if (MsgHandler.getMsgHandler().isLogin) "1" else "0")
                    .build().logConvertJson()
            putPaySourcePath("homepage_record_click")
            putCallingSource(SourceType.FIRST_SOURCE, "homepage_record_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage tool entry. It sets the pay path after logging.
     */
    fun clickEventForHomeMyTool(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_mytool_click")
                    .putCustomProperty("\$title", "首页_我的工具")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("homepage_mytool_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage chart entry. It sets the pay path to its own module.
     */
    fun clickEventForHomeMyZW(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_elrevan_click")
                    .putCustomProperty("\$title", "首页_我的紫微")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("homepage_elrevan_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage blessing entry. It has no element name and sets the pay path.
     */
    fun clickEventForHomeQFT() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_blessing_click")
                    .putCustomProperty("\$title", "首页_祈福台").build().logConvertJson()
            putPaySourcePath("homepage_blessing_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Click on the user's records on the "mine" page. A null name becomes an empty element name.
     */
    fun clickEventForMyRecord(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "my_record_click").putCustomProperty("\$title", "我的_我的记录").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Makes this module the source for all three VIP events: the center click, the keep popup and
     * the renew payment. The pay path is not touched.
     */
    fun clickEventForMyAvatar(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "my_avatar_click").putCustomProperty("\$title", "头像").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            VipSourceHolder.putVipCenterClickSource("my_avatar_click")
            VipSourceHolder.putVipKeepPopupSource("my_avatar_click")
            VipSourceHolder.putPayClickVipRenewSource("my_avatar_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the personal center, with the name or an empty string as the element name.
     */
    fun clickEventForMyCenter(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "my_center_click").putCustomProperty("\$title", "个人中心").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the navigation bar of the "mine" page.
     */
    fun clickEventForMyNavigate(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "my_navigate_click").putCustomProperty("\$title", "我的_导航条").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the VIP center entry of the "mine" page. It updates the pay path but not
     * VipSourceHolder, so VIP events keep whichever source was set earlier.
     */
    fun clickEventForMyVipCenter(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "my_vip_center_click")
                    .putCustomProperty("\$title", "我的_会员中心")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("my_vip_center_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on an unlock or convert button. goodsName is sent as given. source is the current pay
     * path rendered by listJointToStringExt, and the apply block adds the stored pay points to the
     * same builder before build.
     */
    fun clickEventForBtnIconClick(goodsName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "btn_icon_click")
                    .putCustomProperty("\$title", "解锁、转化按钮点击")
                    .putCustomProperty("\$goods_name", goodsName)
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .putCustomProperty("source", sourcePath.listJointToStringExt(""))
                    .apply { PayPointTracker.upLoadPayPointEvent(this) }
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Nothing is sent when payCallbackModel is null, because the event is built only inside let.
     * sku_good_id uses the pay point id when there is one, otherwise the joined product ids
     * (products A and B give "A,B"), and an empty string only when joining fails. The goods name
     * comes from resolveGoodName. Like the unlock click, this event carries the pay path and the
     * pay points.
     */
    fun clickEventForOrderPay(payCallbackModel: PayCallbackModel?) {
        try {
            if (!isSendLog())
                return
            payCallbackModel?.let { pCB ->
                AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "order_click")
                        .putCustomProperty("\$title", "支付按钮点击")
                        .putCustomProperty("\$goods_name", resolveGoodName(pCB) ?: "")
                        .putCustomProperty("sku_good_id", pCB.payPointModel?.id ?: joinProductIds(pCB) ?: "")
                        .putCustomProperty("\$goods_price", pCB.price().toString())
                        .putCustomProperty("\$order_id", pCB.payOrderModel?.orderId ?: "")
                        .putCustomProperty("good_original_price", pCB.originPrice().toString())
                        .putCustomProperty("coupon_id", pCB.couponModel?.id ?: "")
                        .putCustomProperty("\$pay_price", pCB.finalPayPrice.toString())
                        .putCustomProperty("name", "立即支付")
                        .putCustomProperty("\$element_type", "3")
                        .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                        .putCustomProperty("source", sourcePath.listJointToStringExt(""))
                        .apply { PayPointTracker.upLoadPayPointEvent(this) }
                        .build().logConvertJson()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Order click from a web page. Compared with clickEventForOrderPay, it uses goodName without
     * the subject fallback and sku_good_id without the product-id fallback. It also sends no
     * is_secure and no pay points, and adds uniCode and uniApp as last_appid and last_channel.
     */
    fun clickEventForOrderPayH5Online(payCallbackModel: PayCallbackModel?, uniCode: String?, uniApp: String?) {
        try {
            if (!isSendLog())
                return
            payCallbackModel?.let { pCB ->
                AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "order_click")
                        .putCustomProperty("\$title", "支付按钮点击")
                        .putCustomProperty("\$goods_name", pCB.goodName ?: "")
                        .putCustomProperty("sku_good_id", pCB.payPointModel?.id ?: "")
                        .putCustomProperty("\$goods_price", pCB.price().toString())
                        .putCustomProperty("\$order_id", pCB.payOrderModel?.orderId ?: "")
                        .putCustomProperty("good_original_price", pCB.originPrice().toString())
                        .putCustomProperty("coupon_id", pCB.couponModel?.id ?: "")
                        .putCustomProperty("\$pay_price", pCB.finalPayPrice.toString())
                        .putCustomProperty("name", "立即支付")
                        .putCustomProperty("last_appid", uniCode)
                        .putCustomProperty("last_channel", uniApp)
                        .putCustomProperty("\$element_type", "3")
                        .putCustomProperty("source", sourcePath.listJointToStringExt(""))
                        .build().logConvertJson()
            }
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Sent only when payParams is present and its priceProductId equals "vip_renew"; any other
     * product, or a null model, sends nothing. source is the renew source left by the last
     * renew-related click, and is_vip is added only for VIP users, never as "0".
     */
    fun clickEventForOrderVipRenewPay(payCallbackModel: PayCallbackModel?) {
        try {
            if (!isSendLog())
                return
            payCallbackModel?.run {
                if (payParams?.priceProductId == "vip_renew") {
                    AnalyticsManager
                            .getInstance()
                            .addEventClick().putCustomProperty("\$module", "order_continue_vip_click")
                            .putCustomProperty("\$title", "支付页面续费会员按钮点击")
                            .putCustomProperty("sku_good_id", payPointModel?.id ?: "")
                            .putCustomProperty("\$order_id", payOrderModel?.orderId ?: "")
                            .putCustomProperty("source", EventTracker.VipSourceHolder.mPayClickVipRenewSource)
                            .apply {
                                if (PlusNetManager.isVip()) putCustomProperty("is_vip", "1")
                                PayPointTracker.upLoadPayPointEvent(this)
                            }.build().logConvertJson()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Comma-separated product ids of the order, or null if reading them fails
    private fun joinProductIds(payCallbackModel: PayCallbackModel?): String? {
        // Any Throwable while reading the products makes the result null. The caller then falls
        // back to an empty sku_good_id.
        return try {
            // Each id is appended with a leading comma, so products A and B build ",A,B" before
            // the first character is cut.
            var ids = ""
            val products = payCallbackModel?.payParams?.products
            if (products != null) {
                for (product in products) {
                    // product.id is turned into text by string concatenation, so a null id shows
                    // up as the text null inside the list.
                    ids = ids + "," + product.id
                }
            }
            if (ids.isNotEmpty()) {
                // Removes only the leading comma. With no products, or null products, nothing was
                // appended and the value stays empty.
                ids = ids.substring(1)
            }
            ids
        } catch (e: Throwable) {
            null
        }
    }

    /**
     * Uses goodName when it is non-null and non-empty, otherwise the order subject. Both can be
     * null, and callers replace a null result with an empty string.
     */
    private fun resolveGoodName(payCallbackModel: PayCallbackModel?): String? {
        return if (!payCallbackModel?.goodName.isNullOrEmpty()) {
            payCallbackModel?.goodName
        } else {
            payCallbackModel?.payOrderModel?.subject
        }
    }

    /**
     * Bottom navigation click. It adds the login flag is_log and changes no source state.
     */
    fun clickEventForBottomNavigation(
            titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "bottom_click")
                    .putCustomProperty("\$title", "底部导航栏点击")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("is_log", if (MsgHandler.getMsgHandler().isLogin) "1" else "0")
                    .build().logConvertJson()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the ask navigation bar. A null title becomes an empty element name.
     */
    fun clickEventForConjecture(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_click").putTitle("测测导航栏点击").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Click on an ask icon. statusName is the element name, with an empty string for null.
     */
    fun clickEventForConjectureIcon(statusName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_icons_click").putTitle("问问金刚区点击").putCustomProperty("\$element_name", statusName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on an ask hot question, with module and title only.
     */
    fun clickEventForConjectureQuestion() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_question_click").putTitle("问问热门问题点击").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the ask activity feed, with module and title only.
     */
    fun clickEventForConjectureDetail() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("conjecture_detail_click").putTitle("问问求问动态").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the teacher retention popup. A null name becomes an empty element name.
     */
    fun clickEventForTeacher(teacherName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "teacher_click").putCustomProperty("\$title", "老师弹窗挽留页").putCustomProperty("\$element_name", teacherName ?: "")
                    .build().logConvertJson()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of a teacher page. serverId is sent under service_id, with an empty string for
     * null.
     */
    fun scanEventForTeacherView(serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "teacher_view")
                    .putCustomProperty("\$title", "老师页曝光")
                    .putCustomProperty("service_id", serverId ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the teacher collection page, with the teacher name as the element name.
     */
    fun clickEventForTeacherSet(teacherName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "teacher_set_click").putCustomProperty("\$title", "老师集合页点击").putCustomProperty("\$element_name", teacherName ?: "")
                    .build().logConvertJson()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Search box click. The title goes under fromsource, not under $element_name.
     */
    fun clickEventForSearch(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "search_click").putCustomProperty("\$title", "搜索框").putCustomProperty("fromsource", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Search query event. The typed text is sent under text, with an empty string for null.
     */
    fun clickEventForSearchText(text: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager
                    .getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "searchtext_click")
                    .putCustomProperty("\$title", "搜索词查询")
                    .putCustomProperty("text", text ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Hot recommendation card click. serverId is stored under location, not under an id property.
     */
    fun clickEventForSearchCardHot(serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "searchcard_click")
                    .putCustomProperty("\$title", "热门推荐卡片查询")
                    .putCustomProperty("location", serverId ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Click on the user's messages. Like the search click, it puts the name under fromsource.
     */
    fun clickEventForMessage(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("mymessge_click").putTitle("我的消息").putCustomProperty("fromsource", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage free ask-teacher entry. It updates the pay path only, not the calling
     * source levels.
     */
    fun clickEventForHomeAskTeacher(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_ask_teacher_click").putCustomProperty("\$title", "首页_自由问老师").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("homepage_ask_teacher_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage hot Q&A. No source state changes.
     */
    fun clickEventForHomeHotAsk(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_ask_question_click").putCustomProperty("\$title", "首页_热门问答").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on a homepage recommendation. serverId is sent as banner_id, with an empty string for
     * null.
     */
    fun clickEventForHomeRecommend(serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_recommend_click").putCustomProperty("\$title", "首页_推荐").putCustomProperty("banner_id", serverId ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage almanac entry, with module and title only.
     */
    fun clickEventForHomeAlc() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_calendar_click").putCustomProperty("\$title", "首页_黄历").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage lot entry, with the title as the element name.
     */
    fun clickEventForHomeHDX(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_garratix_click").putCustomProperty("\$title", "首页_黄大仙灵签").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage horoscope entry, with the title as the element name.
     */
    fun clickEventForHomeXZYC(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_constellation_click").putCustomProperty("\$title", "首页_星座运程").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the homepage chart fortune card, with no arguments and no source update.
     */
    fun clickEventForHomeBzFortune() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_bazi_fortunecard_click").putCustomProperty("\$title", "首页_八字_今日运势").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Click on the homepage featured report. It sends both the title and serverId, the latter as
     * banner_id.
     */
    fun clickEventForHomeFeatured(titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_featured_click")
                    .putCustomProperty("\$title", "首页_精选测算报告")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("banner_id", serverId ?: "")
                    .build().logConvertJson()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the homepage navigation bar.
     */
    fun clickEventForHomeNavigate(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "homepage_navigate_click").putCustomProperty("\$title", "首页_导航条").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the more-tools page. The category name goes under category and the title under
     * $element_name, each with an empty string for null.
     */
    fun clickEventForMoreTool(categeryName: String?, titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "more_tool_click")
                    .putCustomProperty("\$title", "更多工具二级页面点击")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("category", categeryName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click inside the chart page. titleNmae is the element name, with an empty string for null.
     */
    fun clickEventForBz(titleNmae: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "bazi_click").putCustomProperty("\$title", "八字排盘内页").putCustomProperty("\$element_name", titleNmae ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click inside the chart page, with the title as the element name.
     */
    fun clickEventForZw(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "elrevan_click").putCustomProperty("\$title", "紫微斗数内页").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the chart page.
     */
    fun scanEventForBzView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "bazi_view").putCustomProperty("\$title", "八字排盘页曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the chart page.
     */
    fun scanEventForZwView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "elrevan_view").putCustomProperty("\$title", "紫微斗数页曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * The caller's pageId is the module, and after logging it also becomes the pay path. A null
     * bean sends nothing and leaves the path unchanged. $element_type is "5" only when contentType
     * equals "internal-url" and "2" otherwise. bean.sort is sent as location, so sort 4 gives "4",
     * and bean.content is sent as banner_id.
     */
    fun clickEventForCeModel(pageId: String, blockTitle: String, block_flag: String, bean: AdContentModel?) {
        try {
            if (!isSendLog())
                return
            if (bean == null) return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", pageId)
                    .putCustomProperty("block_title", blockTitle)
                    .putCustomProperty("block_flag", block_flag)
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .putCustomProperty("\$title", bean.trackPoint ?: "")
                    .putCustomProperty("\$element_name", bean.title)
                    .putCustomProperty("\$element_type", if (bean.contentType == "internal-url") "5" else "2")
                    .putCustomProperty("location", bean.sort.toString())
                    .putCustomProperty("banner_id", bean.content ?: "")
                    .putCustomProperty("is_log", if (MsgHandler.getMsgHandler().isLogin) "1" else "0")
                    .build().logConvertJson()
            putPaySourcePath(pageId)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click inside the hand and face reading page.
     */
    fun clickEventForPalmistry(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "palmistry_click").putCustomProperty("\$title", "手面相内页").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click inside the tarot page.
     */
    fun clickEventForTarot(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "tarot_click").putCustomProperty("\$title", "塔罗占卜内页").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click inside the lot page.
     */
    fun clickEventForStick(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "stick_click").putCustomProperty("\$title", "灵签阁内页").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click inside the dream interpretation page.
     */
    fun clickEventForZG(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "zhougong_click").putCustomProperty("\$title", "周公解梦内页").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Exposure of the lot page.
     */
    fun scanEventForStickView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "stick_view").putCustomProperty("\$title", "灵签阁曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * source is whatever the last center-leading click stored. Only the avatar and unify-bottom
     * clicks set it here, so it stays empty until one of them runs.
     */
    fun clickEventForVipCenter(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "vip_center_click")
                    .putCustomProperty("\$title", "会员中心页")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("source", VipSourceHolder.mVipCenterClickSource)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sends no $title, only the module, popups_name and the element name. Both arguments are
     * passed through as given, nulls included.
     */
    fun clickEventForVipPopupsClick(popupsName: String?, titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "vip_popups_click")
                    .putCustomProperty("popups_name", popupsName)
                    .putCustomProperty("\$element_name", titleName)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the VIP center page.
     */
    fun scanEventForVipCenter() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "vip_center_view").putCustomProperty("\$title", "会员中心曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of a VIP popup. It carries the popup name and the login flag is_log.
     */
    fun scanEventForVipPopupsView(popupsName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "vip_popups_view")
                    .putCustomProperty("popups_name", popupsName)
                    .putCustomProperty("is_log", if (MsgHandler.getMsgHandler().isLogin) "1" else "0")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the join-VIP button. A null title becomes an empty element name.
     */
    fun clickEventForVipBtn(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "vip_btn_click").putCustomProperty("\$title", "加入会员按钮点击").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the pay action of the retention popup, with a fixed element name. source is the
     * keep-popup source set by the avatar or unify-bottom click.
     */
    fun clickVipKeepPopup() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "vip_keep_popup_click")
                    .putCustomProperty("\$title", "会员中心_挽留弹窗点击")
                    .putCustomProperty("\$element_name", "支付")
                    .putCustomProperty("source", VipSourceHolder.mVipKeepPopupSource)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the retention popup. It reports the same keep-popup source as its click.
     */
    fun scanVipKeepPopup() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "vip_keep_popup_view")
                    .putCustomProperty("\$title", "会员中心_挽留弹窗曝光")
                    .putCustomProperty("source", VipSourceHolder.mVipKeepPopupSource)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads the first three calling levels by ordinal. A level never set, or nulled by
     * putCallingSource when a shallower level changed, is sent as null. isLock becomes "1" or "0",
     * and titleName and serverId are sent as given.
     */
    fun clickEventForCalling(isLock: Boolean, titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "unify_teacher_connect_click")
                    .putCustomProperty("\$title", "专人解读按钮")
                    .putCustomProperty("source", callingSources[SourceType.FIRST_SOURCE.ordinal])
                    .putCustomProperty("second_source", callingSources[SourceType.SECOND_SOURCE.ordinal])
                    .putCustomProperty("third_source", callingSources[SourceType.THIRD_SOURCE.ordinal])
                    .putCustomProperty("is_lock", if (isLock) "1" else "0")
                    .putCustomProperty("\$element_name", titleName)
                    .putCustomProperty("server_id", serverId)
                    .build()
                    .logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same three calling source levels as the connect click, with no lock flag, title or server
     * id.
     */
    fun clickEventForTeacherFind() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "unify_teacher_search_click")
                    .putCustomProperty("\$title", "找老师按钮")
                    .putCustomProperty("source", callingSources[SourceType.FIRST_SOURCE.ordinal])
                    .putCustomProperty("second_source", callingSources[SourceType.SECOND_SOURCE.ordinal])
                    .putCustomProperty("third_source", callingSources[SourceType.THIRD_SOURCE.ordinal])
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Nothing happens for users who are not VIP: no event is sent and all three VIP sources keep
     * their old values. For VIP users, the event is logged first and then the center, keep-popup
     * and renew sources all become this module.
     */
    fun clickUnifyVipBottom() {
        try {
            if (!isSendLog())
                return
            if (PlusNetManager.isVip()) {
                AnalyticsManager.getInstance().addEventClick()
                        .putCustomProperty("\$module", "unify_vip_bottom_click")
                        .putCustomProperty("\$title", "底部进入会员中心按钮")
                        .build().logConvertJson()
                VipSourceHolder.putVipCenterClickSource("unify_vip_bottom_click")
                VipSourceHolder.putVipKeepPopupSource("unify_vip_bottom_click")
                VipSourceHolder.putPayClickVipRenewSource("unify_vip_bottom_click")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Checked first by every tracking method here. While it returns true, each method goes on to
     * build its event. Returning false would stop all of them, and would also stop the source
     * updates those methods make after logging.
     */
    fun isSendLog(): Boolean {
        return true
    }

    /**
     * Message interaction event. uid is sent as from_uid, and from_uid_type is one of two fixed
     * labels chosen by isTeacher.
     */
    fun clickForImSend(uid: String?, isTeacher: Boolean) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putModuleName("im_send")
                    .putCustomProperty("from_uid", uid)
                    .putCustomProperty("from_uid_type", if (isTeacher) "老师" else "用户")
                    .putTitle("消息互动")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * IM errors are logged as click events under the im_push module. The error text goes under
     * extra, with an empty string for null.
     */
    fun imErrorLog(error: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "im_push")
                    .putCustomProperty("\$title", "IM")
                    .putCustomProperty("extra", error ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }


    /**
     * Click on the wish merit value entry. It sets the pay path after logging.
     */
    fun clickEventForWishFuDe(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "wish_fude_integral_click")
                    .putCustomProperty("\$title", "心愿_福德值").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("wish_fude_integral_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the wish blessing entry. It sets the pay path.
     */
    fun clickEventForWishQFT() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "wish_myblessing_click")
                    .putCustomProperty("\$title", "心愿_祈福台").build().logConvertJson()
            putPaySourcePath("wish_myblessing_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on a consult banner. serverId is sent as banner_id, and this module becomes the pay
     * path.
     */
    fun clickEventForYQWBanner(titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_banner_click").putCustomProperty("\$title", "咨询_banner").putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("banner_id", serverId ?: "")
                    .build().logConvertJson()
            putPaySourcePath("yiqiwen_banner_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on a consult teacher card. serverId is sent as server_id, and the pay path is updated.
     */
    fun clickEventForYQWTeacherCard(titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_teacher_card_click").putCustomProperty("\$title", "咨询_老师卡片").putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("server_id", serverId ?: "")
                    .build().logConvertJson()
            putPaySourcePath("yiqiwen_teacher_card_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on a consult user review. Unlike the banner and card clicks, it leaves the pay path
     * unchanged.
     */
    fun clickEventForYQWVoiceUser(titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_voiceofuser_click").putCustomProperty("\$title", "咨询_用户心声").putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("server_id", serverId ?: "").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Click on a consult recommended teacher. It also leaves the pay path unchanged.
     */
    fun clickEventForYQWTeacherRecommend(titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_teacher_recommend_click").putCustomProperty("\$title", "咨询_推荐老师").putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("server_id", serverId ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on a consult list entry. serverId is sent as server_id, and the pay path is updated.
     */
    fun clickEventForYQWClassicIst(titleName: String?, serverId: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_classic_ist_click").putCustomProperty("\$title", "咨询_经典榜单").putCustomProperty("\$element_name", titleName ?: "")
                    .putCustomProperty("server_id", serverId ?: "")
                    .build().logConvertJson()
            putPaySourcePath("yiqiwen_classic_ist_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on a consult category. It sets the pay path to its module.
     */
    fun clickEventForYQWType(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_classify_click")
                    .putCustomProperty("\$title", "咨询_分类")
                    .putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
            putPaySourcePath("yiqiwen_classify_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the consult floating button, with module and title only.
     */
    fun clickEventForYQWSuspendBtn() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "yiqiwen_suspen_btn_click")
                    .putCustomProperty("\$title", "咨询_悬浮按钮").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Click inside the horoscope chart page.
     */
    fun clickEventForConstellation(titleName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "constellation_click").putCustomProperty("\$title", "星座排盘内页").putCustomProperty("\$element_name", titleName ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click that leads to the consult order after login, with module and title only.
     */
    fun clickForRegisterConsult() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("register_consult_click").putTitle("登录后去咨询订单").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the order popup shown after login.
     */
    fun scanForRegisterPopupsView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "register_popups_view").putScanPageTitle("登录后订单弹窗").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the blessing main page.
     */
    fun sendQFTMainView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "qifutai_view")
                    .putCustomProperty("\$title", "祈福台首页曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


    /**
     * Exposure of the review request popup.
     */
    fun scanHighPraiseUps() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "high_praise_ups").putScanPageTitle("好评弹窗曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the review request popup.
     */
    fun clickHighPraiseUps() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("high_praise_ups_click").putTitle("好评弹窗点击").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the popup shown after a new install.
     */
    fun scanForNewPopup() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "download_popup_view").putScanPageTitle("新安装弹窗曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Click on the popup shown after a new install.
     */
    fun clickForNewPopup() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putModuleName("download_popup_click").putTitle("新安装弹窗点击").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Ask exposure with the title as the element name. It shares the conjecture_view module with
     * scanAskAI.
     */
    fun scanForConjecture(conjectureTitle: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "conjecture_view").putCustomProperty("\$element_name", conjectureTitle ?: "").putScanPageTitle("测测问问曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of the ask result page.
     */
    fun scanForConjectureResultView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan().putCustomProperty("\$module", "conjecture_result_view").putScanPageTitle("问问结果页曝光").build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()

        }

    }

    /**
     * Click on the connect action on the ask result page, with the content title as the element
     * name.
     */
    fun clickEventForAskResult(contentTitle: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick().putCustomProperty("\$module", "conjecture_result_connect_click").putCustomProperty("\$title", "问问结果页连线点击")
                    .putCustomProperty("\$element_name", contentTitle ?: "")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Exposure of an offering detail page. propName is sent as given, null included.
     */
    fun sendQFTPropDetailView(propName: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance()
                    .addEventScan()
                    .putCustomProperty("\$module", "gongpin_view")
                    .putCustomProperty("\$title", "供品详情页")
                    .putCustomProperty("\$element_name", propName)
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Codes missing from the table, such as 4 or 6, fall to the else branch and are sent with that
     * branch's value. The category is sent separately from the offering name.
     */
    fun sendQFTPropDialogUseClick(category: Int, name: String?) {
        try {
            if (!isSendLog())
                return
            // offering category code to its display name
            val cateStr = when (category) {
                1 -> "花"
                2 -> "果"
                3 -> "香"
                5 -> "水杯"
                7 -> "屏风"
                9 -> "蜡烛"
                10 -> "牲礼"
                11 -> "糕礼"
                else -> ""
            }
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "qifutai_gongpin_use_click")
                    .putCustomProperty("\$element_name", name)
                    .putCustomProperty("category", cateStr)
                    .putCustomProperty("\$title", "使用供品按钮点击")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same table as the use click, but here the category name itself is the element name, because
     * there is no item name.
     */
    fun sendQFTMainClick(category: Int) {
        try {
            if (!isSendLog())
                return
            val cateStr = when (category) {
                1 -> "花"
                2 -> "果"
                3 -> "香"
                5 -> "水杯"
                7 -> "屏风"
                9 -> "蜡烛"
                10 -> "牲礼"
                11 -> "糕礼"
                else -> ""
            }
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "qifutai_click")
                    .putCustomProperty("\$element_name", cateStr)
                    .putCustomProperty("\$title", "祈福台首页元素点击")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Offering selection click. It sends the item name and the category name from the same table.
     */
    fun sendQFTPropChooseClick(category: Int, name: String?) {
        try {
            if (!isSendLog())
                return
            val cateStr = when (category) {
                1 -> "花"
                2 -> "果"
                3 -> "香"
                5 -> "水杯"
                7 -> "屏风"
                9 -> "蜡烛"
                10 -> "牲礼"
                11 -> "糕礼"
                else -> ""
            }
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "qifutai_gongpinselect_click")
                    .putCustomProperty("\$element_name", name)
                    .putCustomProperty("category", cateStr)
                    .putCustomProperty("\$title", "供品选择页元素点击")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the startup popup. timeStr is the element name, data.content is banner_id,
     * data.id is turned into block_flag text and data.title is block_title.
     */
    fun sendStartDialogView(timeStr: String, data: BCData) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "universalpopups_view")
                    .putCustomProperty("\$title", "通用弹窗曝光")
                    .putCustomProperty("\$element_name", timeStr)
                    .putCustomProperty("banner_id", data.content)
                    .putCustomProperty("block_flag", data.id.toString())
                    .putCustomProperty("block_title", data.title)
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the startup popup. It fills the same properties as the exposure, so the two events
     * pair up by banner_id and block_flag.
     */
    fun sendStartDialogClick(timeStr: String, data: BCData) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "universalpopups_click")
                    .putCustomProperty("\$title", "通用弹窗点击")
                    .putCustomProperty("\$element_name", timeStr)
                    .putCustomProperty("banner_id", data.content)
                    .putCustomProperty("block_flag", data.id.toString())
                    .putCustomProperty("block_title", data.title)
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Exposure of the launch screen, with is_secure only.
     */
    fun sendStartPhotoView() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventScan()
                    .putCustomProperty("\$module", "mmc_launch_view")
                    .putCustomProperty("\$title", "启动页曝光")
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the launch screen, with is_secure only.
     */
    fun sendStartPhotoClick() {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance().addEventClick()
                    .putCustomProperty("\$module", "mmc_launch_click")
                    .putCustomProperty("\$title", "启动页点击")
                    .putCustomProperty("is_secure", if (SuperShieldManage.isShieldQiFu()) "1" else "0")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Click on the gift use button. name is passed as given.
     */
    fun sendQFTPropGiftUseClick(name: String?) {
        try {
            if (!isSendLog())
                return
            AnalyticsManager.getInstance()
                    .addEventClick()
                    .putCustomProperty("\$module", "libao_use_click")
                    .putCustomProperty("\$element_name", name)
                    .putCustomProperty("\$title", "礼包使用按钮点击")
                    .build().logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * category is nullable here; null takes the else branch just like an unknown code.
     */
    fun sendQFTPropDialogBuyClick(category: Int?, name: String?, number: String?) {
        try {
            if (!isSendLog())
                return
            val cateStr = when (category) {
                1 -> "花"
                2 -> "果"
                3 -> "香"
                5 -> "水杯"
                7 -> "屏风"
                9 -> "蜡烛"
                10 -> "牲礼"
                11 -> "糕礼"
                else -> ""
            }
            // The builder is kept in a variable so that number can be added conditionally before
            // build, instead of as part of one chain.
            val event = AnalyticsManager.getInstance()
                    .addEventClick()
            event.putCustomProperty("\$module", "qifutai_gongpin_convert_click")
                    .putCustomProperty("\$element_name", name)
                    .putCustomProperty("category", cateStr)
                    .putCustomProperty("\$title", "购买供品按钮点击")
            // number is added only when it is non-null and non-empty. Otherwise the event has no
            // number property at all.
            if (!number.isNullOrEmpty()) {
                event.putCustomProperty("number", number)
            }
            event.build()
                    .logConvertJson()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
