package oms.mmc.fortunetelling.corelibrary.vm

import app.login2.LoginCallback
import com.velviria.talvavan.login.http.ThirdUserInFo
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R

/**
 * 三方登录的结果回调（NewLoginVM.thirdLoginByType）：登录 SDK 的 LoginCallback 交回的用户资料
 * 转为 loginPostSucceed，交回 null（取消、出错、无资料）转为带“第三方登录失败”的 loginFail。
 */
interface AccountLoginHandle : LoginCallback {
    fun loginSucceed()

    fun loginFail(msg: String?)

    fun loginPostSucceed(user: ThirdUserInFo)

    override fun loginComplete(info: ThirdUserInFo?) {
        if (info != null) loginPostSucceed(info) else loginFail(getStringForResExt(R.string.talvavan_login_hint_third_error))
    }
}
