package oms.mmc.fortunetelling.baselibrary.http

import android.annotation.SuppressLint
import android.net.Uri
import android.provider.Settings
import app.endpoints2.ApiConfig
import app.http.callback.AbsCallback
import app.login.MsgHandler
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import oms.mmc.fast.vm.model.Response
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import java.util.Locale

/**
 * The app's HTTP layer: the headers every request carries (common and token headers), the signed-in
 * user's id and token, and the checks that turn a response into data or an error text.
 */
object PlusNetManager {

    /** Headers that every request to the app's back end carries. */
    fun addCommonParams(): HttpHeaders {
        val context = BaseLingJiApplication.getContext()
        val headers = HttpHeaders()
        headers.put("mmc-platform", "Android")
        headers.put("mmc-channel", BaseLingJiApplication.getApp().getMetaData("ljms_channel"))
        headers.put("mmc-lang", if ("CN" == Locale.getDefault().country) "zh_cn" else Locale.getDefault().country)
        headers.put("mmc-devicesn", getDeviceId())
        val versionName = try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
        headers.put("mmc-code-tag", versionName)
        headers.put("mmc-operate-tag", versionName)
        headers.put("mmc-package", context.packageName)
        return headers
    }

    /** The signed-in user's token header. */
    fun addTokenParams(): HttpHeaders {
        val headers = HttpHeaders()
        headers.put("access-token", getAccessToken())
        return headers
    }

    val accessToken: String
        @JvmName("accessTokenValue") get() = getAccessToken()

    val userId: String
        @JvmName("userIdValue") get() = getUserId()

    fun getAccessToken(): String = MsgHandler.getMsgHandler().token ?: ""

    fun getUserId(): String = MsgHandler.getMsgHandler().userId ?: ""

    fun isVip(): Boolean = MsgHandler.getMsgHandler().userInFo?.isVip == true

    /** The host part of a URL, "" when it has none. */
    fun getHostForUrl(url: String?): String = Uri.parse(url ?: "").host ?: ""

    fun cancelRequestForTag(tag: Any?) {
        OkGo.getInstance().cancelTag(tag)
    }

    /** The error text of a failed call: the server's tips or msg, else a generic data error. */
    fun getErrorForResult(result: Response<out BaseDataBean<*>>?): String {
        val body = result?.body
        if (body != null) {
            return body.getError() ?: R.string.dramevex_data_error.getStringForResExt()
        }
        return result?.msg?.takeIf { it.isNotEmpty() && result.exception != null }
            ?: R.string.dramevex_data_error.getStringForResExt()
    }

    /** Passes the data on when the server's code says success, else the error text. */
    fun <T> checkResultForData(
        result: Response<BaseDataBean<T>>?,
        next: (T?) -> Unit,
        error: (String) -> Unit = {},
    ) {
        val body = result?.body
        if (body != null && body.httpCodeCheck()) {
            next(body.data)
        } else {
            error(getErrorForResult(result))
        }
    }

    /** Like checkResultForData, for calls whose answer carries no data. */
    fun <T> checkResultForCode(
        result: Response<BaseDataBean<T>>?,
        next: () -> Unit,
        error: (String) -> Unit = {},
    ) {
        val body = result?.body
        if (body != null && body.httpCodeCheck()) {
            next()
        } else {
            error(getErrorForResult(result))
        }
    }

    /** Sets (become true) or clears (false) the signed-in user's 破上 status. */
    fun <T> requestBecomeQFUser(become: Boolean, callback: AbsCallback<T>) {
        OkGo.post<T>(ApiConfig.BASE_URL_PLATFORM + "/shield/become")
            .headers(addCommonParams())
            .headers(addTokenParams())
            .params("user_id", getUserId())
            .params("status", if (become) 1 else 0)
            .execute(callback)
    }

    /** Records a call to [userId] in [roomId] that ended before it connected; [extra] is its JSON. */
    fun <T> saveFailureConnect(roomId: String?, userId: String?, extra: String?, callback: AbsCallback<T>) {
        OkGo.post<T>(ApiConfig.BASE_URL_PLATFORM + "/live/connect/failure")
            .headers(addCommonParams())
            .headers(addTokenParams())
            .params("room_id", roomId)
            .params("user_id", userId)
            .params("extra", extra)
            .execute(callback)
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceId(): String =
        Settings.Secure.getString(BaseLingJiApplication.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
}
