/*
 * Runs a third-party login as a suspend extension on NewLoginVM. It shows a loading dialog, gets
 * the third-party user info on the main thread, and asks on IO whether that account may log in. It
 * then fetches a token and the account data, parses both, saves them through MsgHandler and
 * finishes with loginForToken. Some DataCheckException codes from the check open a binding or
 * error screen instead. On success it closes the dialog, records analytics events and sends a
 * login broadcast.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.app.Activity
import android.os.Bundle
import analytics2.EventTracker
import app.login.MsgHandler
import com.velviria.talvavan.login.fragment.BingPhoneFragment
import com.velviria.talvavan.login.fragment.SendErrorFragment
import com.velviria.talvavan.login.http.LoginJsonConverter
import com.velviria.talvavan.login.ui.LoginDisplayActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import oms.mmc.centerservice.util.LoggerUtils
import oms.mmc.fortunetelling.baselibrary.coroutine.getData
import oms.mmc.fortunetelling.baselibrary.coroutine.withIOResult
import oms.mmc.fortunetelling.baselibrary.exception.DataCheckException
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R

internal suspend fun NewLoginVM.otherLoginClickFlow(activity: Activity, type: Int) {
    // The calling coroutine's Job is passed along, and it may be null if the context holds none.
    showLoadingDialog(coroutineContext[Job])
    // 请求authcode
    LoggerUtils.printlnI {
        // Types 0, 1 and 2 choose a specific log text, and any other value gets the generic one.
        when (type) {
            0 -> {
                "点击微信登录按钮"
            }
            1 -> {
                "开始QQ登录时"
            }
            2 -> {
                "点击微博登录按钮"
            }
            else -> "点击登录按钮"
        }
    }
    // The result fo is reused by every later request and is the Serializable put into each
    // redirect bundle.
    val fo = withContext(Dispatchers.Main) { OtherLoginFetchThirdUserInfo(this@otherLoginClickFlow, activity, type) }
    LoggerUtils.printlnI {
        "请求第三方授权成功 $fo"
    }
    // The check's value is discarded, so this step matters only for the exception it may raise.
    try {
        // 先检查是否可登录
        withIOResult { OtherLoginCheckThirdLogin(this@otherLoginClickFlow, activity, fo) }.getData()
    } catch (e: Throwable) {
        when (e) {
            is DataCheckException -> {
                // 当没有邮箱的时候去绑定
                when (e.code) {
                    "304017" -> {
                        // For 304017, the redirect happens only when fo has no email. Otherwise
                        // the catch ends without throwing and the flow goes on to the token
                        // request.
                        if (fo.email.isNullOrEmpty()) {
                            LoggerUtils.printlnI { "没有邮箱，导航activity去绑定" }
                            val bundle = Bundle().apply {
                                putSerializable("data", fo)
                                putString("type", "email")
                            }
                            LoginDisplayActivity.goDisplay(activity, BingPhoneFragment::class.java, bundle)
                            // The error is handed to errorConsumer instead of being thrown, and
                            // the return skips the token, success and dismiss steps.
                            errorConsumer().accept(e)
                            return
                        }
                    }
                    "304025" -> {
                        // 发送错误304025
                        LoggerUtils.printlnI { "发送错误304025" }
                        val bundle = Bundle().apply {
                            putSerializable("data", fo)
                        }
                        LoginDisplayActivity.goDisplay(activity, SendErrorFragment::class.java, bundle)
                        // Unlike the binding cases, this one shows the error screen and still
                        // rethrows to the caller.
                        throw e
                    }
                    "304026" -> {
                        // 手机号绑定304026
                        LoggerUtils.printlnI { "手机号绑定304026" }
                        val bundle = Bundle().apply {
                            putSerializable("data", fo)
                            putString("type", "phone")
                        }
                        // This works like the email case, but with type "phone" and no condition
                        // on fo.
                        LoginDisplayActivity.goDisplay(activity, BingPhoneFragment::class.java, bundle)
                        errorConsumer().accept(e)
                        return
                    }
                    else -> {
                        // Any other code, and any exception that is not a DataCheckException, is
                        // rethrown unchanged.
                        throw e
                    }
                }
            }
            else -> throw e
        }
    }
    // The raw token string s is kept for saving. A null parse becomes a DataCheckException
    // carrying the localized login-failure text.
    LoggerUtils.printlnI { "请求token" }
    // 请求token
    val s = withIOResult { OtherLoginFetchToken(this@otherLoginClickFlow, activity, fo) }.getData()
    // 解析token
    val tokenModel = LoginJsonConverter.convertToToken(s) ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))

    // 请求user info
    LoggerUtils.printlnI { "请求user info" }
    // This request depends on the parsed tokenModel, so it must follow token parsing, and its null
    // parse fails the same way.
    val data = withIOResult { OtherLoginFetchUserInfoJson(this@otherLoginClickFlow, activity, tokenModel) }.getData()
    // 解析data
    val talvavanUserInfo = LoginJsonConverter.convertToTalvavanUser(data) ?: throw DataCheckException(getStringForResExt(R.string.talvavan_login_hint_login_fail))

    // 保存登录账户等信息
    MsgHandler.getMsgHandler().saveTokenModel(activity, s, tokenModel)
    // Both raw JSON strings are saved with their parsed models before loginForToken runs.
    MsgHandler.getMsgHandler().saveUserInFo(activity, data, talvavanUserInfo)

    // 请求用户信息成功
    loginForToken(activity, tokenModel, talvavanUserInfo)

    // The dialog is dismissed only on this fully successful path.
    LoggerUtils.printlnI { "dismiss loading dialog" }
    dismissLoadingDialog()
    // Types other than 0 to 2 log no login-way event, but the success event is still sent.
    when (type) {
        0 -> EventTracker.onEvent(activity, "plug_login_way", "微信")
        1 -> EventTracker.onEvent(activity, "plug_login_way", "QQ")
        2 -> EventTracker.onEvent(activity, "plug_login_way", "微博")
    }
    EventTracker.onEvent(activity, "plug_login_success")
    // The broadcast goes out last, after saving and loginForToken.
    sendLoginBroadcast(activity)
}
