/*
 * Binds in-app VIP purchase orders to the logged-in account and keeps the local VIP state in step
 * with the server. An order that cannot be bound yet (no login, or a failed or cancelled bind) is
 * kept under one MMKV key. syncVipOrder binds that stored order, or else asks the server for past
 * VIP orders and binds the first one still in force. A successful bind clears the key, waits a
 * second, optionally syncs orders, then refreshes user info, which in turn refreshes the sale-card
 * status and sends broadcasts. The other helpers give the time left on the VIP term and report
 * usage history by business type.
 */
package oms.mmc.centerservice.manage

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import app.core.AppConfig
import app.http3.ApiResponse
import app.http.callback.StringCallback
import app.login.MsgHandler
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.velviria.talvavan.login.http.TalvavanUserInFo
import java.util.Calendar
import oms.mmc.centerservice.R
import oms.mmc.centerservice.manage.pay.PayOrderSyncManage
import oms.mmc.centerservice.widget.dialog.LJVipBindBackDialog
import oms.mmc.centerservice.widget.dialog.LJVipBindDialog
import oms.mmc.fortunetelling.baselibrary.bean.VipDetailData
import oms.mmc.fortunetelling.baselibrary.bean.VipHistoryRecordBean
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog
import oms.mmc.util.AppUtil
import oms.mmc.util.MmkvStore
import org.json.JSONObject

/**
 * 内购vip管理类
 */
object VipManage {

    /**
     * 找出仍在有效期内的vip订单号
     * */
    private fun findValidVipOrder(
        result: (Boolean, String?, String?) -> Unit,
        it: ResultModel<PayOrderModel>?
    ) {
        // A null result or null list is reported the same way as an empty list.
        it?.list?.apply {
            // An empty order list gets the same false result and recover tip as a null result or
            // null list, so callers see one failure shape.
            if (isEmpty()) {
                result.invoke(false, null, getStringForResExt(R.string.dramevex_drawer_list_vip_recover_tip))
            } else {
                // Orders are checked in list order and the first one still in force wins; later
                // orders are never looked at.
                for (payModel in this) {
                    // Only the first product of each order is read, and its pivot params must be a
                    // JSON string, since the JSONObject constructor throws on anything else.
                    val item = payModel?.products?.list.getListItemExt(0)
                    // Orders whose first product has no pivot params are skipped rather than
                    // counted as expired.
                    item?.pivot?.params?.let { pivotParams ->
                        val params = JSONObject(pivotParams).optString("_duration", "")
                        // A missing or non-numeric _duration becomes 0, so such an order counts
                        // only if its creation stamp is still ahead of now.
                        val orderDuration = params.toLongOrNull() ?: 0L
                        //订单生成时间加上订单有效时长
                        val validTime = DateUtil.dateToStamp(payModel.createdAt, "yyyy-MM-dd HH:mm:ss") + orderDuration
                        val cTime = Calendar.getInstance().timeInMillis
                        //有效时间大于当前时间，才为未过期订单
                        if (validTime > cTime) {
                            result.invoke(true, payModel.orderId, null)
                            // Returning here keeps result from being invoked a second time by the
                            // fall-through failure below.
                            return
                        }
                    }
                }
                //没有未过期的订单
                result.invoke(false, null, getStringForResExt(R.string.dramevex_drawer_list_vip_recover_tip))
            }
        } ?: result.invoke(false, null, getStringForResExt(R.string.dramevex_drawer_list_vip_recover_tip))
    }

    /**
     * 恢复仍在有效期内的vip内购订单号，通过回调返回订单ID
     * */
    private fun recoverVipOrder(context: Context, result: (Boolean, String?, String?) -> Unit) {
        // An account that is already VIP gets the recover tip as a failure, and no network request
        // is made.
        if (LoginManage.isVip()) {
            result.invoke(false, null, getStringForResExt(R.string.dramevex_drawer_list_vip_recover_tip))
            return
        }
        DrameVexApi.getInstance().requestVipList(context) {
            // The order check runs inside the request callback and passes its verdict straight to
            // result.
            findValidVipOrder(result, it)
        }
    }

    /**
     * 处理VIP绑定
     * @param isShowTip    是否显示弹窗提示及加载框
     * @param isSendLog  传递给绑定提示弹窗的日志标记
     * @param afterDoSomething 绑定成功后的回调
     * */
    fun dealBindVip(context: Context?, orderId: String?, isShowTip: Boolean = false, isSendLog:Boolean = false, afterDoSomething: (() -> Unit)? = null) {
        // Nothing happens, and afterDoSomething is not called, when there is no context or no
        // order ID.
        if (context == null || orderId.isNullOrEmpty()) {
            return
        }
        var userinfo = MsgHandler.getMsgHandler()?.userInFo

        if (userinfo == null) {
            // With no user info the order is stored first, so it stays pending whether or not the
            // user follows the login dialogs; no bind request is sent.
            saveUnBindVipOrderId(orderId)
            if (isShowTip) {
                //未登录时弹窗提示登录绑定
                LJVipBindDialog(context, isSendLog) { index, dialog ->
                    when (index) {
                        // Choice 1 of the first dialog opens a second dialog once the first has
                        // closed; choice 2 goes straight to login.
                        1 -> dialog.dismissWith {
                            LJVipBindBackDialog(context, isSendLog) { subIndex, ljTitleDialog ->
                                when (subIndex) {
                                    1 -> {
                                        ljTitleDialog.dismiss()
                                    }
                                    // In the second dialog only choice 2 leads to login; choice 1
                                    // just closes it and leaves the order stored.
                                    2 -> {
                                        ljTitleDialog.dismissWith {
                                            goLogin(context)
                                        }
                                    }
                                }
                            }.showNow()
                        }
                        2 -> dialog.dismissWith {
                            goLogin(context)
                        }
                    }
                }.showNow()
            }
        } else {
            //是否存在未绑定的vip订单
            val hasOrderNoBind = getUnBindVipOrderId().isNotEmpty()
            // userCenterId is used as the bind token when non-empty, otherwise userId.
            val newToken = if (!userinfo.userCenterId.isNullOrEmpty()) userinfo.userCenterId else userinfo.userId
            // The loading dialog is always created, but it is shown and later dismissed only when
            // isShowTip is true.
            val loadingDialog = LoadingDialog(context)
            if (isShowTip) {
                loadingDialog.show()
            }
            DrameVexApi.getInstance().RequestVipBug(orderId, newToken, object : StringCallback() {
                override fun onError(response: ApiResponse<String>?) {
                    super.onError(response)
                    // For a finishing context the handler stops here, so no dialog appears and the
                    // order ID is not stored.
                    if (AppUtil.isFinishing(context)) {
                        return
                    }
                    // With tips a failure offers retry or cancel; without tips the order is stored
                    // silently.
                    if (isShowTip) {
                        loadingDialog.dismiss()
                        //绑定失败
                        SuperDialogManage.showContentDialog(
                            context,
                            getStringForResExt(R.string.dramevex_vip_unlock_tip_three),
                            { isRight, titleDialog ->
                                titleDialog.dismissWith {
                                    // Retry calls dealBindVip again with the same arguments, so
                                    // each further failure shows this dialog again; cancel stores
                                    // the order.
                                    if (isRight) {
                                        //再次尝试绑定
                                        dealBindVip(context, orderId, isShowTip, isSendLog,afterDoSomething)
                                    } else {
                                        //取消则记录为未绑定的vip订单
                                        saveUnBindVipOrderId(orderId)
                                    }
                                }
                            },
                            getStringForResExt(R.string.lj_base_dialog_cancel),
                            getStringForResExt(R.string.dramevex_vip_tip_retry),
                            false, false
                        )
                    } else {
                        //绑定失败记录为未绑定的vip订单
                        saveUnBindVipOrderId(orderId)
                    }
                }

                // hasOrderNoBind is read before the request because this handler overwrites the
                // stored ID with an empty string, after which getUnBindVipOrderId would report no
                // pending order.
                override fun onSuccess(response: ApiResponse<String>?) {
                    if (AppUtil.isFinishing(context)) {
                        return
                    }
                    //绑定成功后清空保存的缓存
                    saveUnBindVipOrderId("")
                    // If the thread pool or its cached pool is null, the block never runs, so the
                    // refresh, the dialog dismissal and afterDoSomething are all skipped.
                    ThreadPoolManager.getInstance()?.cachedThreadPool?.execute {
                        // The one-second pause runs on a pool thread, and everything after it is
                        // posted back to the UI thread.
                        SystemClock.sleep(1000L)
                        ThreadPoolManager.runOnUiThread(context) {
                            if (hasOrderNoBind) { //存在未绑定订单时先同步订单
                                // When an order was pending before the bind, orders are synced
                                // first and the user info refresh follows inside that callback.
                                PayOrderSyncManage.orderSync(context) { _, _ ->
                                    if (AppUtil.isFinishing(context)) {
                                        // Leaving here for a finishing context also skips the
                                        // loading dialog dismissal and afterDoSomething.
                                        return@orderSync
                                    }
                                    // afterDoSomething runs only once updateUserinfoVip delivers
                                    // its result, which it skips for a finishing context.
                                    updateUserinfoVip(context) { _, _ ->
                                        if (isShowTip) {
                                            loadingDialog.dismiss()
                                        }
                                        afterDoSomething?.invoke()
                                    }
                                }
                            } else {
                                updateUserinfoVip(context) { _, _ ->
                                    if (isShowTip) {
                                        loadingDialog.dismiss()
                                    }
                                    afterDoSomething?.invoke()
                                }
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * The safe calls mean nothing opens when the handler or its click handler is null.
     */
    private fun goLogin(context: Context) {
        MsgHandler.getMsgHandler()?.msgClick?.goLogin(context)
    }

    /**保存未绑定vip的订单号*/
    fun saveUnBindVipOrderId(orderId: String?) {
        // A null ID is ignored, while an empty string overwrites the key and so clears the pending
        // order.
        orderId?.apply {
            MmkvStore.encode("HAD_BUY_VIP_NOT_BIND", this)
        }
    }

    /**获取未绑定的vip订单订单*/
    fun getUnBindVipOrderId() : String{
        // An absent key reads as an empty string, which every caller here treats as no pending
        // order.
        return MmkvStore.decodeString("HAD_BUY_VIP_NOT_BIND", "")
    }

    /**获取用户vip状态数据*/
    fun getUserVipStatusData(result: (Boolean, String?, List<VipDetailData>?) -> Unit) {
        // A logged-out user gets a failure with the please-login message, and no request is sent.
        if (!LoginManage.isLogin()) {
            result.invoke(false, getStringForResExt(R.string.dramevex_please_login), null)
            return
        }
        // VipStatusCallback adapts the response to the same (success, message, list) triple.
        PlusNetManager.requestVipStatusData("effect",VipStatusCallback(result))
    }

    /**获取用户vip所有权益*/
    fun getVipAllCoupon() {
        // Exceptions thrown while sending the request are caught and printed; VipWealCallback
        // ignores the response.
        try {
            DrameVexApi.getInstance().RequestVipWEAL(VipWealCallback())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**获取vip结束剩余时间*/
    fun getVipEndDateHour() : Long {
        val userInFo = MsgHandler.getMsgHandler()?.userInFo
        // DateUtil computes the hours between the stored VIP end date and the current date string.
        val twoDateHour = DateUtil.getTwoDateHour(userInFo?.vipEndDate, DateUtil.getStringDate())
        return twoDateHour
    }

    /**获取vip结束，距离当前时间剩余的时间*/
    fun getVipEndDateStr(): String {
        val userInFo = MsgHandler.getMsgHandler()?.userInFo
        val twoDateHour = DateUtil.getTwoDateHour(userInFo?.vipEndDate, DateUtil.getStringDate())
        // Example mappings: 0 gives under one hour, 5 gives 5 hours, 50 gives 50 / 24 = 2 days,
        // and a negative value gives 0 days.
        return when {
            twoDateHour == 0L -> {
                "不到1小时"
            }
            twoDateHour in 1..23 -> {
                "${twoDateHour}小时"
            }
            twoDateHour >= 24 -> {
                "${twoDateHour / 24}天"
            }
            else -> {
                "0天"
            }
        }
    }

    /**判断vip结束时间距离当前日期n天内*/
    fun isVipEndDayBefore(day: Int) : Boolean {
        val userInFo = MsgHandler.getMsgHandler()?.userInFo
        val twoDateHour = DateUtil.getTwoDateHour(userInFo?.vipEndDate, DateUtil.getStringDate())
        // Example: day 3 allows 0 to 72 hours left, inclusive, and the user must also currently be
        // VIP.
        return LoginManage.isVip() && twoDateHour <= day * 24 && twoDateHour >= 0
    }

    /**判断用户是vip用户还是未绑定的vip用户*/
    fun isVipOrHasUnBindVipOrder() : Boolean {
        // Non-VIP users still count when an order ID is waiting to be bound.
        return if (LoginManage.isVip()) {
            true
        } else {
            val unBindVipOrderId = getUnBindVipOrderId()
            unBindVipOrderId.isNotEmpty()
        }
    }

    /**订单同步(无未绑定订单时走补单逻辑)*/
    fun syncVipOrder(context: Context, isShowTip: Boolean) {
        //如果有未绑定的vip
        val unBindVipOrderId = getUnBindVipOrderId()
        // A stored order takes priority, and the server is asked for past orders only when none is
        // stored.
        if (unBindVipOrderId.isNotEmpty()) {
            // The toast appears only after the bind succeeds and user info has been refreshed.
            dealBindVip(context, unBindVipOrderId, isShowTip) {
                if (isShowTip) {
                    showToastExt(R.string.lj_service_bind_vip_success)
                }
            }
        } else {
            //走补单逻辑
            recoverVipOrder(context) { isSuccess, orderId, msg ->
                if (AppUtil.isFinishing(context)) {
                    return@recoverVipOrder
                }
                // A found order ID is stored before binding, so dealBindVip sees a pending order
                // and syncs orders after a successful bind, while a failed bind leaves it stored.
                if (isSuccess && !orderId.isNullOrEmpty()) {
                    saveUnBindVipOrderId(orderId)
                    MmkvStore.encode("HAD_BUY_VIP_NOT_BIND", orderId)
                    dealBindVip(context, orderId, isShowTip) {
                        if (isShowTip) {
                            showToastExt(R.string.lj_service_bind_vip_success)
                        }
                    }
                } else {
                    // On failure, msg carries the recover tip or the given reason, and it is shown
                    // only with isShowTip.
                    if (isShowTip) {
                        showToastExt(msg)
                    }
                }
            }
        }
    }


    /**
     * 上报历史记录
     * @param type 业务类型
     * @param data 每个功能上报的数据标识
     * @param title 每个功能上报的title
     * @param extra 每个功能的extra参数
     * @param extra2 每个功能的extra2参数
     */
    fun upLoadHistoryRecord(context: Context?, recordModel: RecordModel, type: Int, data: String, title: String, extra: String? = null, extra2: String? = null) {
        // Types 1 to 6 each map to an action constant and a display name; any other type leaves
        // action empty.
        var action = ""
        var typeName = ""
        when (type) {
            1 -> {
                action = ActionConstants.ACTION_BAZIPAIPAN
            }

            2 -> {
                action = ActionConstants.ACTION_ZIWEIDOUSHU
            }

            3 -> {
                action = ActionConstants.ACTION_NICE_SIGN
            }

            4 -> {
                action = ActionConstants.ACTION_XINGZUOPAIPAN
            }

            5 -> {
                action = ActionConstants.ACTION_SHOUMIANSHIBIE
            }

            6 -> {
                action = ActionConstants.ACTION_TALUOZHANBU
            }

        }
        when (type) {
            1 -> {
                typeName = getStringForResExt(R.string.lj_service_bzpp)
            }
            2 -> {
                typeName = getStringForResExt(R.string.lj_service_zwds)
            }
            3 -> {
                typeName = getStringForResExt(R.string.lj_service_yaoqaindaoju)
            }

            4 -> {
                typeName = getStringForResExt(R.string.lj_service_xingzuopaipan)
            }

            5 -> {
                typeName = getStringForResExt(R.string.lj_service_shoumianshibie)
            }

            6 -> {
                typeName = getStringForResExt(R.string.lj_service_taluozhanbu)
            }

        }
        // Unsupported types stop here without a request.
        if (action.isEmpty()){
            return
        }
        // The record key is the action followed by data; for example, type 2 with data "abc" gives
        // ACTION_ZIWEIDOUSHU + "abc". HistoryAddCallback broadcasts on success.
        PlusNetManager.requestAddHistoryRecord(recordModel.id, action + data, VipHistoryRecordBean(action, data, typeName, recordModel.name, recordModel.birthday, recordModel.gender, recordModel.id, title, extra), HistoryAddCallback(context))
    }

    /** 更新用户信息vip 是否显示超值卡 */
    fun updateUserinfoVip(context: Context, isSendUserAllDataChange : Boolean = true, result: ((TalvavanUserInFo?, String?) -> Unit)? = null) {
        // Refreshes user info, then the sale-card status, and only after that sends broadcasts and
        // reports result.
        LoginManage.getUserInFo(context) { data, msg ->
            if (AppUtil.isFinishing(context)) {
                // A finishing context ends the chain here, so result is never invoked.
                return@getUserInFo
            }
            // The cached VIP flag is set from LoginManage once the user info call has returned.
            AppConfig.getInstance(context).setVip(LoginManage.isVip())
            // The sale-card status is always fetched from the network on this path.
            updateVipSaleCardStatus(context, true) { _ ->
                //所有模块同步登录信息
                data?.let {
                    // The login broadcast carries this package name and type 4, and it is sent
                    // only when data is non-null and the flag is set.
                    if (isSendUserAllDataChange) {
                        val intent = Intent().apply {
                            action = "mmc.talvavan.login.action"
                            putExtra("talvavan_login_pkg", context.packageName)
                            putExtra("talvavan_login_type", 4)
                        }
                        context.sendBroadcast(intent)
                    }
                    // A VIP user or an open sale card triggers the benefit claim and the VIP
                    // status change broadcast.
                    if (LoginManage.isVip() || LoginManage.isOpenSaleCard()) {
                        //是vip或开通超值卡就领取所有优惠券
                        getVipAllCoupon()
                        val intentVipChange = Intent().apply {
                            action = "lj_action_vip_status_change"
                        }
                        context.sendBroadcast(intentVipChange)
                    }
                }
                // result is invoked even when data is null, together with the message from the
                // user info call.
                result?.invoke(data, msg)
            }
        }
    }

    /** 更新用户是否开通超值卡数据 */
    fun updateVipSaleCardStatus(context: Context?, isRequestFromNet: Boolean, result: ((VipDetailData?) -> Unit)? = null) {
        // Logged-out users get null, and the cache is not read.
        if (!LoginManage.isLogin()) {
            result?.invoke(null)
            return
        }
        // The cached value is read first so that a failed request can fall back to it unchanged.
        val oldValue = LoginManage.getSaleCardData()
        if (isRequestFromNet) {
            getUserVipStatusData { isSuccess, _, infoList ->
                if (isSuccess) {
                    var temp: VipDetailData? = null
                    // If several entries carry the sign chaozhi, the last one wins because each
                    // match overwrites temp.
                    infoList?.forEach {
                        if (it.sign == "chaozhi") {
                            temp = it
                        }
                    }
                    // When no entry matches, null is saved and returned, replacing the cached
                    // value.
                    LoginManage.saveSaleCardData(context, temp)
                    result?.invoke(temp)
                } else {
                    result?.invoke(oldValue)
                }
            }
        } else {
            // Without a network request the cached value is returned as is.
            result?.invoke(oldValue)
        }
    }
}
