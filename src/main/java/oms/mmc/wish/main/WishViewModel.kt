/*
 * Backs a wish and prayer home screen by holding LiveData for the merit count, the prayer count
 * text, a rolling notice message, ad-slot data, login state, festival text and three red-dot
 * counts. configData wires in two push sources: a broadcast receiver and a FortuneCounterView
 * callback registered with LittleMonkFacade. Both feed into updateFDNum, updateQFNum,
 * updateRuleNum and requestFestivalData, while the request methods fill the same LiveData from
 * PlusNetManager and report through optional callbacks. Red-dot state is kept in MmkvStore flags
 * that goUI sets and refreshDotNums reads. configData should run first, because it loads resultNum
 * and creates the receiver that onCleared unregisters.
 */
package oms.mmc.wish.main

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData
import app.login.MsgHandler
import java.util.Calendar
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.StyleManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.util.RatingManager
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.util.MmkvStore
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.fortunetelling.pray.qifutai.util.BuddhaDataManage
import oms.mmc.fortunetelling.pray.qifutai.util.QifuNavigator
import oms.mmc.gongdebang.rankintro.RankIntroActivity
import oms.mmc.dramevex.plug.R
import oms.mmc.mine.oldgift.MineOldGiftActivity
import router.facade.LittleMonkFacade
import router.facade.RouteNavigator
import obtain.FortuneCounterView

class WishViewModel : BaseSuperXViewModel() {

    /**
     * 祈福数量
     */
    private var qfPrayedNum: Int = 0

    /**
     * 还愿数量
     */
    private var qfVotiveNum: Int = 0

    /**
     * Count shown on the daily practice dot once that entry has been visited. It is loaded from
     * MmkvStore in configData and changed only through updateRuleNum, which writes it back.
     */
    private var resultNum: Int = 0

    /**
     * Kept so onCleared can unregister it; it stays null until configData runs.
     */
    private var receiver: BroadcastReceiver? = null

    /**
     * 福德数量
     */
    val mFDNumber = MutableLiveData<String>("")

    /**
     * 祈福数量
     */
    val mQFNumber = MutableLiveData<String>("")

    /**
     * 是否更新祈福信息
     */
    val mIsNeedUpdateQFNumber = MutableLiveData<Boolean>(false)

    /**
     * 祈福信息
     */
    val mNotificationMsg = MutableLiveData<String>("")

    /**
     * 广告位数据
     */
    val mCSList = MutableLiveData<List<Any>?>()

    /**
     * 是否已经登录
     */
    val mLoginStatus = MutableLiveData<Boolean>(false)

    /**
     * 祈福打点数量
     */
    val mQFDotNum = MutableLiveData<Int>(0)

    /**
     * 福德打点数量
     */
    val mFDBDotNum = MutableLiveData<Int>(0)

    /**
     * 每日修行打点数据
     */
    val mRuleDotNum = MutableLiveData<Int>(0)

    /**
     * Set by requestFestivalData to either the today format or the days-remaining format.
     */
    val mFestivalStr = MutableLiveData<String>("")

    fun configData() {
        val filter = IntentFilter().apply {
            addAction("dramevex_xuwish_broadcast")
            addAction("mmc.talvavan.login.action")
            addAction(Intent.ACTION_DATE_CHANGED)
            addAction("lj_action_wish_main_fudenum_update")
        }

        // Each branch is picked by the intent action, and an intent with any other action does
        // nothing.
        receiver = SuperIntentManage.registerBroadcastReceiver(activity, filter) { _, intent ->
            when (intent?.action) {
                "dramevex_xuwish_broadcast" -> {

                    // Appends to the current message instead of replacing it, so an existing "A"
                    // plus an extra "B" becomes "AB".
                    val buffer = StringBuffer()
                    mNotificationMsg.value?.let {
                        buffer.append(it)
                    }
                    intent?.getStringExtra("makestrcast")?.let {
                        buffer.append(it)
                    }
                    mNotificationMsg.value = buffer.toString()
                }
                "mmc.talvavan.login.action" -> {
                    // Only a login broadcast whose package extra equals this app's package name
                    // triggers a merit reload; broadcasts for other packages are ignored.
                    if (activity?.packageName == intent?.getStringExtra("talvavan_login_pkg")) {
                        //检测是否需要重新请求
                        requestFDNumber()
                    }
                }
                // A day change alters the days-until-festival count, so the festival text is
                // fetched again.
                Intent.ACTION_DATE_CHANGED -> {
                    requestFestivalData()
                }
                "lj_action_wish_main_fudenum_update" -> {
                    // 更新祈福数量
                    mIsNeedUpdateQFNumber.value = true
                }


            }

        }

        // Every callback hops to the UI thread through ThreadPoolManager before touching LiveData,
        // because LiveData.setValue must run on the main thread.
        LittleMonkFacade.registerCallMeiRiXiuXingMainView(object : FortuneCounterView {
            override fun setFuDeZhi(p0: Int) {
                ThreadPoolManager.runOnUiThread(activity) {
                    updateFDNum(p0)
                }
            }

            override fun addFuDeZhi(p0: Int) {
                ThreadPoolManager.runOnUiThread(activity) {
                    // Adds to the number currently displayed, so "120" plus 5 gives 125; if the
                    // text is not numeric, such as the loading text, the addition is skipped.
                    mFDNumber.value?.toIntOrNull()?.let {
                        val num = it + p0
                        updateFDNum(num)
                    }
                }
            }

            override fun setObtainNumber(p0: Int) {
                ThreadPoolManager.runOnUiThread(activity) {
                    updateRuleNum(p0)
                }
            }

            override fun addObtainNumer() {
                ThreadPoolManager.runOnUiThread(activity) {
                    // Increments relative to resultNum, which also persists the new value and
                    // refreshes the daily practice dot.
                    updateRuleNum(resultNum + 1)
                }
            }

            override fun addQiFuNumber(p0: Int) {
                ThreadPoolManager.runOnUiThread(activity) {
                    updateQFNum(qfPrayedNum + p0, qfVotiveNum)
                }
            }

            override fun addHaiYuanNumber(p0: Int) {
                ThreadPoolManager.runOnUiThread(activity) {
                    updateQFNum(qfPrayedNum, qfVotiveNum + p0)
                }
            }

            override fun guideUser(p0: Int) {
            }
        })

        // Read after the listeners are set up but before refreshDotNums, which uses it for the
        // daily practice dot.
        resultNum = MmkvStore.getIntData("kv_lj_wish_result_num", 0)
        refreshDotNums()
    }

    override fun onCleared() {
        // Releases the receiver created in configData before the base class clears.
        SuperIntentManage.unRegisterBroadcastReceiver(activity, receiver)
        super.onCleared()
    }

    /**
     * Each dot is 1 until its visited flag is saved, then 0. The daily practice dot shows
     * resultNum after a visit, so with resultNum 3 it shows 3 once visited and 1 before. Passing
     * true recomputes only the daily practice dot.
     */
    fun refreshDotNums(all: Boolean = false) {
        if (!all) {
            // 个人祈福
            mQFDotNum.value = if (MmkvStore.getBoolData("kv_lj_wish_is_go_wodeqifu", false)) 0 else 1
            // 福德榜
            mFDBDotNum.value = if (MmkvStore.getBoolData("kv_lj_wish_is_go_fudebang", false)) 0 else 1
        }
        mRuleDotNum.value = if (MmkvStore.getBoolData("kv_lj_wish_is_go_meirixiuxing", false)) resultNum else 1
    }

    fun onDealViewShow() {
        updateLoginStatus()
    }

    fun updateLoginStatus() {
        // Login state is read from MsgHandler here; goUI checks LoginManage.
        mLoginStatus.value = MsgHandler.getMsgHandler().isLogin
    }

    fun requestFestivalData() {
        // If the service lookup returns null, or the callback gives no data or no calendar,
        // mFestivalStr keeps its previous text.
        ARouteServices.getARouteServiceForHL()?.getNextFestivalData(activity) {
            if (it != null) {
                val dateRes = it.calendar
                if (dateRes != null) {
                    // A result of 0 selects the today format; for example, 3 fills the other
                    // format with the title and "3".
                    val dayNum = DateUtil.absOffsetDays(Calendar.getInstance(), dateRes)
                    if (dayNum == 0) {
                        mFestivalStr.value = activity?.getString(R.string.lj_service_format_festival_today, it.title.toString())
                    } else {
                        mFestivalStr.value = activity?.getString(R.string.lj_service_format_festival, it.title.toString(), dayNum.toString())
                    }
                }
            }

        }
    }

    /**
     * Does nothing unless activity is an Activity. Ids 1, 2, 8, 9 and 11 need a login and
     * otherwise show the login tip. Ids 12 and 13 do nothing, and any other id asks the message
     * click handler to log in.
     */
    fun goUI(id: Int) {
        (activity as? Activity)?.let {
            when (id) {
                1 -> {// 我的祈福
                    EventTracker.clickEventForWishFuDe("我的祈福")
                    EventTagUtils.onEvent("V950_qifu_wodeqifu_click")
                    if (LoginManage.isLogin()) {
                        // The flag is saved before navigating so a later refreshDotNums keeps this
                        // dot at 0.
                        MmkvStore.saveData("kv_lj_wish_is_go_wodeqifu", true)
                        mQFDotNum.value = 0
                        QifuNavigator.launchUserGodListActivity(it, 100)
                    } else {
                        LoginManage.showLoginTip(activity)
                    }
                }
                2 -> {// 福德榜
                    EventTracker.clickEventForWishFuDe("福德榜")
                    EventTagUtils.onEvent("V950_qifu_fudebang_click")
                    if (LoginManage.isLogin()) {
                        MmkvStore.saveData("kv_lj_wish_is_go_fudebang", true)
                        mFDBDotNum.value = 0
                        RouteNavigator.sfd_launchRanking(it)
                    } else {
                        LoginManage.showLoginTip(activity)
                    }
                }
                3 -> {// 每日修行
                    EventTracker.clickEventForWishFuDe("每日修行")
                    EventTagUtils.onEvent("V950_qifu_meirixiuxing_click")
                    MmkvStore.saveData("kv_lj_wish_is_go_meirixiuxing", true)
                    // Matches refreshDotNums: after a visit the dot shows resultNum instead of 1.
                    mRuleDotNum.value = resultNum
                    RouteNavigator.gotoMeiRiXiuXing(it)
                }
                4 -> {// 心愿树
                    EventTracker.clickEventForWishFuDe("心愿树")
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_XUYUANSHU, "")
                }
                5 -> {// 点灯阁
                    EventTracker.clickEventForWishFuDe("点灯阁")
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_QIFUMINGDENG, "")
                }
                6 -> {// 藏宝阁
                    EventTracker.clickEventForWishFuDe("藏宝阁")
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_CALLEREL, "")
                }
                7 -> {// 灵签阁
                    EventTracker.clickEventForWishFuDe("灵签阁")
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_NICE_SIGN, "")
                }
                8 -> {// 我的总福德值
                    EventTracker.clickEventForWishFuDe("我的总\u9007")
                    EventTagUtils.onEvent("V950_qifu_wodezongfudezhi_click")
                    if (LoginManage.isLogin()) {
                        RankIntroActivity.launchActivity(it)
                    } else {
                        LoginManage.showLoginTip(activity)
                    }
                }
                9 -> {//祈福台
                    EventTracker.clickEventForWishQFT()
                    EventTagUtils.onEvent("V950_qifu_qifutai_click")
                    if (LoginManage.isLogin()) {
                        SuperIntentManage.openModule(it, ActionConstants.ACTION_QIFUTAI, "")
                    } else {
                        LoginManage.showLoginTip(activity)
                    }
                }
                10 -> {// 节日助手
                    EventTracker.clickEventForWishFuDe("今日提醒")
                    SuperIntentManage.openModule(it, ActionConstants.ACTION_FESTIVAL_HELPER, "")
                }

                11->{// 领取祈福裁
                    if (LoginManage.isLogin()){
                        it.startActivity(Intent(it,MineOldGiftActivity::class.java))
                    }else{
                        LoginManage.showLoginTip(activity)
                    }
                }

                12, 13 -> {
                }

                else -> {
                    // getMsgClick may return null, in which case nothing happens.
                    MsgHandler.getMsgHandler().getMsgClick()?.goLogin(activity)
                }
            }
        }
    }

    /**
     * 检测是否需要获取好评
     */
    private var goodCommentChecked = false
    fun checkGoodComment() {
        // Rating is checked at most once per view model. When the user is not logged in the flag
        // stays false, so a later call can still trigger it.
        val act = (activity as? Activity) ?: return
        if(!goodCommentChecked && MsgHandler.getMsgHandler().isLogin){
            goodCommentChecked = true
            RatingManager.getInstance().checkIsShow(act,false)
        }
    }

    /**
     * 请求福德数量
     */
    fun requestFDNumber(callback: ((Boolean, String?) -> Unit)? = null) {
        // Resets the update flag, zeroes the facade's merit value, pushes resultNum and shows the
        // loading text before any request. Without a user id it shows "0", reports failure with
        // the please-login text and makes no request.
        doUILaunchX {
            mIsNeedUpdateQFNumber.value = false
            LittleMonkFacade.setFuDeZhi(0)
            LittleMonkFacade.setObtainNumber(resultNum)
            mFDNumber.value = getStringForResExt(R.string.qifuzhuye_getting_data)
            if (MsgHandler.getMsgHandler().userId.isNullOrEmpty()) {
                mFDNumber.value = "0"
                callback?.invoke(false, getStringForResExt(R.string.dramevex_please_login))
                return@doUILaunchX
            }
            val result = doIOAsyncAndAwaitX {
                PlusNetManager.requestFDNumber()
            }
            // The fude string is displayed as received but pushed to the facade only if it parses
            // as an Int. On failure the bean message is preferred over the result message.
            val fude = result.bean?.data?.fude
            if (fude != null) {
                fude.toIntOrNull()?.let {
                    LittleMonkFacade.setFuDeZhi(it)
                }
                mFDNumber.value = fude
                callback?.invoke(true, null)
            } else {
                mFDNumber.value = "0"
                callback?.invoke(false, result.bean?.msg ?: result.msg)
            }
        }

    }

    /**
     * 更新福德帖数量
     */
    fun updateFDNum(fdNum: Int) {
        // Persists the number so the stored value tracks what is displayed.
        mFDNumber.value = fdNum.toString()
        MmkvStore.saveData("kv_lj_wish_fude_num", fdNum)

    }


    /**
     * 请求祈福轮播信息
     */
    fun requestQFNotify(callback: ((Boolean, String?) -> Unit)? = null) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX {
                PlusNetManager.requestQFNotify()
            }

            // The texts of all nodes are joined into one message, and the callback fires once.
            // The failure branch runs only when the data list is null.
            result.bean?.content?.data?.also { list ->
                val buffer = StringBuffer()
                // Each node's text is followed by a fixed run of &nbsp markers, so nodes "a" and
                // "b" become "a", the run, "b", the run. This replaces the message, unlike the
                // broadcast branch, which appends.
                list.forEachIndexed { index, node ->
                    buffer.append(node.content).append("&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp")
                }
                //拼接成新闻字符串
                mNotificationMsg.value = buffer.toString()
                callback?.invoke(true, null)
            } ?: kotlin.run {
                callback?.invoke(false, result.msg)

            }
        }
    }


    /**
     * 请求祈福数量
     */
    fun requestQFNumber(callback: ((Boolean, String?) -> Unit)? = null) {
        doUILaunchX {
            val result = doIOAsyncAndAwaitX {
                PlusNetManager.requestQFNumber()
            }

            // A missing or non-numeric total falls back to the fixed values written here. A null
            // content reports failure with the result message.
            result.bean?.content?.let {
                val qfNum = it.total?.prayed?.toIntOrNull() ?: 886256
                val ytNum = it.total?.votive?.toIntOrNull() ?: 386

                updateQFNum(qfNum, ytNum)

                callback?.invoke(true, null)
            } ?: kotlin.run {
                callback?.invoke(false, result.msg)

            }
        }
    }

    /**
     * The raw counts are kept so addQiFuNumber and addHaiYuanNumber can add to them. The text
     * comes from a format resource and is null when activity is null.
     */
    fun updateQFNum(qfNum: Int, ytNum: Int) {
        qfPrayedNum = qfNum
        qfVotiveNum = ytNum
        mQFNumber.value = activity?.getString(R.string.qifu_main_entrance_text, qfPrayedNum.toString(), qfVotiveNum.toString())
    }

    /**
     * Passing true refreshes only the daily practice dot; the other two dots keep their values.
     */
    fun updateRuleNum(rNum: Int) {
        resultNum = rNum
        MmkvStore.saveData("kv_lj_wish_result_num", resultNum)
        refreshDotNums(true)
    }

    /**
     * 预加载祈福台的数据
     */
    fun preloadQFTData() {
        // Returns early when there is no activity. The prop data load starts only after the Buddha
        // data load's await returns.
        doUILaunchX {
            val activity = activity ?: return@doUILaunchX
            val bfData = doIOAsyncAndAwaitX {
                BuddhaDataManage.loadBuddhaData(activity)
            }
            val gongPingProData = doIOAsyncAndAwaitX {
                BuddhaDataManage.loadPropData(activity)
            }
        }
    }

    /**
     * 请求广告位数据
     */
    fun requestCSData(pageId: String) {
        doUILaunchX {
            // Only a non-null list is published, via postValue; code and msg are not used.
            PlusNetManager.requestSuperCeAdData(pageId) { code, dataList, msg ->
                dataList?.let {
                    mCSList.postValue(it)
                }
            }
        }
    }

    /**
     * Chooses the location key by the qifu shield flag.
     */
    val location: String
        get() {
            return if (SuperShieldManage.isShieldQiFu()) "shield-qifu-tab" else "qifu-tab"
        }

    /**
     * Ids 1 to 5 map to local drawables and any other id gives 0; this numbering differs from
     * goUI's, where the wish tree is 4 rather than 2.
     */
    fun getWishPowerIcon(id: Int): Int{
        return when(id){
            1->R.drawable.lj_plug_wish_yonghuzhufu
            2->R.drawable.lj_plug_wish_xuyuanshu
            3->R.drawable.lj_plug_wish_diandengge
            4->R.drawable.lj_plug_wish_callerel
            5->R.drawable.lj_plug_wish_lingqiange
            else -> 0
        }
    }

    /**
     * The URL comes entirely from StyleManage for the given id.
     */
    fun getWishPowerIconUrl(id: Int): String{
        return StyleManage.styleForHomeWishCardImgUrl(id)
    }
}
