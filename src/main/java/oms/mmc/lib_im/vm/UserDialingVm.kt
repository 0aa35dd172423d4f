/*
 * Runs a user's voice call to a teacher. It loads the teacher's chat info, checks that the teacher
 * can take the call and that the user's balance covers it, and asks for agreement to the charges
 * and a billing type. It then gets a room token and, once microphone permission is granted, opens
 * the call screen. init must run first, so that the activity, the result launcher and the
 * permission launcher are set. startCall does all of this in one coroutine, suspending on each
 * dialog until it gives a result. A loading dialog stays up until that coroutine ends.
 */
package oms.mmc.lib_im.vm

import oms.mmc.lib_im.activity.DialingActivity
import android.Manifest
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.actresult.launcher.ActivityResultRequester
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.coroutineDataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.dataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.getDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.responseDataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.responseDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.requestPermissionExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.RechargeCenterActivity
import oms.mmc.lib_im.bean.ConnectBalance
import oms.mmc.lib_im.bean.UserChatInfoAgreement
import oms.mmc.lib_im.bean.UserChatInfoBean
import oms.mmc.lib_im.bean.UserSpaceTeacherBean
import oms.mmc.lib_im.dialog.BillingTypePickerDialog
import oms.mmc.lib_im.dialog.ConsumeAgreementDialog
import oms.mmc.lib_im.dialog.UserCallStatusDialog
import oms.mmc.lib_im.dialog.UserPayRecommendTeacherDialog
import oms.mmc.lib_im.dialog.UserSpaceTeacherDialog

class UserDialingVm : BaseLoadingVm() {

    var startActivityLauncher: StartActivityLauncher? = null
    /**
     * Written by requestChatDetailData and startCall. startActivityOrDialog reads it again and
     * opens nothing while it is null.
     */
    val liveChatInfoBean = MutableLiveData<UserChatInfoBean>()
    var reportBean: IMChatReportBean? = null

    /*显式请求的导师*/
    var toChatUserId = ""

    /** Set while a call runs: restores the chat's status when the user is back from the call. */
    val keepAliveCallback = MutableLiveData<(() -> Unit)?>()
    /**
     * Set only by init. startCall's microphone request goes through it.
     */
    private var permissionLauncher: ActivityResultRequester? = null

    fun init(
        context: Context?,
        startActivityLauncher: StartActivityLauncher?,
        permissionLauncher: ActivityResultRequester
    ) {
        // A context that is not an Activity is passed on as null.
        setActivity(context as? android.app.Activity)
        this.startActivityLauncher = startActivityLauncher
        this.permissionLauncher = permissionLauncher
    }

    /**
     * On success the live data is updated first, then the callback gets 1 and null. On failure it
     * gets -1 and the error message. The default callback ignores both, as when the chat info is
     * refreshed after a recharge.
     */
    fun requestChatDetailData(callback: (Int, String?) -> Unit = { _, _ -> }) {
        doUILaunch {
            val deferred = doAsync {
                fetchChatDetail()
            }
            PlusNetManager.checkResultForData(deferred.await(), {
                liveChatInfoBean.value = it
                callback.invoke(1, null)
            }, {
                callback.invoke(-1, it)
            })
        }
    }

    /**
     * A null id is sent as an empty string. The callback gets either the bean or the error
     * message, never both.
     */
    private fun requestSpaceTeacherData(chatUserId: String?, callback: (UserSpaceTeacherBean?, String?) -> Unit) {
        doUILaunch {
            val deferred = doAsync {
                requestSpaceTeacherDataResult(chatUserId ?: "")
            }
            PlusNetManager.checkResultForData(deferred.await(), {
                callback.invoke(it, null)
            }, {
                callback.invoke(null, it)
            })
        }
    }

    /**
     * A type of COIN or PACKAGE skips the billing picker; null or any other type opens it. Each
     * early return ends the coroutine, and that also closes the loading dialog.
     */
    fun startCall(type: IMConstants.BillingType? = null) {
        // If any step throws, this handler hides the loading dialog.
        doUILaunch(CoroutineExceptionHandler { _, _ -> hideLoading() }) {
            val activity = getAppCompatActivity() ?: return@doUILaunch
            // 协程结束时关闭加载框
            showLoadingDialog(currentCoroutineContext()[Job]?.apply {
                invokeOnCompletion { hideLoading() }
            })
            val chatInfoBean = getData(withIOResult { ChatInfoFetcher(this@UserDialingVm).fetch() }).responseDataCheck()
            liveChatInfoBean.value = chatInfoBean
            // "1" is the only status under which the call goes ahead. Any other status goes to the
            // busy-teacher dialogs. The recommended-teacher fetch uses getDataOrNull, so that
            // dialog may get null.
            if (chatInfoBean.status != "1") {
                val spaceData = getDataOrNull(withIOResult {
                    fetchSpaceTeacher(chatInfoBean)
                })
                showBusyTeacherDialog(chatInfoBean, spaceData?.responseDataOrNull())
                return@doUILaunch
            }
            val connectBalance = getData(withIOResult { ConnectBalanceFetcher(this@UserDialingVm).fetch() }).dataCheck()
            // With too little balance the user is sent to the recharge center. On return only the
            // chat info is refreshed; the call is not started again.
            if (!connectBalance.isEnoughCall()) {//线上购买
                RechargeCenterActivity.startUI(
                    activity,
                    "connect_currency_packs",
                    chatInfoBean.user_id,
                    null,
                    startActivityLauncher,
                    { _, _, _ ->
                        requestChatDetailData()
                    })
                return@doUILaunch
            }
            // If the user declines or dismisses the agreement, the call stops here.
            val isAgrress = showConsumeAgreementDialog(activity, chatInfoBean.agreement)
            if(!isAgrress) return@doUILaunch
            // A null billing type, from a dismissed picker or a short balance, stops the call.
            val billingType = when (type) {
                IMConstants.BillingType.COIN, IMConstants.BillingType.PACKAGE -> {
                    type
                }
                else -> pickerBillingMode(activity.supportFragmentManager, connectBalance)
            } ?: return@doUILaunch
            // The token from this request is the room id passed to the call screen.
            val coroutineResult = getData(withIOResult {
                fetchRoomId(chatInfoBean, billingType)
            }).coroutineDataCheck()
            val token = coroutineResult
            permissionLauncher.requestPermissionExt(arrayOf(Manifest.permission.RECORD_AUDIO), {
                if (it) {
                    val status = chatInfoBean.status
                    // The status is marked "1" while the call runs. The old value is captured in
                    // the callback below so it can be put back afterwards.
                    chatInfoBean.status = "1"//开始通话
                    keepAliveCallback.value = {
                        chatInfoBean.status = status//返回网络请求
                    }
                    // 通话中返回页面不销毁
                    startActivityOrDialog(
                        token,
                        chatInfoBean.user_id ?: "",
                        chatInfoBean.avatar,
                        chatInfoBean.nickname
                    )
                } else {
                    showToastExt("请打开录音权限")
                }
            })
        }
    }

    /**
     * Opens the call screen for room roomId with the teacher's chat info; when it closes, the
     * status kept in keepAliveCallback comes back.
     */
    private fun startActivityOrDialog(roomId: String, userId: String, icon: String?, nickname: String?) {
        // Reads the live data, not the local bean, so the call screen opens only when chat info
        // has been posted.
        val chatInfo = liveChatInfoBean.value ?: return
        DialingActivity.startUI(getAppCompatActivity(), roomId, chatInfo, startActivityLauncher) {
            // The callback is invoked and then cleared, so the status is restored only once per
            // call.
            keepAliveCallback.value?.invoke()
            keepAliveCallback.value = null
        }
    }

    /**
     * A null agreement counts as accepted. The dialog can't be cancelled by back or outside taps.
     * A dismissal without a result resumes false. The isActive checks stop a second resume when
     * both the result and the dismiss listener fire.
     */
    private suspend fun showConsumeAgreementDialog(activity: FragmentActivity, agreementInfo: UserChatInfoAgreement?): Boolean {
        if (agreementInfo == null) {
            return true
        }
        return suspendCancellableCoroutine<Boolean> {
            ConsumeAgreementDialog.newInstance(agreementInfo).setCancelEnable(false).setCanceledOnTouchOutside(false)
                .setOnDismissListener {
                    if (it.isActive) it.resume(false)
                }.showNow(activity.supportFragmentManager, onResult = { _, bundle ->
                    if (it.isActive) it.resume(ConsumeAgreementDialog.getAuthorizationResult(bundle))
                })
        }
    }

    /**
     * Loading is shown before the request and hidden in its callback, whatever the outcome.
     */
    fun showSpaceTeacherDialog(chatUserId: String?) {
        val activity = getAppCompatActivity() ?: return
        showLoading()
        requestSpaceTeacherData(chatUserId) { bean, msg ->
            hideLoading()
            if (bean != null) {
                UserSpaceTeacherDialog(activity, bean)
                    .showNow()
            } else {
                msg.showToastExt()
            }
        }
    }

    /**
     * A null status shows nothing. "0" shows the recommended teacher, or a toast if there is none.
     * "2" and "3" open UserCallStatusDialog with mode 2 when there is no recommended teacher and 1
     * otherwise. Any other status shows nothing.
     */
    private fun showBusyTeacherDialog(chatInfoBean: UserChatInfoBean, spaceTeacherBean: UserSpaceTeacherBean?) {
        val activity = getAppCompatActivity() ?: return
        when (chatInfoBean.status ?: return) {
            "0" -> {
                if (spaceTeacherBean != null) {
                    UserPayRecommendTeacherDialog(activity, spaceTeacherBean).showNow()
                } else {
                    R.string.im_dialog_pay_recommend_teacher_title.showToastExt()
                }
            }
            "2", "3" -> {
                UserCallStatusDialog(
                    activity,
                    if (spaceTeacherBean == null) 2 else 1,
                    chatInfoBean.nickname,
                    chatInfoBean.status
                ) {
                    // Only result 2 does anything: it opens the recommended teacher's dialog, and
                    // only when that bean exists.
                    when (it) {
                        2 -> {
                            spaceTeacherBean?.let { bean ->
                                UserSpaceTeacherDialog(activity, bean).showNow()
                            }
                        }
                    }
                }.showNow()
            }
        }
    }

    /**
     * The picker dialog is shown only when both the package and the currency balance are enough.
     * Otherwise the type is chosen without asking. Enough currency gives COIN, else enough package
     * gives PACKAGE, else isEnoughCall gives COIN, else null. For example, a short package balance
     * with enough currency resumes with COIN straight away. A null fragment manager resumes null.
     */
    private suspend fun pickerBillingMode(fragmentManager: FragmentManager?, balance: ConnectBalance) = suspendCancellableCoroutine<IMConstants.BillingType?> { cancellableContinuation ->
        if (fragmentManager == null) {
            if (cancellableContinuation.isActive) cancellableContinuation.resume(null)
            return@suspendCancellableCoroutine
        }
        when {
            !balance.isEnoughPackageBalance() || !balance.isEnoughCurrencyBalance() -> {
                if (balance.isEnoughCurrencyBalance()) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(IMConstants.BillingType.COIN)
                    }
                } else if (balance.isEnoughPackageBalance()) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(IMConstants.BillingType.PACKAGE)
                    }
                } else if (balance.isEnoughCall()) {
                    if (cancellableContinuation.isActive) {
                        cancellableContinuation.resume(IMConstants.BillingType.COIN)
                    }
                } else {
                    if (cancellableContinuation.isActive) cancellableContinuation.resume(
                        null
                    )
                }
            }
            else -> {
                // The picker can be cancelled. Any dismissal resumes null, which startCall treats
                // as stop; a pick resumes with the chosen type.
                BillingTypePickerDialog.newInstance(balance).setCancelEnable(true)
                    .setCanceledOnTouchOutside(true)
                    .setOnDismissListener {
                        if (cancellableContinuation.isActive) cancellableContinuation.resume(null)
                    }.showNow(fragmentManager, onResult = { _, bundle ->
                        if (cancellableContinuation.isActive) cancellableContinuation.resume(BillingTypePickerDialog.getPickPayMode(bundle))
                    })
            }
        }
    }

}
