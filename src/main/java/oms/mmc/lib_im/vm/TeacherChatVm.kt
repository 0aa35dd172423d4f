/*
 * Backs a chat screen with LiveData for user labels, user state and a menu list, and turns grid
 * and menu taps into confirmation dialogs, activity launches or remote IM messages. Both click
 * handlers drop the tap when the Activity is null, and they ignore any action string they do not
 * recognise. Record pickers go through the service from ARouteServices and pass a result to their
 * callback only when it is non-null. Each network send runs in a coroutine from doUILaunchX that
 * is wrapped by showLoadingDialog. Success and error results are then sent to separate consumers.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.supportFragmentManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.FastReplyListActivity
import oms.mmc.lib_im.activity.HistoryRecordActivity
import oms.mmc.lib_im.activity.RemarkEditActivity
import oms.mmc.lib_im.activity.TeacherRecommendPackageActivity
import oms.mmc.lib_im.activity.TeacherUserOrderRecordActivity
import oms.mmc.lib_im.activity.UserQuestionListActivity
import oms.mmc.lib_im.activity.XzShaiZiActivity
import oms.mmc.lib_im.adapter.IMMenuAdapter
import oms.mmc.lib_im.bean.IMMenuBean
import oms.mmc.lib_im.dialog.MessageDialog
import oms.mmc.lib_im.status.ChatStatusInfo

class TeacherChatVm : BaseLoadingVm() {

    val labelsListData = MutableLiveData<List<Any>>()

    val userStateData = MutableLiveData<ChatStatusInfo>()

    /**
     * Six fixed entries, and each one's first argument is the action key that onMenuClick matches
     * on. Two entries give only three arguments, so their remaining parameters keep their
     * defaults. "sendSms" is handled in onMenuClick but is not one of these entries.
     */
    internal val defaultMenuItems = listOf(
        IMMenuAdapter.Item(
            "fastReply",
            "https://img.example/image/64b589879eb23f-36x36.png",
            getStringForResExt(R.string.im_teacher_chat_menu_fast_reply),
            "#528EF3",
            "#80528EF3"
        ),
        IMMenuAdapter.Item(
            "inviteBirthday",
            "",
            getStringForResExt(R.string.im_teacher_chat_menu_invite_birthday)
        ),
        IMMenuAdapter.Item(
            "recommend",
            "",
            getStringForResExt(R.string.im_teacher_chat_menu_recommend),
            "#F86E64",
            "#80F86E64"
        ),
        IMMenuAdapter.Item(
            "serviceConfirm",
            "",
            getStringForResExt(R.string.im_teacher_chat_menu_service_confirm),
            "#61C9AD",
            "#61C9AD"
        ),
        IMMenuAdapter.Item(
            "onlineRemind",
            "",
            getStringForResExt(R.string.im_teacher_chat_menu_online_remind)
        ),
        IMMenuAdapter.Item(
            "askRecords",
            "https://img.example/image/863d20de1bf199-36x36.png",
            getStringForResExt(R.string.im_teacher_chat_menu_ask_record)
        )
    )

    /**
     * Starts out holding defaultMenuItems, so observers get the six default entries until
     * something posts a new list.
     */
    val menuItemList = MutableLiveData(defaultMenuItems)

    /**
     * Built on first read and not when the ViewModel is constructed.
     */
    val gridMenuItemList by lazy(GridMenuItemList)

    fun loadSendSmsBtnEnable(chatId: String?) {
        // A null chatId becomes "" before the coroutine starts, so checkSmsEnable never receives
        // null.
        doUILaunch { checkSmsEnable(chatId ?: "") }
    }

    fun loadUserLabels(chatId: String?) {
        // Uses the same null-to-empty rule as loadSendSmsBtnEnable.
        doUILaunch { loadUserLabelsCoroutine(chatId ?: "") }
    }

    fun onGridMenuClick(
        data: IMMenuBean,
        chatId: String?,
        activity: Activity?,
        launcher: StartActivityLauncher?,
        onSeeReport: (IMChatReportBean) -> Unit,
        onSendReport: (IMChatReportBean) -> Unit
    ) {
        if (activity == null) {
            return
        }
        // The record-picker actions wrap the caller's callbacks or the activity, and each one
        // fires only after a record is chosen. The numeric strings are the message types listed on
        // sendRemoteMessageForIM, so "yindaoxiazai" sends type "2" immediately, with no dialog.
        when (data.action) {
            "bzpp" -> getBzSingleRecord(chatId, activity, launcher, TeacherChatVmOnGridMenuClick1(onSeeReport))
            "zwpp" -> getBzSingleRecord(chatId, activity, launcher, TeacherChatVmOnGridMenuClick2(activity))
            "xzpp" -> getBzSingleRecord(chatId, activity, launcher, TeacherChatVmOnGridMenuClick3(onSeeReport))
            "xzhp" -> getBzMarriageRecord(chatId, activity, launcher, TeacherChatVmOnGridMenuClick4(activity))
            "yindaoxiazai" -> sendRemoteMessageForIM(chatId, "2")
            "zlmp" -> {
                // The dialog appears only when a fragment manager is available; otherwise the tap
                // does nothing. Confirming sends message type "1".
                activity.supportFragmentManager()?.let {
                    MessageDialog()
                        .setMessage(getStringForResExt(R.string.im_send_assistant_dialog_tips))
                        .setOnConfirmClick { sendRemoteMessageForIM(chatId, "1") }
                        .showNow(it)
                }
            }
            "sendAnchorWechat" -> {
                // Works the same way as the case above, but confirming sends type "15".
                activity.supportFragmentManager()?.let {
                    MessageDialog()
                        .setMessage(getStringForResExt(R.string.im_send_anchor_wechat_dialog_message))
                        .setOnConfirmClick { sendRemoteMessageForIM(chatId, "15") }
                        .showNow(it)
                }
            }
            "inviteGood" -> {
                // This dialog also sets a title, and confirming sends type "5".
                activity.supportFragmentManager()?.let {
                    MessageDialog()
                        .setDialogTitle(getStringForResExt(R.string.im_send_evaluate_dialog_title))
                        .setMessage(getStringForResExt(R.string.im_send_evaluate_dialog_message))
                        .setOnConfirmClick { sendRemoteMessageForIM(chatId, "5") }
                        .showNow(it)
                }
            }
            "historyRecord" -> HistoryRecordActivity.startUI(activity, chatId)
            "historyOrder" -> TeacherUserOrderRecordActivity.startUI(activity, chatId)
            "remarkSetting" -> RemarkEditActivity.startUI(activity, chatId)
            "xzsz" -> {
                // Opening this screen for a result needs a launcher, so with a null launcher the
                // tap is silently ignored.
                launcher ?: return
                XzShaiZiActivity.startUiForResult(activity, launcher, TeacherChatVmOnGridMenuClick5(onSendReport))
            }
        }
    }

    fun onMenuClick(
        data: IMMenuAdapter.Item,
        chatId: String?,
        activity: Activity?,
        launcher: StartActivityLauncher?,
        onFastTextInput: (String) -> Unit
    ) {
        // Every branch below needs a non-null Activity, either for the intent, for the fragment
        // manager or for startUI.
        if (activity == null) {
            return
        }
        when (data.action) {
            "fastReply" -> {
                // The intent is built even when the launcher is null, but it is then discarded and
                // the screen never opens. The picked reply reaches onFastTextInput through the
                // wrapper.
                val intent = FastReplyListActivity.getOpenIntent(activity, true)
                launcher?.also {
                    it.launch(intent, TeacherChatVmOnMenuClick1(onFastTextInput))
                }
            }
            "inviteBirthday" -> {
                // Confirming sends type "6", the birthday message.
                activity.supportFragmentManager()?.let {
                    MessageDialog()
                        .setDialogTitle(getStringForResExt(R.string.im_send_birthday_dialog_title))
                        .setMessage(getStringForResExt(R.string.im_send_birthday_dialog_message))
                        .setOnConfirmClick { sendRemoteMessageForIM(chatId, "6") }
                        .showNow(it)
                }
            }
            "recommend" -> {
                TeacherRecommendPackageActivity.startUI(activity, chatId)
            }
            "serviceConfirm" -> {
                TeacherUserOrderRecordActivity.startUI(activity, chatId)
            }
            "onlineRemind" -> {
                // Unlike the dialog actions, this sends type "3" immediately, with no
                // confirmation.
                sendRemoteMessageForIM(chatId, "3")
            }
            "askRecords" -> {
                UserQuestionListActivity.startUI(activity, chatId)
            }
            "sendSms" -> {
                sendSms(chatId)
            }
        }
    }

    /**
     * 选择单人档案，只回调非空的单人档案
     */
    fun getBzSingleRecord(
        chatId: String?,
        activity: Activity?,
        launcher: StartActivityLauncher?,
        onResult: (RecordDetailBean) -> Unit
    ) {
        // If the service lookup returns null, nothing runs and onResult is never called.
        ARouteServices.getARouteServiceForBZPPMain()?.apply {
            // The false flag asks for a single record, so only the first callback argument is read
            // and a null result is dropped.
            goToChangeBzAskRecord(activity, chatId, false, launcher) { result, data ->
                if (result != null) {
                    onResult.invoke(result)
                }
            }
        }
    }

    /**
     * 选择合盘档案，只回调非空的合盘档案
     */
    fun getBzMarriageRecord(
        chatId: String?,
        activity: Activity?,
        launcher: StartActivityLauncher?,
        onResult: (MarriageRecordDetailBean) -> Unit
    ) {
        // Passes true for the marriage record, so only the second callback argument is forwarded.
        // If the service is null, no callback fires.
        ARouteServices.getARouteServiceForBZPPMain()?.apply {
            goToChangeBzAskRecord(
                activity,
                chatId,
                true,
                launcher
            ) { result, data ->
                if (data != null) {
                    onResult.invoke(data)
                }
            }
        }

    }

    /**
     * 发短信
     */
    fun sendSms(userId: String?) {
        // The loading dialog is tied to the job that doUILaunchX returns, so it covers the whole
        // request.
        showLoadingDialog(
            doUILaunchX(
                {
                    // The IO call runs off the main thread, and its result goes first to
                    // SendSmsResultConsumer on success. When onCheckSuccess returns a non-null
                    // value, that value is then passed to errorConsumer.
                    val result = withIOResult {
                        // A null userId is sent as "" rather than skipping the request.
                        postFreeSms(userId ?: "")
                    }.onCheckSuccess(SendSmsResultConsumer(this@TeacherChatVm))
                    result?.onCheckError(errorConsumer())
                }
            )
        )
    }

    /**
     * 发送IM远程消息
     *
     * type 1:助理、2:引导下载、3:在线提醒、5:好评、6:生日、15:主播微信
     */
    fun sendRemoteMessageForIM(chatId: String?, type: String?) {
        // Uses the same loading-dialog and job pattern as sendSms.
        showLoadingDialog(doUILaunchX({
            val result = withIOResult {
                // A null chatId or type is sent as "", so the request is still made.
                postRemoteMessageForIM(chatId ?: "", type.orEmpty())
            }.onCheckSuccess(DismissLoadingAndToastConsumer(this@TeacherChatVm))
            result?.onCheckError(errorConsumer())
        }))
    }

}
