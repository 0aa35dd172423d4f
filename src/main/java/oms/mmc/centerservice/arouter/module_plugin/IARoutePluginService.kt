package oms.mmc.centerservice.arouter.module_plugin

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider
import com.talvavan.pay.model.RecordModel
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.bean.BZPairBean
import oms.mmc.centerservice.bean.PersonManageExtra
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean

/**
 * @Description:    插件使用的功能
 */
interface IARoutePluginService : IProvider {

    /**
     * 显示添加档案的弹窗
     */
    fun showAddRecordDialog(context: Context, callback: ((String, Long, Boolean, Boolean) -> Unit)? = null)

    /**
     * 显示打开小程序的弹窗
     */
    fun showOpenMiniProgram(context: Context?, message: String?)

    /**
     * 打开小程序
     */
    fun openMiniProgram(context: Context?, url: String?, path: String?)

    /**
     * 打开通过URL打开网页
     */
    fun openWeChatWebIndex(context: Context?, businessAppId: String?, lastWeChatUrl: String?): Boolean

    /**
     * 通过小程序ID直接打开某小程序，微信的小程序ID
     */
    fun openWeChatMiniApp(context: Context?, appId: String?)

    /**
     * 打开添加两个用户档案的弹窗
     */
    fun showAddTwoRecordDialog(
        context: Context,
        callback: ((String, Long, Boolean, String, Long, Boolean) -> Unit)?
    )

    /**
     * 显示 权限弹窗
     * @param title 弹窗标题
     * @param content 弹窗内容
     * @param isShowCancel 是否带有取消按钮
     * @param callback 构建者的点击事件
     */
    fun showVipGuideDialog(
        context: Context,
        title: String?,
        content: String?,
        isShowCancel: Boolean = false,
        callback: () -> Unit
    )

    /**
     * 打开档案的选择页面
     */
    fun openPersonManageActivity(
        activity: Activity?,
        extra: PersonManageExtra?,
        launcher: StartActivityLauncher? = null,
        callback: ((Boolean, String?) -> Unit)? = null,
    )


    /**
     * 获取紫微多重人生分析的Fragment
     */
    fun getFragmentForZWMultiLifeAnalyse(type: Int): Fragment

    /**
     * 前往紫微斗数盘
     */
    fun goToZWChart(context: Context?, recordDetail: RecordDetailBean)

    /**
     * 获取日柱和八字数据
     */
    fun getBzPairData(context: Context?, model: RecordModel, callback: ((BZPairBean?) -> Unit)?)

    /**
     * 清空请求的缓存数据
     */
    fun clearDBData()


    /**
     * 显示祈福未登录的弹窗
     */
    fun showQiFuNoLoginDialog(context: Context?)
}
