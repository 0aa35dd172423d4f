package oms.mmc.centerservice.arouter.module_im

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.facade.template.IProvider
import oms.mmc.centerservice.bean.IMChatReportBean

/**
 * @Description:    IM相关
 */
interface IARouteIMService : IProvider {

    /**
     * 进入IM群聊界面
     */
    fun goToTeacherChat(context: Context, type: String)


    /**
     * 前往用户在线老师列表页面
     */
    fun goToUserTeacherList(context: Context, lastMessage: String)

    /**
     * 跳转到老师同步订单页面
     */
    fun goToTeacherOrderList(context: Context, skillId: String)

    /**
     * 进入评价列表
     */
    fun goToTeacherEvaluateList(context: Context)

    /**
     * 前往老师主页面
     */
    fun changeTeacherMainUI(context: Context, isOnline: String)

    /**
     * 跳转到批命主页面
     */
    fun goBaZiCallingAsk(context: Context, type: Int, year: Int?, month: Int?)

    /***
     * im  离开，退出群聊，解散群聊
     */
    fun imLogout(context: Context, callback: ((Boolean, String) -> Unit)?)

    /**
     * 发送聊天文字消息
     */
    fun sendIMTextMessage(
        cmdMsg: String,
        message: String,
        callback: ((Boolean, String) -> Unit)?
    )

    /**
     * 查询此人是否可以进行功能
     */
    fun checkIsCanPay(
        context: Context, type: String,
        callback: ((Boolean, String) -> Unit)?
    )

    /***
     * 判断是否在通话中
     */
    fun isCalling(): Boolean

    /**
     * 是否为老师账号
     */
    fun isTeacherAccount(): Boolean

    /**
     * 初始化IM
     */
    fun initIm(application: Application)

    /**
     * 进入聊天界面
     */
    fun goToUserChat(
        context: Context?, type: String?, lastMessage: Int? = 0,
        markCode: String? = null, report: IMChatReportBean? = null
    )


    /**
     *  清除im相关的本地数据
     */
    fun clearIMCacheData()

    /**
     * 停止老师正在进行的服务
     */
    fun stopTeacherOnGoingService(context: Context)

    /**
     * 获取未读消息总数量，用来显示tab上的未读消息总数量
     */
    fun getIMUnReadMessageCount(): MutableLiveData<Long>

    /**
     * 前往快捷列表
     */
    fun goToQuickList(context: Context)

    /**
     * 前往快捷详情
     */
    fun goToQuickDetails(context: Context, id: String)

    /**
     *  前往通话结果页面
     */
    fun goToCallingResult(context: Context, imRecordId: String, isShowCalling: Boolean = false)

    /**
     * 显示举报弹窗
     */
    fun showTipOffDialog(context: Context, targetToAccount: String, title: String, content: String)

    /**
     *  发起推荐老师提问
     */
    fun showOutRecommendTeacher(context: Context, targetToAccount: String, callback: ((Boolean, String) -> Unit))

    /**
     * 弹出评价填写弹窗
     */
    fun inputEvaluateForUserChat(context: Context, targetToAccount: String)

    /**
     * 发送档案排盘数据到用户聊天
     */
    fun sendRecordDataForUserChat(context: Context)

    /**
     * 获取默认邀请TRTC 的扩展字段
     */
    fun getDefaultCallingExtData(): String

    /**
     * 获取TRTC 房间ID
     */
    fun getTrtcRoomId(): String

    /**
     * 获取通话来源的AppId
     */
    fun getCallingFormAppIdV3(): String

    /**
     * 前往排盘提问页面
     * @param title  标题
     */
    fun goAskCallingAsk(context: Context, title: String)
}
