/*
 * View model for the assessment page shown after a chat order. It reads the order id and comment
 * flag from the intent, then loads the room order and its tag labels in parallel on IO and
 * publishes them through LiveData. Once loaded, it checks the teacher's connect balance and may
 * show a reconnect dialog before opening chat or loading teacher data. It also submits the
 * evaluation, reconnects to the teacher and formats durations. init must run first, because
 * loadData and postEvaluate do nothing while orderId is null or empty.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import kotlin.Result
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.coroutine.dataCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.awaitResponseDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.coroutineHttpCheck
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.getDataOrNull
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.lib_im.IMConstants
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.ConnectBalance
import oms.mmc.lib_im.bean.RoomOrder
import oms.mmc.lib_im.dialog.ReconnectGuideDialog

class AssessVm : BaseLoadingVm() {
    var orderId: String? = null
    var canComment: Boolean = false
    val roomOrder = MutableLiveData<RoomOrder>()
    val liveIsShowComment = MutableLiveData<Boolean>(false)
    val liveTagData = MutableLiveData<List<String>>()

    fun init(intent: Intent) {
        orderId = intent.getStringExtra("ID")
        // The current canComment value, false unless set earlier, is the fallback when the extra
        // is absent.
        canComment = intent.getBooleanExtra("IS_CAN_COMMENT", canComment)
    }

    // Resumes with the chosen billing type, or null when no dialog can be shown or none was chosen
    suspend fun showReconnectGuideDialog(balance: ConnectBalance): IMConstants.BillingType? {
        return suspendCancellableCoroutine { c ->
            getAppCompatActivity()?.run {
                ReconnectGuideDialog.newInstance(balance)
                    .setCancelEnable(true)
                    .setCanceledOnTouchOutside(false)
                    .setOnDismissListener(BillingCancelCallback(c))
                    .showNow(supportFragmentManager, ReconnectGuideDialog::class.java.name, BillingResultCallback(c))
            } ?: run {
                // Checking isActive means a continuation that was already cancelled is never
                // resumed.
                if (c.isActive) {
                    c.resumeWith(Result.success(null))
                }
            }
        }
    }

    fun loadData() {
        if (!orderId.isNullOrEmpty()) {
            loading()
            // Failures in this block go to loadingErrorConsumer, so they surface as the page's
            // loading error state.
            doUILaunch(LoadingErrorHandler(CoroutineExceptionHandler, this)) {
                // Both requests start together. The order result is required, but the tag result
                // may be missing.
                val result = async(Dispatchers.IO) { requestRoomOrderResult() }
                val tagResult = async(Dispatchers.IO) { withIOResult { fetchAssessTags() } }

                // A null order throws here, which ends the block and reaches LoadingErrorHandler
                // before any LiveData is set.
                val data: RoomOrder = requireNotNull(result.await().getData()).dataCheck()
                roomOrder.value = data

                val tagList = mutableListOf<String>()
                // A failed or empty tag response gives an empty list rather than an error. Tags
                // whose label_name is null are skipped.
                awaitResponseDataOrNull(tagResult)?.forEach {
                    it.label_name?.let { tag ->
                        tagList.add(tag)
                    }
                }
                liveTagData.value = tagList
                liveIsShowComment.value = canComment

                // Loading is marked successful before the balance request, so the page shows while
                // that check runs.
                loadingSuccess()

                val teacherId = data.anchor?.anchor_user_id
                if (teacherId.isNullOrEmpty()) return@doUILaunch

                val connectBalance = withIOResult {
                    connectBalanceData(teacherId)
                }.getDataOrNull()?.data

                // 进入页面判断用户余额有重连弹窗提示
                if (connectBalance == null || !connectBalance.isEnoughCurrencyBalance() && !connectBalance.isEnoughPackageBalance()) {
                    loadTeacherData(teacherId)
                } else {
                    // also returns the non-null type, so loadTeacherData runs only when the dialog
                    // gives null, either because it was dismissed or because no activity was
                    // available.
                    showReconnectGuideDialog(connectBalance)?.also {
                        ARouteServices.aRouteServiceForIM?.goToUserChat(activity, teacherId, 1, it.settleType)
                    } ?: loadTeacherData(teacherId)
                }
            }
        }
    }

    fun loadTeacherData(teacherId: String?) {
        if (teacherId.isNullOrEmpty()) {
            return
        }
        doUILaunch {
            // The teacher loader runs through doAsync, and this coroutine waits for its result.
            val teacherResult = doAsync(
                { TeacherResultLoader(teacherId).load() }
            ).await()
            // PlusNetManager.checkResultForData receives the result along with both callbacks and
            // decides which one handles it.
            PlusNetManager.checkResultForData(teacherResult, TeacherFollowCallback(this@AssessVm), TeacherEmptyCallback)
        }
    }

    fun postEvaluate(activity: Activity, score: String, content: String) {
        if (orderId.isNullOrEmpty()) return
        // Failures here go to errorConsumer rather than the loading-state consumer.
        doUILaunch(ErrorConsumerHandler(CoroutineExceptionHandler, this)) {
            showLoadingDialog()
            val result = withIOResult {
                postEvaluateRequest(orderId.orEmpty(), score, content)
            }.getData()
            result.coroutineHttpCheck()
            showToastExt(getStringForResExt(R.string.service_evaluate_success))
            // Extra value 1 marks a finished assessment, and reConnect sends 2 on the same action.
            SuperIntentManage.sendBroadcast(activity, Intent("lj_action_user_chat_finish_assess").apply {
                putExtra("extra_key_chat_access_type", 1)
            })
            activity.finish()
            dismissLoadingDialog()
        }
    }

    fun reConnect(activity: Activity) {
        // Nothing happens until roomOrder has been loaded.
        roomOrder.value?.run {
            ARouteServices.aRouteServiceForIM?.goToUserChat(activity, anchor?.anchor_user_id, 1)
            SuperIntentManage.sendBroadcast(activity, Intent("lj_action_user_chat_finish_assess").apply {
                putExtra("extra_key_chat_access_type", 2)
            })
            activity.finish()
        }
    }

    /**
     * The time argument is in seconds. For example, 3725 gives 3,725,000 ms, which is at least
     * 3,600,000, so the hour pattern is used. 90 gives 90,000, which uses the minute pattern, and
     * 45 falls to seconds only.
     */
    fun getFormatTime(time: Int): String {
        val minute = getStringForResExt(R.string.im_time_unit_minute)
        val hour = getStringForResExt(R.string.im_time_unit_hour)
        val second = getStringForResExt(R.string.im_time_unit_seconds)
        // Multiplying by 1000L widens to Long, so large second counts don't overflow Int.
        val mills = time * 1000L
        return when {
            mills >= 60 * 60 * 1000L -> {
                SuperDateManage.millsToTimeZone(mills, "H$hour" + "m$minute" + "s$second")
            }
            mills >= 60 * 1000L -> {
                SuperDateManage.millsToTimeZone(mills, "m$minute" + "s$second")
            }
            else -> {
                SuperDateManage.millsToTimeZone(mills, "s$second")
            }
        }
    }

    /**
     * Installed under CoroutineExceptionHandler.Key, so the coroutine context uses it as its
     * exception handler, and it forwards uncaught exceptions to the view model's errorConsumer.
     */
    private class ErrorConsumerHandler(key: CoroutineExceptionHandler.Key, private val vm: AssessVm) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            vm.errorConsumer().accept(exception)
        }
    }

    /**
     * Same keying as ErrorConsumerHandler, but it forwards to loadingErrorConsumer so errors
     * update the loading state.
     */
    private class LoadingErrorHandler(key: CoroutineExceptionHandler.Key, private val vm: AssessVm) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            vm.loadingErrorConsumer().accept(exception)
        }
    }

}
