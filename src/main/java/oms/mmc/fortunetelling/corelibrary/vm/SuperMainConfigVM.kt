/*
 * Runs the home screen's startup and login setup, acting on the activity returned by
 * getAppCompatActivity and doing nothing when that is null. configData is the cold-start entry
 * point. It starts device, channel, almanac and cache setup, runs a database and cache step
 * through the IO helpers, and starts order, VIP and price syncs. It then calls
 * uploadUserTagsAndInfo and handleLoginStatusChange(true). It also registers a lifecycle-bound
 * receiver whose login results go to liveLoginStatus and, for results 1 or 2, rerun
 * handleLoginStatusChange(false). One-off server calls are guarded by preference flags, which the
 * nested callback classes write once a call succeeds.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import app.account.AccountApi
import app.almanac.AlmanacStore
import app.almanac.GarraTixHelper
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import app.bridge.ServiceBridge
import app.core.BroadcastUtils
import com.velviria.talvavan.login.http.TalvavanUserInFo
import com.umeng.message.PushAgent
import com.umeng.message.api.UPushTagCallback
import com.umeng.message.common.inter.ITagManager
import dailytask.contract.DayTaskPresenter
import dailytask.contract.TaskPresenter
import dailytask.contract.TaskView
import app.database.DatabaseManager
import app.dramevex.FortunePayFragment
import app.http.callback.JsonCallback
import app.http.callback.StringCallback
import app.http.SimpleResponseListener
import app.http3.ApiResponse
import app.login.MsgHandler
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.CbgConfigurator
import oms.mmc.centerservice.manage.CouponAllManage
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.ServiceMessageManage
import oms.mmc.centerservice.manage.SuperAgreementManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.centerservice.manage.pay.LJSuperPayResultManage
import oms.mmc.centerservice.manage.pay.OrderMigrationService
import oms.mmc.centerservice.manage.pay.PayManager
import oms.mmc.centerservice.manage.pay.PayOrderSyncManage
import oms.mmc.centerservice.toufang.ChannelAdDispatch
import oms.mmc.centerservice.util.DeviceRegistrationCheck
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.DaoUtils
import oms.mmc.fortunetelling.baselibrary.util.PreferenceUtils
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs
import oms.mmc.lib_im.manage.IMUserManage
import oms.mmc.meirixiuxing.bean.DayTask
import oms.mmc.util.AlmanacManager
import oms.mmc.util.TrackingIdManager as Fxz365Api
import oms.mmc.util.MmkvStore
import analytics2.OnlineParamManager
import org.json.JSONObject
import app.push3.PushFacade
import storage.SdkManager
import analytics.tracking2.EventTracker
import app.elvevex.cache.ElveVexCacheInitializer
import oms.mmc.fortunetelling.baselibrary.util.NotifyPrefs
import oms.mmc.fortunetelling.corelibrary.notify.RemindReceiver
import oms.mmc.fortunetelling.corelibrary.activity.newest.SuperMainActivity
import oms.mmc.push.lock.ScreenLockAgent
import oms.mmc.push.lock.handler.IActivityObserver

class SuperMainConfigVM: BaseSuperXViewModel() {
    /**
     * Starts at 0 and is only written from the login broadcast callback in configData, so
     * observers see each result LoginManage.dealLoginBR reports.
     */
    val liveLoginStatus = MutableLiveData(0)
    /**
     * Each call starts OrderMigrationService and registers another receiver, so the code expects
     * one call per home activity.
     */
    fun configData() {
        getAppCompatActivity()?.let { activity ->
            DeviceRegistrationCheck.check(activity)
            ChannelAdDispatch.uploadActive()
            ChannelAdDispatch.uploadDaysStay()
            ElveVexCacheInitializer.initBaseElveVexInfo(activity)
            AlmanacStore.initBelneTorData(BaseLingJiApplication.getApp())
            AlmanacManager.getInstance().initOrRefreshAlmanacData()
            GarraTixHelper.initGarraTix(BaseLingJiApplication.getApp())
            // The DatabaseManager instance is requested before the DaoUtils cache write; both are
            // awaited one after the other inside this single doUILaunch block.
            doUILaunch {
                doIOAsyncAndAwaitX {
                    DatabaseManager.getInstance(BaseLingJiApplication.getApp())
                }
                doIOAsyncAndAwaitX {
                    // Writes the built-in package list under "main_zalroren_base_taocan_data" as a
                    // first-time cache, so the screen has data before any network response
                    // arrives.
                    DaoUtils.saveCacheDataFirst("main_zalroren_base_taocan_data",
                        "{\"status\":1,\"content\":{\"data\":[{\"packageid\":\"1\",\"packagename\":\"套餐一\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；一缕清香沟通天地，传递我们的思念；供上苹果，期望亲人平平安安；敬上一杯果酒，期望亲人生活甜甜蜜蜜。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/cdn.example\\/sacrifice\\/8616a90740c39b92d6f7ace9e3612aa7.png\",\"category\":\"0\",\"data\":[{\"productname\":\"苹果\",\"price\":\"0.00\",\"content\":\"供上苹果，期望亲人平平安安；\",\"productid\":\"8\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/7c3fa01d8134a27c7548d87fc3eda1ed.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"果酒\",\"price\":\"0.00\",\"content\":\"敬上一杯果酒，期望亲人生活甜甜蜜蜜\",\"productid\":\"9\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/ae90085f3724dae23ddaa7895c49165b.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"},{\"productname\":\"白菊花\",\"price\":\"0.00\",\"content\":\"白菊花象征着纯洁高尚，寄托着亲人们的缅怀思念之情；\",\"productid\":\"6\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/fc033e0519b46f1d2f4a53c24d82b4c1.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"清香\",\"price\":\"0.00\",\"content\":\"一缕清香沟通天地，传递我们的思念；\",\"productid\":\"7\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/1852a608ac12ade61821168f84b70a3b.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"}]},{\"packageid\":\"2\",\"packagename\":\"套餐二\",\"price\":\"980.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱；思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成；白酒一杯供奉天地先人。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/cdn.example\\/sacrifice\\/f51c5716c9dc243d1fafe1d177d917e0.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白百合\",\"price\":\"0.00\",\"content\":\"白百合象征纯洁、庄严、纯洁的爱，代表生者对另一个世界亲人的爱\",\"productid\":\"10\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/a5511c18a86a4c8680e5cad8cd2dc513.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"思念香\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"11\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/23fc4d20f3d2ab363019214309419f4c.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"橙子\",\"price\":\"0.00\",\"content\":\"思念香一缕沟彼岸两端，鲜橙一盘寓意心想事成\",\"productid\":\"12\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/f669d3eeb3a4fb6e253365ddf05945dc.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"白酒\",\"price\":\"0.00\",\"content\":\"白酒一杯供奉天地先人\",\"productid\":\"13\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/722436a434d07553d71cf75bafb03928.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]},{\"packageid\":\"3\",\"packagename\":\"套餐三\",\"price\":\"1980.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合的祭祀爱人、亲人的花朵之一，寓意美好，情感真挚。平安香祈愿天地，愿彼岸两端的人都能够平平安安；香蕉寓意福果硕硕，好运连连；红酒供奉天地神明祖宗先人，祈求以后的生活更加美好。\",\"count\":\"10\",\"packagepic\":\"http:\\/\\/cdn.example\\/sacrifice\\/f5ae02d5bd32ae216ee0b655d3d7b8b2.png\",\"category\":\"1\",\"data\":[{\"productname\":\"白康乃馨\",\"price\":\"0.00\",\"content\":\"白康乃馨寓意真情纯洁、吾爱永在，是最适合的祭祀爱人、亲人的花朵之一，寓意美好，情感真挚\",\"productid\":\"14\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/f01e89794620613b9fae82bc823da020.png\",\"count\":\"1\",\"categoryid\":\"2\",\"categoryname\":\"花\"},{\"productname\":\"平安香\",\"price\":\"0.00\",\"content\":\"平安香祈愿天地，愿彼岸两端的人都能够平平安安\",\"productid\":\"15\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/71b655a5d59f59f593bc97dd6c254855.png\",\"count\":\"1\",\"categoryid\":\"4\",\"categoryname\":\"香\"},{\"productname\":\"香蕉\",\"price\":\"0.00\",\"content\":\"香蕉寓意福果硕硕，好运连连\",\"productid\":\"16\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/b274b99f09834c4b8957e4f8aa6912ad.png\",\"count\":\"1\",\"categoryid\":\"3\",\"categoryname\":\"果\"},{\"productname\":\"红酒\",\"price\":\"0.00\",\"content\":\"红酒供奉天地神明祖宗先人，祈求以后的生活更加美好\",\"productid\":\"17\",\"productpic\":\"http:\\/\\/cdn.example\\/sacrifice\\/764b50b01be9951aaec3a5dcc602680a.png\",\"count\":\"1\",\"categoryid\":\"5\",\"categoryname\":\"酒\"}]}],\"version\":\"1.00\"}}")
                }
            }
            // Both requests pass empty callbacks, so nothing in this view model uses their
            // results.
            OnlineParamManager.getInstance().requestOnlineData(FortunePayFragment.APP_ID) {
            }
            SuperAgreementManage.requestAgreement(activity) {
            }
            InstallTimeManage.updateUserRecord()
            // The daily fortune reminder, as the settings switch it on.
            if (NotifyPrefs.getYuChengNotification(activity)) {
                RemindReceiver.remind(activity)
            }
            // Started on every configData call, whatever the login state.
            activity.startService(Intent(activity, OrderMigrationService::class.java))
            // The push lock screen (oms/mmc/push/lock), once for the application; the home shell is the last screen to close.
            if (ScreenLockAgent.getApplication() !== activity.application) {
                ScreenLockAgent.init(activity.application, IActivityObserver { SuperMainActivity::class.java }, FortunePayFragment.APP_ID)
            }
            VipManage.syncVipOrder(activity, false)
            PayManager.updatePrice(activity, true)
            // The upload comes before handleLoginStatusChange(true). With isAppStart true, that
            // call skips the order resync and the broadcast that only follow a login change.
            uploadUserTagsAndInfo()
            handleLoginStatusChange(true)
            // The receiver is tied to the activity's lifecycle. The two VIP actions first refresh
            // the shield status. Every received broadcast, the VIP ones included, is then handed
            // to LoginManage.dealLoginBR, which decides whether to report a login result.
            SuperIntentManage.registerBRForLifecycleOwner(activity, activity, IntentFilter().apply {
                addAction("mmc.talvavan.login.action")
                addAction("lj_action_vip_status_change")
                addAction("lj_action_vip_sale_card_status_change")
            }) { context, intent ->
                when(intent?.action) {
                    "lj_action_vip_status_change", "lj_action_vip_sale_card_status_change" -> {
                        SuperShieldManage.refreshShieldStatus()
                    }
                    else -> {

                    }
                }
                LoginManage.dealLoginBR(context, intent) {
                    // Every reported value is published. Only 1 or 2 rerun the login handling,
                    // with isAppStart false, so the order resync and the state resets happen. Any
                    // other value only updates the LiveData.
                    liveLoginStatus.value = it
                    if (it == 1 || it == 2) {
                        handleLoginStatusChange(false)
                    }
                }
            }
        }
    }

    /**
     * Three independent steps. Push tags are sent only for a logged-in user whose tag flag is
     * unset. The push device info is sent once a non-empty device token exists. The token refresh
     * runs on every call, even when logged out.
     */
    fun uploadUserTagsAndInfo() {
        getAppCompatActivity()?.let { activity ->
            if (MsgHandler.getMsgHandler().isLogin()) {
                //当前用户标签未上传时，上传用户设备标签
                if (!(PreferenceUtils.get(activity, "dramevex_push_user_tag", false) as Boolean)) {
                    // The "dramevex_push_user_tag" flag is stored only when the callback reports
                    // success, so a failed tag upload is tried again on the next call.
                    PushAgent.getInstance(activity).tagManager.addTags(UPushTagCallback<ITagManager.Result> { isSuccess, _ ->
                        if (isSuccess) {
                            // Runs only from the success callback. The tags sent are today's date,
                            // a gender string and a birth-year string. The birthday is turned from
                            // seconds into milliseconds before formatting, and a null birthday is
                            // passed to longToStr as null.
                            PreferenceUtils.put(activity, "dramevex_push_user_tag", true)
                        }
                    }, SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4),
                        "性别：" + MsgHandler.getMsgHandler().userInFo.gender,
                        "出生年：" + SuperDateManage.longToStr(MsgHandler.getMsgHandler().userInFo?.birthday?.let { it * 1000L } ?: kotlin.run { null }, SuperDateManage.DATE_FORMAT_TYPE_4))
                }
            }
            //用户推送设备信息未上传，上传推送设备信息接口
            if (PushFacade.getDeviceToken(activity)?.isNotEmpty() == true) {
                // The "haUpload" flag is written before the request and whatever its outcome
                // (PushInfoCallback ignores the response), so this upload is attempted at most
                // once per install while the flag stays set.
                if (!(PreferenceUtils.get(activity, "haUpload", false) as Boolean)) {
                    PreferenceUtils.put(BaseLingJiApplication.getContext(), "haUpload", true)
                    DrameVexApi.getInstance().pushUserInfoData(PushInfoCallback())
                }
            }

            // A false refresh result logs the user out. The login screen opens only when exitLogin
            // reports success, so a failed logout leaves the user where they are.
            MsgHandler.getMsgHandler().handleRefreshToken(activity) {
                if (!it) {
                    LoginManage.exitLogin(activity) { b, _ ->
                        if (b) {
                            MsgHandler.getMsgHandler().msgClick.goLogin(activity)
                        }
                    }
                }
            }
        }
    }

    /**
     * Uploads the account info, then waits for the ltv id. Once it arrives, the id is saved and
     * the code branches on the login state at that moment, not at call time. A logged-in user's
     * ids are stored and two tracking events are logged. Otherwise a visitor id is requested and
     * stored.
     */
    fun requestLtvAndUploadInfo(context: Context) {
        // 首页上传用户信息
        AccountApi.uploadInfo(context)
        // 获取ltvId
        Fxz365Api.getInstance().requestLtvid(context) { ltvId ->
            SdkManager.getManager().saveLtvId(ltvId)
            if (MsgHandler.getMsgHandler().isLogin()) {
                SdkManager.getManager().saveAppUserId(MsgHandler.getMsgHandler().userId)
                SdkManager.getManager().saveUserCenterId(MsgHandler.getMsgHandler().userInFo.userCenterId)
                EventTracker.getInstance().userLink()
                    .putAppUserId(MsgHandler.getMsgHandler().userInFo.userId)
                    .putPhone(MsgHandler.getMsgHandler().userInFo.phone)
                    .build().logConvertJson()
                // The birthday is sent in milliseconds as a string: a stored value of 5 becomes
                // "5000". Gender is sent as its string form, with the current push device token,
                // which may be null.
                EventTracker.getInstance().userAdd().putAppUserId(MsgHandler.getMsgHandler().userInFo.userId)
                    .putPhoneNumber(MsgHandler.getMsgHandler().userInFo.phone)
                    .putUserName(MsgHandler.getMsgHandler().userInFo.nickName)
                    .putUserBirthday((MsgHandler.getMsgHandler().userInFo.birthday * 1000).toString() + "")
                    .putUserGender(MsgHandler.getMsgHandler().userInFo.gender.toString() + "")
                    .putUserTokenUmeng(PushFacade.getDeviceToken(context))
                    .build().logConvertJson()
            } else {
                // Visitor path: the callback's id is stored as the center id and the app user id
                // is cleared.
                Fxz365Api.getInstance().requestVisitor(context) { saveVisitorCenterId(it) }
            }
        }
    }

    /**
     * An empty app user id marks the visitor state. centerId may be null and is passed through as
     * it is.
     */
    private fun saveVisitorCenterId(centerId: String?) {
        SdkManager.getManager().saveAppUserId("")
        SdkManager.getManager().saveUserCenterId(centerId)
    }

    /**
     * isAppStart is true only from configData. Login-change calls pass false, which adds the order
     * resync, the broadcast and the state resets, and drops the start-time route extra.
     */
    fun handleLoginStatusChange(isAppStart: Boolean) {
        getAppCompatActivity()?.let { activity ->
            if (MsgHandler.getMsgHandler().isLogin()) {
                var obj: Any?
                MsgHandler.getMsgHandler().userInFo?.run {
                    // The key is per user: user id 42 reads "42syncuser". A missing, non-string or
                    // empty value sends the sync request again. SyncUserCallback writes "success",
                    // which stops further requests for that user.
                    obj =
                        PreferenceUtils.get(activity, "${userId}syncuser", "")
                    if (obj as? String == null || obj.toString().isEmpty()) {
                        DrameVexApi.getInstance()
                            .requsetSyncUser(this, SyncUserCallback(activity, this))
                    }
                    // "CHANGE_USERID_KEY" has no user id in it. Once ChangeUserIdCallback stores
                    // true, the change request is not sent again for any account on this device.
                    obj =
                        PreferenceUtils.get(activity, "CHANGE_USERID_KEY", false)
                    if (!(obj as Boolean)) {
                        DrameVexApi.getInstance()
                            .RequestChangeUserId(userId, ChangeUserIdCallback(activity))
                    }
                    SuperShieldManage.let {
                        // Both checks receive true only when the shield manager does not report
                        // the qifu feature as shielded.
                        ScorePrefs.checkASO(activity, !it.isShieldQiFu())
                        ScorePrefs.checkScore(activity, !it.isShieldQiFu())
                    }
                    // The presenter gets a view whose methods do nothing, so the daily-task start
                    // logic runs without any screen updates.
                    DayTaskPresenter(EmptyDayTaskView(), activity).start()
                    VipManage.updateVipSaleCardStatus(activity, true)
                    ARouteServices.getARouteServiceForMDMain()?.syncOrder()
                    // These steps run only after a login change, not at cold start. They resync
                    // paid orders, notify record-list listeners when the sync succeeds, and clear
                    // the "dramevex_new_prize_show" value.
                    if (!isAppStart) {
                        BroadcastUtils.sendGoCalleRelBroadcast(activity)
                        PayOrderSyncManage.orderSync(activity) { success, _ ->
                            if (success == true) {
                                LJUserManage.notifyRecordModelListChange(activity, true)
                            }
                        }
                        // Reached only after a login change. The order-sync callback notifies
                        // listeners only when success is exactly true; false or null leaves them
                        // alone.
                        PreferenceUtils.put(activity, "dramevex_new_prize_show", "")
                    }
                }
            }
            // Runs on every login change, including logout, because it sits outside the logged-in
            // check.
            if (!isAppStart) {
                MmkvStore.put(activity, "key_unlock_compass_skin_status", "")
            }
            // From here on, the steps run whether or not a user is logged in.
            requestLtvAndUploadInfo(activity)
            // 获取订单列表
            com.velviria.belnetor.util.PayManager.getInstance().getPayOrder(activity)
            CbgConfigurator.configCBG(ServiceBridge())
            SuperShieldManage.refreshShieldStatus()
            CouponAllManage.refreshCouponData(activity)
            ServiceMessageManage.requestSystemUnReadMessageCount()
            LJSuperPayResultManage.resetResultPay()
            // 获取跳转类型
            val mainAction = activity.intent?.getStringExtra("extra_key_main_action")
            // The launch intent's route extra is used only at app start, so it is not acted on
            // again after a later login change.
            val aRouterType = (if (isAppStart) mainAction else null)
            IMUserManage.checkGoUserOrTeacher(activity,
                aRouterType
            ) {
                // A true result finishes the home activity. A false result refreshes IM user data
                // only at app start and does nothing after a login change.
                if (it) {
                    activity.finish()
                } else if (isAppStart) {
                    IMUserManage.refreshIMUserData(true)
                }
            }
        }

    }

    /**
     * Marks the "syncuser" value for this user id once the sync call is accepted.
     */
    class SyncUserCallback(val activity: AppCompatActivity, val userInFo: TalvavanUserInFo): StringCallback() {
        override fun onSuccess(response: ApiResponse<String>) {
            PreferenceUtils.put(activity, "${userInFo.userId}syncuser", "success")
        }

        override fun onError(response: ApiResponse<String>) {
            // Reads the raw error body as JSON. Only code 300035 is stored as success, like a
            // normal success. A null or non-JSON body or a missing code throws, the exception is
            // printed, and the value stays unset, so the sync is sent again on the next login
            // check.
            try {
                val jsonObject =
                    JSONObject(response.rawResponse.body()?.string())
                val code: Int = jsonObject.getInt("code")
                if (code == 300035) {
                    PreferenceUtils.put(activity, "${userInFo.userId}syncuser", "success")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Stores the device-wide flag only on success, so after a failure handleLoginStatusChange
     * sends the request again.
     */
    class ChangeUserIdCallback(val activity: AppCompatActivity): SimpleResponseListener<String>() {
        override fun onSuccess(result: String) {
            super.onSuccess(result)
            PreferenceUtils.put(activity, "CHANGE_USERID_KEY", true)
        }
    }

    /**
     * The response is ignored; the "haUpload" flag it could have set is already written before the
     * request is made.
     */
    class PushInfoCallback : JsonCallback<String>() {
        override fun onSuccess(response: ApiResponse<String>?) {
        }
    }

    /**
     * Every method is empty, so DayTaskPresenter can run from this view model without an attached
     * screen.
     */
    class EmptyDayTaskView: TaskView {
        override fun setPresenter(presenter: TaskPresenter) {
        }

        override fun showOnPrizeFinishDialog(status: Int, point: Int) {
        }

        override fun startLoadDialog() {
        }

        override fun closeLoadDialog() {
        }

        override fun refreshGiftStatus(status: Int) {
        }

        override fun refreshHeartValue(point: Int) {
        }

        override fun refrestData(dataList: List<DayTask>) {
        }
    }
}
