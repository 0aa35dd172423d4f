/*
 * Holds the state of a one-to-one chat screen as LiveData plus plain message-quota counters, and
 * drives the follow, pay, evaluation and tip dialogs around it. updateChatData is the entry point:
 * it fills the LiveData from a UserChatInfoBean, resets the base and follow quotas and calls
 * consumeMsgCount, which builds the quota sentence and pushes the sendable count to
 * CanSendMessageManage. careTeacher, payAskItem and requestPayAskData read user_id from
 * liveChatInfoBean, so they depend on updateChatData having run first. Network calls run through
 * doAsync inside doUILaunch or doUILaunchX, and their results are written back to LiveData on the
 * UI side.
 */
package oms.mmc.lib_im.vm

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import kotlinx.coroutines.delay
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskPayAllBean
import oms.mmc.centerservice.bean.OnlineMiniProBean
import oms.mmc.centerservice.manage.InstallTimeManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperOnlineManage
import oms.mmc.centerservice.manage.pay.LJSuperPayManage
import oms.mmc.centerservice.manage.pay.PayConstants
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXViewModel
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.MmkvStore
import oms.mmc.lib_im.CanSendMessageManage
import oms.mmc.lib_im.R
import oms.mmc.lib_im.TRTCManager
import oms.mmc.lib_im.bean.UserChatInfoBean
import oms.mmc.lib_im.dialog.IMCareTipDialog
import oms.mmc.lib_im.dialog.UserEvaluateDialog
import oms.mmc.lib_im.fragment.IMChatFragment
import oms.mmc.lib_im.http.IMNetManager
import app.dramevex.FortunePayFragment

class UserChatVM : BaseSuperXViewModel() {

    val liveIsCalling = MutableLiveData(false)                              //是否已经发起电话
    val liveTeacherIsFollow = MutableLiveData(false)                        //是否已经关注老师
    val liveIsShowIntro = MutableLiveData(false)                            //是否展开个人介绍

    val liveChatInfoBean = MutableLiveData<UserChatInfoBean>()              //老师详情
    val liveAskPayData = MutableLiveData<AskPayAllBean>()                   //提问付费

    /**
     * Set by updateChatData to the free-call label followed by the formatted free duration, or to
     * an empty string when free seconds are zero or missing.
     */
    val liveFreeLineStr = MutableLiveData("")
    /**
     * Quota sentence built by consumeMsgCount; it is replaced by an unlimited-until text when a
     * package is active.
     */
    val liveTeacherFollowMsg = MutableLiveData("")

    val liveNoticeMsg = MutableLiveData("")                                 //通知消息

    var baseMsgCount = 0                                                    //基础可发消息数量
    var followMsgCount = 0                                                  //关注后可再发消息数量
    /**
     * Derived in consumeMsgCount as followMsgCount plus baseMsgCount when followed, baseMsgCount
     * alone otherwise, or -1 while a package is active.
     */
    var canSendCount = 0                                                    //可使用消息数量

    /**
     * 关注老师
     */
    fun careTeacher() {
        // A missing or empty user_id skips the request and only shows the data-error toast.
        liveChatInfoBean.value?.user_id?.takeIf { it.isNotEmpty() }?.let {
            doUILaunchX({
                showLoading()
                val result = doAsync { IMNetManager.careTeacher(liveChatInfoBean.value?.user_id) }.await()
                // On success the follow flag flips and consumeMsgCount runs without spending, so
                // the quota now adds the follow allowance; hideLoading below runs after either
                // branch.
                PlusNetManager.checkResultForCode(result, {
                    liveTeacherIsFollow.value = true
                    consumeMsgCount()
                }, {
                    showToastExt(it)
                })
                hideLoading()
            })
        } ?: kotlin.run {
            showToastExt(R.string.dramevex_data_error)
        }
    }

    /**
     * 判断是否可以付费
     * canPayCallback ： 可以付费的回调方法
     */
    fun checkCanPay(fromImkitClientId: String?, isCalling: Boolean, canPayCallback: () -> Unit) {
        // The checks below need the screen and the chat's id.
        val activity = getAppCompatActivity() ?: return
        // With no activity or no client id the method returns silently and canPayCallback is never
        // called.
        val clientId = fromImkitClientId ?: return
        // During a call, or while status is null or empty, the IM service decides; status "0" only
        // shows recommended alternatives and never pays; any other status, for example "1", pays
        // at once.
        if (isCalling || liveChatInfoBean.value?.status.isNullOrEmpty()) {
            showLoading()
            ARouteServices.aRouteServiceForIM?.checkIsCanPay(activity, clientId) { success, msg ->
                hideLoading()
                if (success) {
                    canPayCallback()
                } else {
                    showToastExt(msg)
                }
            }
        } else if (liveChatInfoBean.value?.status == "0") {
            showLoading()
            ARouteServices.aRouteServiceForIM?.showOutRecommendTeacher(activity, clientId) { success, msg ->
                hideLoading()
                if (!success) {
                    showToastExt(msg)
                }
            }
        } else {
            canPayCallback()
        }
    }

    /**
     * 消耗消息条数
     */
    fun consumeMsgCount(canConsume: Boolean = false) {
        val isFollow = liveTeacherIsFollow.value == true
        val isCalling = liveIsCalling.value == true
        // With the default canConsume=false nothing is spent and the counts are only recomputed; a
        // follower spends the follow allowance before the base one.
        if (canConsume && !isCalling) {
            if (isFollow) {
                //关注过了
                if (followMsgCount > 0) {
                    //还有关注的条数
                    followMsgCount -= 1
                } else if (baseMsgCount > 0) {
                    baseMsgCount -= 1
                }
            } else {
                if (baseMsgCount > 0) {
                    //还有未关注的条数
                    baseMsgCount -= 1
                }
            }
        }

        //刷新列表数据
        canSendCount = (if (isFollow) followMsgCount else 0) + baseMsgCount
        var msg = if (isFollow) "今天您可以向TA发送${canSendCount}条私信"
        else "您可以发${baseMsgCount}条私信${if (followMsgCount > 0) "，关注后可以再发${followMsgCount}条" else ""}"

        //处理包天包月
        liveChatInfoBean.value?.let { bean ->
            val isMonth = bean.msg?.is_meal == true
            // An active package needs both is_meal and a non-empty graphic_end_at; it switches the
            // text to unlimited sending and marks the count as -1.
            if (!bean.msg?.graphic_end_at.isNullOrEmpty() && isMonth) {
                msg = "您可以无限次发送私信，有效期至${
                    SuperDateManage.strDateToStr(bean.msg?.graphic_end_at, SuperDateManage.DATE_FORMAT_TYPE_1, "MM月dd日 HH:mm")
                }"
                canSendCount = -1
            }
        }

        liveTeacherFollowMsg.value = msg
        // During a call the manager always receives -1, whatever the quota.
        CanSendMessageManage.refreshCanSendMessage(liveChatInfoBean.value?.user_id, if (!isCalling) canSendCount else -1)
        // Spending a message while not following prompts the follow tip; with fromIm=true that tip
        // is limited to once per day.
        if (canConsume && !isFollow) showCareTip(true)
    }

    fun dealFold(){
        // A null value counts as collapsed, so the first toggle expands.
        liveIsShowIntro.value = !(liveIsShowIntro.value ?: false)
    }

    /**
     * 跳转到小程序
     */
    fun goToMiniPro() {
        SuperIntentManage.openModule(getAppCompatActivity(), ActionConstants.ACTION_USER_OPEN_MINIPRO_DIALOG, "1")
    }

    /**
     * 是否可以发送消息
     */
    fun isCanSendMessage(): Boolean {
        // Answered by CanSendMessageManage for this user_id, using the count pushed in
        // consumeMsgCount.
        return CanSendMessageManage.isCanSendMessage(liveChatInfoBean.value?.user_id)
    }

    /**
     * 提问付费itme
     */
    fun payAskItem(
        launcher: StartActivityLauncher?,
        product_id: String?,
        amount: String?,
        duration: String?,
        effect_duration: String?,
        name: String?,
        modules: String?,
        giftId: String?,
        typeId: String?,
        paySuccessCallback: () -> Unit
    ) {
        // An empty product id stops with a toast before any pay parameters are built.
        if (product_id.isNullOrEmpty()) {
            showToastExt(R.string.dramevex_data_error)
            return
        }

        val products = PayParams.Products()
        products.id = product_id

        // Each optional field is added only when non-empty; anchor_user_id comes from the loaded
        // chat bean.
        val pays = JsonObject().apply {
            if (!typeId.isNullOrEmpty()) addProperty("type_id", typeId)
            if (!amount.isNullOrEmpty()) addProperty("_amount", amount)
            if (!giftId.isNullOrEmpty()) addProperty("gift_id", giftId)
            LoginManage.getUserId()?.let { addProperty("user_center_id", it) }
            if (!duration.isNullOrEmpty()) addProperty("duration", duration.toString()) //产品有效期（月）
            if (!effect_duration.isNullOrEmpty()) addProperty("effect_duration", effect_duration.toString()) //产品生效时段
            liveChatInfoBean.value?.user_id?.let { addProperty("anchor_user_id", it) }
        }

        products.parameters = pays

        // modules falls back to MODULE_TUWEN when empty.
        val params = PayParams.genPayParams(
            getAppCompatActivity(),
            FortunePayFragment.APP_ID_V3,
            if (modules.isNullOrEmpty()) PayConstants.ModuleNames.MODULE_TUWEN else modules,
            "user",
            RecordModel(),
            listOf(products)
        )

        val extra = JsonObject()
        // extendInfo is always set: it carries the current call's roomId when there is one and is
        // "{}" otherwise.
        TRTCManager.callingSignalling?.roomId?.takeIf { it.isNotEmpty() }?.let { extra.addProperty("roomId", it) }
        // An amount that does not parse as a float leaves customAmount unset, while the raw string
        // is still sent as _amount.
        amount?.toFloatOrNull()?.let { params.customAmount = it }
        params.extendInfo = extra.toString()
        if (!name.isNullOrEmpty()) params.subject = name

        LJSuperPayManage.goToSuperPay(getAppCompatActivity(), launcher, params, object : PayResultCallback {
            override fun onPaySuccess(payOrderModel: PayOrderModel) {
                // Success is delivered on a UI coroutine; a failure only shows a toast and never
                // calls paySuccessCallback.
                doUILaunch {
                    paySuccessCallback()
                }
            }

            override fun onPayFail(payOrderModel: PayOrderModel) {//支付失败
                showToastExt(R.string.dramevex_pay_fail)
            }
        })
    }

    /**
     * 请求提问购买列表
     */
    fun requestPayAskData(callback: (Boolean, AskPayAllBean?, String?) -> Unit = { _, _, _ -> }) {
        // A successful fetch is cached in liveAskPayData, which showAskPayDialog reuses instead of
        // refetching.
        doUILaunch {
            val result = doAsync { IMNetManager.getAskPayData(liveChatInfoBean.value?.user_id) }.await()
            PlusNetManager.checkResultForData(result, {
                liveAskPayData.value = it
                callback(true, it, null)
            }, {
                callback(false, null, it)
            })
        }
    }

    /**
     * 显示提问付费弹框
     */
    fun showAskPayDialog(launcher: StartActivityLauncher?, paySuccessCallback: () -> Unit, startCallback: () -> Unit) {
        getAppCompatActivity()?.let { activity ->
            liveAskPayData.value?.also {
                // Position 2 buys the chosen product; any other position calls startCallback.
                ARouteServices.aRouteServiceForPower?.showAskPayDialog(activity, it.foot, it.product) { position, bean ->
                    if (position == 2) {
                        //购买问题
                        payAskItem(launcher, bean?.product_id, bean?.amount, bean?.duration, bean?.effect_duration, bean?.name, bean?.modules, null, null, paySuccessCallback)
                    } else {
                        startCallback()
                    }
                }
            } ?: kotlin.run {
                // Without cached data it fetches the list, then calls itself again; the fetch has
                // filled the cache, so the second call reaches the dialog branch.
                doUILaunch {
                    showLoading()
                    requestPayAskData { success, _, msg ->
                        hideLoading()
                        if (success) {
                            showAskPayDialog(launcher, paySuccessCallback, startCallback)
                        } else {
                            showToastExt(msg)
                        }
                    }
                }
            }
        }
    }

    /**
     * 引导提示，关注主播
     */
    fun showCareTip(fromIm: Boolean = false, isDelay: Boolean = false) {
        doUILaunch {
            val activity = getAppCompatActivity()?.let { it } ?: return@doUILaunch
            // The call-state and notice checks run after the optional delay, so they see the state
            // two seconds later.
            if (isDelay) delay(2000)
            if (liveIsCalling.value == true) return@doUILaunch           //拨过电话

            val msg = liveNoticeMsg.value
            // No tip when the notice text is empty, which updateChatData sets when
            // is_follow_official is "true" or the config has no text.
            if (msg.isNullOrEmpty()) return@doUILaunch

            if (fromIm) {
                // Tips triggered by messaging are skipped in the first 24 install hours and after
                // the first one on a given date; the date is stored before the dialog shows.
                if (InstallTimeManage.getInstallAppHour() <= 24) return@doUILaunch
                val date = SuperDateManage.getNowDateStr(SuperDateManage.DATE_FORMAT_TYPE_4)
                if (MmkvStore.getStringData("kv_key_now_send_im_date") == date) return@doUILaunch
                MmkvStore.saveData("kv_key_now_send_im_date", date)
            }
            // Confirming the dialog follows the chat partner through careTeacher.
            IMCareTipDialog(activity) { careTeacher() }.showNow()
        }
    }

    /**
     * 显示评价弹框
     */
    fun showEvaluateDialog(fromServer: Boolean = false, msgId: String? = null) {
        getAppCompatActivity()?.let { activity ->
            if (!fromServer && liveChatInfoBean.value?.evaluate_flag != true) return

            if (LoginManage.isUserClient()) {
                doUILaunch {
                    val tagResult = doAsync { IMNetManager.getEvaluateTags() }.await()
                    // The tag list may be null and is passed to the dialog as it is.
                    val list = tagResult?.data?.data
                    UserEvaluateDialog(
                        activity,
                        list,
                        { activity.finish() },
                        { score, evaluate ->
                            doUILaunch {
                                doAsync { IMNetManager.submitEvaluate(msgId, score, evaluate) }.await()
                            }
                        }
                    ).showNow()
                }
            }
        }
    }

    /**
     * 显示语音通话指南
     */
    fun showGuideCall(guideView: View) {
        getAppCompatActivity()?.let { activity ->
            doUILaunch {
                // Fully qualified so it calls the package-level function rather than this member.
                oms.mmc.lib_im.vm.showGuideCall(activity, guideView)
            }
        }
    }

    /**
     * 显示推荐问题
     */
    fun showRecommendQuestion(imFragment: IMChatFragment?) {
        doUILaunch {
            // A null fragment makes this a no-op.
            imFragment?.showRecommendQuestion()
        }
    }

    /**
     * 更新数据
     */
    fun updateChatData(it: UserChatInfoBean?) {
        var noticeMsg = ""
        // The notice text is loaded only when is_follow_official is not the string "true", and it
        // falls back to empty.
        if (it?.is_follow_official != "true") {
            noticeMsg = SuperOnlineManage.getNormalBean<OnlineMiniProBean>("lj_online_bean_minipro_path")?.noticeMsg ?: ""
        }
        liveNoticeMsg.value = noticeMsg
        liveChatInfoBean.value = it
        liveFreeLineStr.value = if ((it?.getFreeSecond() ?: 0L) > 0L) "${getStringForResExt(R.string.service_miaofeitonghua)}${SuperDateManage.secondToStr(it?.getFreeSecond())}" else ""
        liveTeacherIsFollow.value = it?.msg?.is_follow == true
        // The intro is expanded again on every update.
        liveIsShowIntro.value = true
        // Missing or non-numeric counts become 0, for example "abc" gives 0.
        baseMsgCount = (it?.msg?.base_num ?: "").toIntOrNull() ?: 0                 //基础可发消息数量
        followMsgCount = (it?.msg?.follow_num ?: "").toIntOrNull() ?: 0             //关注后可再发消息数量
        // Recomputes the text and sendable count from the new counts without spending a message.
        consumeMsgCount()
    }
}
