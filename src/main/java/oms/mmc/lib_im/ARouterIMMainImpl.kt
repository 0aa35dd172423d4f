package oms.mmc.lib_im

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.imsdk.v2.V2TIMManager
import java.util.UUID
import oms.mmc.centerservice.arouter.module_im.IARouteIMService
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.lib_im.activity.AssessActivity
import oms.mmc.lib_im.activity.EvaluateListActivity
import oms.mmc.lib_im.activity.FastReplyListActivity
import oms.mmc.lib_im.activity.OrdersActivity
import oms.mmc.lib_im.activity.QuestionDetailsActivity
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.activity.TeacherHomeActivity
import oms.mmc.lib_im.activity.UserChatActivity
import oms.mmc.lib_im.activity.UserHistoryConnectActivity
import oms.mmc.lib_im.activity.UserTeacherListActivity
import oms.mmc.lib_im.dialog.TipOffDialog
import oms.mmc.lib_im.manage.IMUserManage
import oms.mmc.lib_im.push.TIMPushManage
import oms.mmc.lib_im.service.TeacherOngoingService

/**
 * IM 模块对外的服务（/lj_im/MainService）
 */
@Route(path = "/lj_im/MainService")
class ARouterIMMainImpl : IARouteIMService {

    override fun init(context: Context?) {
    }

    override fun goToTeacherChat(context: Context, type: String) {
        TeacherChatActivity.startUi(context, type)
    }

    override fun goToUserTeacherList(context: Context, lastMessage: String) {
        UserTeacherListActivity.startUI(context, lastMessage)
    }

    override fun goToTeacherOrderList(context: Context, skillId: String) {
        OrdersActivity.startUI(context, skillId)
    }

    override fun goToTeacherEvaluateList(context: Context) {
        EvaluateListActivity.startUI(context)
    }

    override fun changeTeacherMainUI(context: Context, isOnline: String) {
        TeacherHomeActivity.startUI(context)
    }

    override fun goBaZiCallingAsk(context: Context, type: Int, year: Int?, month: Int?) {
        UserHistoryConnectActivity.startUI(context, type.toString(), "${year ?: ""}-${month ?: ""}")
    }

    override fun imLogout(context: Context, callback: ((Boolean, String) -> Unit)?) {
        IMLoginManager.imLogout(callback)
    }

    /**
     * @param cmdMsg  文字内容
     * @param message 接收者的用户 ID
     */
    override fun sendIMTextMessage(cmdMsg: String, message: String, callback: ((Boolean, String) -> Unit)?) {
        val textMessage = V2TIMManager.getMessageManager().createTextMessage(cmdMsg)
        TIMManager.sendMessage(textMessage, message) { code, _, desc ->
            when (code) {
                0 -> callback?.invoke(true, "发送成功")
                -1 -> callback?.invoke(false, desc ?: "发送失败")
            }
        }
    }

    override fun checkIsCanPay(context: Context, type: String, callback: ((Boolean, String) -> Unit)?) {
        IMUserManage.refreshIMUserData { userInfo, msg ->
            // A teacher account can't buy a teacher's service.
            if (userInfo == null) {
                callback?.invoke(false, msg ?: "请先登录")
            } else if (userInfo.anchor != null) {
                callback?.invoke(false, "老师账号不能发起咨询")
            } else {
                callback?.invoke(true, "")
            }
        }
    }

    override fun isCalling(): Boolean = TRTCManager.isCalling()

    override fun isTeacherAccount(): Boolean = IMUserManage.isTeacherAccount()

    override fun initIm(application: Application) {
        TRTCManager.init(application)
        TIMPushManage.initLocalPush(application)
        TIMPushManage.registerLifecycleListener(application)
        IMLoginManager.autoLogin()
    }

    override fun goToUserChat(
        context: Context?, type: String?, lastMessage: Int?,
        markCode: String?, report: IMChatReportBean?
    ) {
        UserChatActivity.startUI(context, type, lastMessage, null, report)
    }

    override fun clearIMCacheData() {
        TIMManager.cleanIMCacheData()
        IMUserManage.clearTeacherInfo()
    }

    override fun stopTeacherOnGoingService(context: Context) {
        TeacherOngoingService.stop(context)
    }

    override fun getIMUnReadMessageCount(): MutableLiveData<Long> = TIMManager.liveTotalUnReadMsgCount

    override fun goToQuickList(context: Context) {
        context.startActivity(FastReplyListActivity.getOpenIntent(context))
    }

    override fun goToQuickDetails(context: Context, id: String) {
        QuestionDetailsActivity.startUI(context, id)
    }

    override fun goToCallingResult(context: Context, imRecordId: String, isShowCalling: Boolean) {
        AssessActivity.startUI(context, imRecordId, isShowCalling)
    }

    override fun showTipOffDialog(context: Context, targetToAccount: String, title: String, content: String) {
        TipOffDialog(context, targetToAccount, title, content).showNow()
    }

    override fun showOutRecommendTeacher(context: Context, targetToAccount: String, callback: (Boolean, String) -> Unit) {
        UserTeacherListActivity.startUI(context, targetToAccount)
        callback(true, "")
    }

    override fun inputEvaluateForUserChat(context: Context, targetToAccount: String) {
        (AppManager.getTopActivity() as? UserChatActivity)?.inputEvaluateForUserChat(targetToAccount)
    }

    override fun sendRecordDataForUserChat(context: Context) {
        (AppManager.getTopActivity() as? UserChatActivity)?.sendRecordData()
    }

    override fun getDefaultCallingExtData(): String = ""

    override fun getTrtcRoomId(): String = UUID.randomUUID().toString().replace("-", "")

    override fun getCallingFormAppIdV3(): String = BaseLingJiApplication.getApp()?.packageName ?: ""

    override fun goAskCallingAsk(context: Context, title: String) {
        UserHistoryConnectActivity.startUI(context, "ask", title)
    }
}
