/*
 * Backs a chat screen with a fixed list of three menu items and routes each tapped action to one
 * of several handlers. The record actions open a picker through the BZ router service and pass the
 * chosen record back through caller-supplied callbacks. The online-reminder and change-teacher
 * actions make network calls through PlusNetManager behind a loading indicator and report the
 * outcome with toasts. Changing teacher takes two requests in order: a permission check first,
 * then the confirmation, which runs only when the check succeeds.
 */
package oms.mmc.lib_im.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.vm.BaseLoadingVm
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckError
import oms.mmc.fortunetelling.baselibrary.coroutine.onCheckSuccess
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.lib_im.R
import oms.mmc.lib_im.adapter.IMMenuAdapter
import oms.mmc.lib_im.bean.IMMenuBean
import oms.mmc.lib_im.bean.IMMessageAgreeServiceBean

class IMUserChatVM : BaseLoadingVm() {
    /**
     * 菜单列表
     */
    val menuItemList = MutableLiveData<MutableList<IMMenuAdapter.Item>>(
        mutableListOf(
            IMMenuAdapter.Item(
                "singleRecord",
                "https://img.example/image/55a5177ea1edd4-36x36.png",
                "发送单人信息"
            ),
            IMMenuAdapter.Item(
                "marriageRecord",
                "https://img.example/image/b19bf5788eb747-36x36.png",
                "发送配对信息"
            ),
            IMMenuAdapter.Item(
                "onlineRemind",
                "https://img.example/image/b19bf5788eb747-36x36.png",
                "提醒老师上线"
            )
        )
    )
    /**
     * Created only on first access, with the menu's items.
     */
    val gridMenuItemList by lazy(GridMenuItemListProvider)

    /**
     * 菜单的点击事件
     */
    fun onMenuClick(
        data: IMMenuAdapter.Item,
        thirdId: String?,
        activity: Activity?,
        activityLauncher: StartActivityLauncher?,
        sendSingleRecord: (RecordDetailBean?) -> Unit,
        sendMarriageRecord: (MarriageRecordDetailBean?) -> Unit
    ) {
        // The action strings match those in menuItemList; an action with no matching branch is
        // ignored without feedback.
        when (data.action) {
            "singleRecord" -> {
                // The picked record is forwarded unchanged and may be null.
                getBzSingleRecord(activity, activityLauncher) { sendSingleRecord(it) }
            }

            "marriageRecord" -> {
                getBzMarriageRecord(
                    activity,
                    activityLauncher
                ) { sendMarriageRecord(it) }
            }

            "onlineRemind" -> {
                // The thirdId of the current chat is passed as the chat ID that the reminder
                // targets.
                reminderOnLine(thirdId)
            }
        }
    }

    /**
     * 打开单人档案页面进行选择
     */
    fun getBzSingleRecord(
        activity: Activity?,
        activityLauncher: StartActivityLauncher?,
        onResult: (RecordDetailBean?) -> Unit
    ) {
        // If the router service is unavailable, the safe call skips the picker and onResult is
        // never invoked. The false flag selects single-record mode, and only the first value of
        // the two-value callback is used.
        ARouteServices.getARouteServiceForBZPPMain()
            ?.goToChangeBzAskRecord(
                activity, LoginManage.userId, false, activityLauncher
            ) { single, _ -> onResult(single) }
    }

    /**
     * 打开合婚档案页面进行选择
     */
    private fun getBzMarriageRecord(
        activity: Activity?,
        activityLauncher: StartActivityLauncher?,
        onResult: (MarriageRecordDetailBean?) -> Unit
    ) {
        // Same picker as the single-record case, but true selects marriage mode and only the
        // second callback value is forwarded.
        ARouteServices.getARouteServiceForBZPPMain()
            ?.goToChangeBzAskRecord(
                activity,
                LoginManage.userId,
                true,
                activityLauncher
            ) { _, marriage -> onResult(marriage) }
    }

    /**
     * 快捷菜单列表的点击
     * 使用gridView的模式
     */
    fun onGridMenuClick(data: IMMenuBean, thirdId: String?) {
        // Without a current activity the click is dropped, because the complaint dialog needs one
        // to show.
        val act = getActivity() ?: return
        // Only the "tousu" action is handled. A null thirdId becomes an empty string, and that
        // same value is passed in both ID positions of the complaint dialog.
        if (data.action == "tousu") {
            // 一键投诉
            ARouteServices.getARouteServiceForIM()?.showTipOffDialog(act, "chat", thirdId.orEmpty(), thirdId.orEmpty())
        }
    }

    /**
     * 一键点提醒，提醒老师上线
     *
     * @param chatId 聊天对象的ID
     */
    fun reminderOnLine(chatId: String?) {
        // The launched job is handed to the loading dialog. On success the loading is hidden, and
        // on failure the result goes to the base class's error consumer.
        showLoadingDialog(doUILaunchX {
            withIOResult { PlusNetManager.requestReminderOnLine(chatId) }
                .onCheckSuccess { hideLoading() }
                ?.onCheckError(errorConsumer())
        })
    }

    /**
     * 更换老师
     *
     * @param bean     目标的老师的bean信息
     * @param launcher 页面启动器
     */
    fun changeTeacher(
        bean: IMMessageAgreeServiceBean,
        thirdId: String?,
        launcher: StartActivityLauncher?
    ) {
        // The activity value is not used here; this line only stops the flow early when no
        // AppCompatActivity is attached.
        getAppCompatActivity() ?: return
        // An empty teacher ID is rejected locally with a toast, so neither network request is
        // sent.
        if (bean.id.isNullOrEmpty()) {
            showToastExt(R.string.service_hint_id_empty)
            return
        }

        // The confirmation request is sent only from inside the check's success callback.
        checkCanChangeTeacher(bean, thirdId) {
            doUILaunch {
                showLoading()
                val result = doAsync { PlusNetManager.requestUserChangeTeacherConfirm(bean.id, thirdId) }.await()
                // Loading is hidden before the result is inspected, so the indicator is dismissed
                // on both success and failure.
                hideLoading()
                // Success shows a fixed localized message, while failure shows the message that
                // checkResultForData supplies.
                PlusNetManager.checkResultForData(
                    result,
                    { showToastExt(R.string.service_xuanzechenggong.getStringForResExt()) },
                    { showToastExt(it) }
                )
            }
        }
    }

    /**
     * 检查是否能更换老师
     *
     * @param bean                     目标的老师的bean信息
     * @param anchorId                 当前聊天的老师ID
     * @param canChangeTeacherCallback 可以更换时的回调
     */
    private fun checkCanChangeTeacher(
        bean: IMMessageAgreeServiceBean,
        anchorId: String?,
        canChangeTeacherCallback: () -> Unit
    ) {
        // The activity is captured before the request so that its state can still be checked after
        // the await returns.
        val activity = getAppCompatActivity() ?: return
        doUILaunch {
            showLoading()
            val result =
                doAsync { PlusNetManager.requestCheckCanChangeTeacher(bean.id, anchorId) }.await()
            hideLoading()
            PlusNetManager.checkResultForData(
                result,
                {
                    // If the screen closed while the check was in flight, the change-teacher step
                    // is skipped.
                    if (!activity.isFinishing) {
                        canChangeTeacherCallback()
                    }
                },
                { showToastExt(it) }
            )
        }
    }
}
