package oms.mmc.centerservice.arouter.module_core

import android.app.Activity
import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.velviria.talvavan.login.http.TalvavanUserInFo
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.app.fragment.WebBrowserFragment
import oms.mmc.web.WebIntentParams

/**
 * @Description:    MMC 相关核心跳转
 */
interface IARouteCoreService : IProvider {

    /**
     * 获取Fragment
     * @param params 跳转时带参数
     */
    fun getWebFragment(params: WebIntentParams): WebBrowserFragment

    /**
     * 是否开启IM信息列表
     */
    fun isShowIMMessageList(activity: Activity?): Boolean

    /**
     * 通过WEB 跳转到主页面
     */
    fun openMainActivity(context: Context?, url: String?, isShowDialog: Boolean?)

    /**
     * 跳转到登录界面
     */
    fun openNewLoginActivity(
        context: Context?,
        launcher: StartActivityLauncher?,
        loginCallback: ((TalvavanUserInFo) -> Unit)?
    )

    /**
     * 前往完善资料
     */
    fun goToPerfectUserInfo(
        context: Context?,
        launcher: StartActivityLauncher?,
        perfectCallBack: ((TalvavanUserInFo) -> Unit)?
    )

}
