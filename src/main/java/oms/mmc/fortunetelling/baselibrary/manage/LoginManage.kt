/*
 * Drives account login for the app and keeps the locally stored session in step with the server.
 * Phone login validates the number, requests a verification code and then logs in. The returned
 * token string goes through loginFinishHandle, which clears any old session, stores the new token
 * and fetches the profile through getUserInFo before reporting whether the profile needs
 * completing. Profile edits in changeUserInfo likewise fetch the user again after saving. Session
 * state lives in the shared MsgHandler instance, and results come back through callbacks, either
 * after network responses or at once when input checks fail.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.velviria.talvavan.login.http.TalvavanUserInFo
import app.http.callback.StringCallback as ResponseCallback
import app.http3.ApiResponse as HttpResponse
import com.lzy.okgo.utils.HttpErrorUtil
import app.login.MsgHandler
import app.login2.AnalyticsLogger as LoginCollector
import app.login2.LoginUtils as ProfileCompletion
import app.login2.LoginHelper as UserInfoFetcher
import app.account.AccountApi as LoginRequests
import com.velviria.talvavan.login.http.LoginJsonConverter as LoginTokenUtils
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import org.json.JSONException
import org.json.JSONObject
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager as OnlineConfigManager
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils as StatUtils
import java.util.regex.Pattern

/**
 * Desc:登录管理类
 */
object LoginManage {

    fun showLoginDialog(
        context: Context,
        hint: String? = null,
        nickname: String,
        isMan: Boolean,
        birthday: Long,
        finishCallback: ((isSure: Boolean, isRegister: Boolean) -> Unit)
    ) {
        val isRegister = false
        // The login dialog is offered only when the online channel check for this key is on.
        // Otherwise the result is just the current login state, and no UI is shown.
        var checkSuccess = if (OnlineConfigManager.getChannelCheck(
                "dramevex_is_open_add_user_login",
                "[\"ljms_bubugao\"]"
            )
        ) {
            val handler = MsgHandler.getMsgHandler()
            // Being logged in already counts as success, so no dialog is shown.
            if (handler.isLogin()) {
                true
            } else {
                LoginDialog(context, hint) { success, hasAccount ->
                    if (success && hasAccount)
                        // A successful login to an existing account overwrites its nickname,
                        // gender and birthday with the passed values. The second callback flag is
                        // the negation of the update result, so a failed update reports (false,
                        // true).
                        changeUserInfo(nickname, isMan, birthday) { ok, msg ->
                            sendLoginSuccessBR(context)
                            showToastExt(R.string.dramevex_login_success)
                            finishCallback(ok, !ok)
                        }
                    else {
                        if (success) {
                            sendLoginSuccessBR(context)
                            showToastExt(R.string.dramevex_login_success)
                        }
                        finishCallback(success, isRegister)
                    }
                }.show()
                // Returns early because finishCallback is then called from the dialog's listener
                // instead of from the final line.
                return
            }
        } else {
            val handler = MsgHandler.getMsgHandler()
            handler.isLogin()
        }
        finishCallback(checkSuccess, isRegister)
    }

    fun changeUserInfo(
        nickname: String,
        isMale: Boolean,
        birthday: Long,
        finishCallback: (Boolean, String?) -> Unit
    ) {
        val msgHandler = MsgHandler.getMsgHandler()
        // Edits a clone, so the cached user info stays unchanged until the server accepts the
        // update and the profile is fetched again.
        val mClone = msgHandler.userInFo.clone()
        mClone.nickName = nickname
        // Gender is encoded as 1 for male and 0 otherwise.
        mClone.gender = if (isMale) 1 else 0
        mClone.birthday = birthday
        LoginRequests.reqModifiedUserInFo(
            BaseLingJiApplication.getApp(),
            MsgHandler.getMsgHandler().token,
            mClone,
            object : ResponseCallback() {
                override fun onError(response: HttpResponse<String>) {
                    val error = HttpErrorUtil.getErrorInfo(response)
                    finishCallback(false, error?.msg)
                }

                override fun onSuccess(response: HttpResponse<String>) {
                    // After a successful save, the profile is reloaded from the server instead of
                    // relying on the local clone. If that reload yields no user, the session is
                    // quit and a failure message is returned.
                    getUserInFo(BaseLingJiApplication.getApp()) { templateTalvavanUserInFo, s ->
                        var success = false
                        var failMsg: String? = null
                        if (templateTalvavanUserInFo == null) {
                            MsgHandler.getMsgHandler()?.quit(BaseLingJiApplication.getApp())
                            failMsg = getStringForResExt(R.string.talvavan_login_hint_login_fail)
                        } else {
                            success = true
                            UserInfoFetcher.collectUserInfo(BaseLingJiApplication.getApp(), false)
                        }
                        finishCallback(success, failMsg)
                    }
                }
            })
    }

    /**
     * 判断是否完善资料
     */
    fun checkIsGoToProfile(context: Context, isGoProfile: Boolean): Boolean {
        // Both the remote switch (true when unset) and the caller's flag must allow it. The return
        // value tells whether the profile screen was opened.
        val channelEnable = OnlineConfigManager.getBooleanValue("login_goProfile", true)
        if (!channelEnable || !isGoProfile) {
            return false
        }
        // 完善资料
        MsgHandler.getMsgHandler().msgClick?.goProfile(context, true)
        return true
    }

    fun getUserInFo(context: Context?, callback: (TalvavanUserInFo?, String?) -> Unit) {
        val token = MsgHandler.getMsgHandler().token
        // Without a stored token, no request is made and the callback runs synchronously with the
        // generic failure text.
        if (token.isNullOrEmpty()) {
            return callback(null, getStringForResExt(R.string.lj_base_get_user_info_fail))
        }
        LoginRequests.reqUserInFo(context, token, object : ResponseCallback() {
            override fun onError(response: HttpResponse<String>) {
                val error = HttpErrorUtil.getErrorInfo(response)
                callback(null, error.msg)
            }

            override fun onSuccess(response: HttpResponse<String>) {
                try {
                    val result = JSONObject(response.body())
                    // The data field is read as a string, parsed into a user object and saved raw
                    // alongside it. A missing field or a malformed body lands in the JSONException
                    // branch.
                    val loginResult = result.getString("data")
                    val user = LoginTokenUtils.convertToTalvavanUser(loginResult)
                    MsgHandler.getMsgHandler().saveUserInFo(context, loginResult, user)
                    callback(user, null)
                } catch (e: JSONException) {
                    callback(null, getStringForResExt(R.string.lj_base_get_user_info_fail))
                    e.printStackTrace()
                }
            }
        })
    }

    fun loginFinishHandle(
        strToken: String?,
        finishCallback: (Boolean, String?, Boolean) -> Unit
    ) {
        // The token string is first passed through getAddTimeTokenStr, and this augmented form is
        // what gets parsed and stored. A null parse result means failure before any session
        // change.
        val addStrToken = LoginTokenUtils.getAddTimeTokenStr(strToken)
        val token = LoginTokenUtils.convertToToken(addStrToken)
        if (token == null) {
            finishCallback(
                false,
                getStringForResExt(R.string.talvavan_login_hint_login_fail),
                false
            )
            return
        }
        val msgHandler = MsgHandler.getMsgHandler()
        // Quitting first clears any previous account's session, so the new token is not mixed with
        // old user data.
        msgHandler?.quit(BaseLingJiApplication.getApp())
        msgHandler?.saveTokenModel(BaseLingJiApplication.getApp(), addStrToken, token)
        getUserInFo(BaseLingJiApplication.getApp()) { templateTalvavanUserInFo, s ->
            if (templateTalvavanUserInFo == null) {
                // If the profile cannot be fetched, the just-saved token is discarded again, so a
                // failed login leaves no half-built session.
                msgHandler?.quit(BaseLingJiApplication.getApp())
                finishCallback(
                    false,
                    getStringForResExt(R.string.talvavan_login_hint_login_fail),
                    false
                )
            } else {
                UserInfoFetcher.collectUserInfo(BaseLingJiApplication.getApp(), true)
                // The third callback value tells the caller whether the user still has to complete
                // their profile.
                val needComplete = ProfileCompletion.needComplete(templateTalvavanUserInFo)
                finishCallback(true, null, needComplete)
            }
        }
    }


    /**
     * A mainland number must be 11 digits starting with 1, e.g. 13800000000. Any other number must
     * be 8 to 17 digits, and the literal 00 is rejected. The emptiness check runs first, so the
     * non-null assertion is reached only for a non-empty string.
     */
    fun phoneNumOK(isChina: Boolean, phone: String?): Boolean {
        return (if (isChina) (!TextUtils.isEmpty(phone)) else (!(TextUtils.isEmpty(phone) || "00" == phone)))
                && Pattern.matches(if (isChina) "^1[0-9]{10}$" else "^[0-9]{8,17}$", phone!!)
    }

    /**
     * 拨打手机登陆验证码接口
     */
    fun sendLoginCheckCode(
        phone: String?,
        isChina: Boolean,
        mAreaCode: String?,
        sendCallback: (Boolean, String?) -> Unit
    ) {
        if (!phoneNumOK(isChina, phone)) {
            sendCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3))
            return
        }
        // An international number needs an area code because the code is folded into the number
        // sent to the server.
        if (!isChina && (mAreaCode == null || mAreaCode.isEmpty())) {
            sendCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3))
            return
        }
        // International numbers are sent as 00 + area code + number, e.g. area 852 and 12345678
        // give 0085212345678. Mainland numbers are sent unchanged.
        val code = if (!isChina) "00$mAreaCode$phone" else phone
        LoginRequests.reqVerifyCode(
            BaseLingJiApplication.getApp(),
            null,
            null,
            code,
            isChina,
            object : ResponseCallback() {
                override fun onError(response: HttpResponse<String>?) {
                    super.onError(response)
                    val error = HttpErrorUtil.getErrorInfo(response)
                    sendCallback(false, error.msg)
                }

                override fun onSuccess(response: HttpResponse<String>?) {
                    sendCallback(true, null)
                }
            })
    }


    /**
     * 手机快捷登录
     */
    fun loginForPhone(
        phone: String?,
        quickNumber: String?,
        isChina: Boolean,
        areaCode: String?,
        finishCallback: (Boolean, String?, Boolean) -> Unit
    ) {
        if (!phoneNumOK(isChina, phone)) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3), false)
            return
        } else if (TextUtils.isEmpty(quickNumber)) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_quick_number), false)
            return
        }
        if (!isChina && (areaCode == null || areaCode.isEmpty())) {
            finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_phone_3), false)
            return
        }
        val code = if (!isChina) "00$areaCode$phone" else phone
        val checkCode = if (TextUtils.isEmpty(quickNumber)) "" else quickNumber
        LoginCollector.collectLogin("phone")
        LoginRequests.reqLogin(
            BaseLingJiApplication.getApp(),
            true,
            code,
            checkCode,
            object : ResponseCallback() {
                override fun onSuccess(response: HttpResponse<String>?) {
                    if (response == null) {
                        return
                    }
                    val body = response.body() ?: return
                    try {
                        val result = JSONObject(body)
                        val loginResult = result.getString("data")
                        // The data string is the token string that loginFinishHandle augments,
                        // stores and uses to load the profile.
                        loginFinishHandle(loginResult) { success, msg, isNeedProfile ->
                            if (success) {
                                finishCallback(true, null, isNeedProfile)
                            } else {
                                finishCallback(false, msg, isNeedProfile)
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        finishCallback(false, getStringForResExt(R.string.talvavan_login_hint_login_fail), false)
                    }
                    // These events are recorded once parsing ends, whether or not it threw,
                    // without waiting for the profile fetch inside loginFinishHandle to report its
                    // result.
                    StatUtils.onEvent("plug_login_way", "快捷登录")
                    StatUtils.onEvent("plug_login_success")
                }

                override fun onError(response: HttpResponse<String>?) {
                    super.onError(response)
                    val error = HttpErrorUtil.getErrorInfo(response)
                    finishCallback(false, error?.msg, false)
                }
            })

    }

    // 发送登录成功广播
    fun sendLoginSuccessBR(context: Context) {
        val intent = Intent()
        // The broadcast carries the sender's package name when one is available, plus a login type
        // of 1.
        intent.action = "mmc.talvavan.login.action"
        if (context.packageName != null) {
            intent.putExtra("talvavan_login_pkg", context.packageName)
        }
        intent.putExtra("talvavan_login_type", 1)
        context.sendBroadcast(intent)
    }

    // 普通登录弹窗
    fun showLoginTip(context: Context?): Boolean {
        // Returns true only when a tip dialog was shown, that is, when the user is logged out and
        // a context was supplied.
        val isLogin = MsgHandler.getMsgHandler().isLogin
        if (!isLogin && context != null) {
            NormalLoginTipDialog(context).show()
            return true
        }
        return false
    }
}
