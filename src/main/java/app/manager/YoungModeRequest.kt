/*
 * Builds and sends the youth-mode password and status requests, all in the same shape. Each takes
 * one URL from ConfigHolder.YoungUrls, adds shared identity fields and then endpoint-specific
 * ones, passes through YoungModeManager.requestNetData, then executes with the caller's
 * JsonCallback. The generic T is only passed through to the request and the callback; nothing here
 * reads a response. Opening and closing post to the same endpoint and differ only in the health
 * field.
 */
package app.manager

import android.content.Context
import app.config.ConfigHolder
import app.http.callback.JsonCallback
import com.lzy.okgo.OkGo as HttpHelper
import com.lzy.okgo.request.GetRequest
import com.lzy.okgo.request.PostRequest
import oms.mmc.util.CommonUtils

/**
 * 关于Youth 模式的请求
 * 网络请求模块
 */
object YoungModeRequest {

    /**
     * 校验青少年模式密码
     *
     * @param md5PassWord 经过 md5 加密的密码
     * @param callback    回调
     */
    fun <T> requestCheckYoungPassWord(context: Context?, md5PassWord: String, callback: JsonCallback<T>) {
        val youngUrls = ConfigHolder.YoungUrls
        val request: PostRequest<T> = HttpHelper.post<T>(youngUrls.URL_YOUNG_BASE + youngUrls.URL_YOUNG_CHECK_PASSWORD)
            .apply {
                // user_id is sent only when YoungModeManager.USER_ID is neither null nor empty, so
                // a request with no user carries no user_id field.
                if (!YoungModeManager.USER_ID.isNullOrEmpty()) {
                    params("user_id", YoungModeManager.USER_ID)
                }
                // With a null context the request still goes out, but without device_id and
                // without the requestNetData step below.
                context?.let { params("device_id", CommonUtils.getUUID(it)) }
                params("app_id", YoungModeManager.APP_Id)
                // The value is sent as given; nothing here hashes it.
                params("password", md5PassWord)
                // This runs last inside apply, after every field is set. It receives the request's
                // own params and headers objects, so anything it adds to them is sent with this
                // request. Moved earlier, it would see an incomplete parameter set.
                context?.let { YoungModeManager.requestNetData(it, params, headers, url, method) }
            }
        // execute starts the call; results and errors arrive only through the callback.
        request.execute(callback)
    }

    /**
     * 设置 password
     */
    fun <T> requestSettingYoungPassWord(context: Context?, md5PassWord: String, callback: JsonCallback<T>) {
        val youngUrls = ConfigHolder.YoungUrls
        val request: PostRequest<T> = HttpHelper.post<T>(youngUrls.URL_YOUNG_BASE + youngUrls.URL_YOUNG_SETTING_PASSWORD)
            .apply {
                if (!YoungModeManager.USER_ID.isNullOrEmpty()) {
                    params("user_id", YoungModeManager.USER_ID)
                }
                context?.let { params("device_id", CommonUtils.getUUID(it)) }
                params("app_id", YoungModeManager.APP_Id)
                // health "open" marks this as the switch-on call; requestCloseYoungPattern posts
                // to this same URL with "close".
                params("health", "open")
                params("password", md5PassWord)
                context?.let { YoungModeManager.requestNetData(it, params, headers, url, method) }
            }
        request.execute(callback)
    }

    /**
     * 获取青少年修改数据
     */
    fun <T> requestGetYoungInfo(context: Context?, callback: JsonCallback<T>) {
        val youngUrls = ConfigHolder.YoungUrls
        // This one is a GET, so OkGo places the parameters in the query string rather than a body.
        val request: GetRequest<T> = HttpHelper.get<T>("${youngUrls.URL_YOUNG_BASE}${youngUrls.URL_YOUNG_GET_CHANGE}")
            .apply {
                if (!YoungModeManager.USER_ID.isNullOrEmpty()) {
                    params("user_id", YoungModeManager.USER_ID)
                }
                context?.let { params("device_id", CommonUtils.getUUID(it)) }
                params("app_id", YoungModeManager.APP_Id)
                context?.let { YoungModeManager.requestNetData(it, params, headers, url, method) }
            }
        request.execute(callback)
    }

    /**
     * 重置 password
     */
    fun <T> requestResetYoungPassWord(
        context: Context?, oldMd5PassWord: String, newMd5PassWord: String,
        callback: JsonCallback<T>
    ) {
        val youngUrls = ConfigHolder.YoungUrls
        val request: PostRequest<T> = HttpHelper.post<T>(youngUrls.URL_YOUNG_BASE + youngUrls.URL_YOUNG_RESET_PASSWORD)
            .apply {
                if (!YoungModeManager.USER_ID.isNullOrEmpty()) {
                    params("user_id", YoungModeManager.USER_ID)
                }
                context?.let { params("device_id", CommonUtils.getUUID(it)) }
                params("app_id", YoungModeManager.APP_Id)
                // Both passwords are sent exactly as the caller passed them.
                params("old_password", oldMd5PassWord)
                params("new_password", newMd5PassWord)
                context?.let { YoungModeManager.requestNetData(it, params, headers, url, method) }
            }
        request.execute(callback)
    }

    /**
     * 关闭青少年模式
     */
    fun <T> requestCloseYoungPattern(context: Context?, md5PassWord: String, callback: JsonCallback<T>) {
        val youngUrls = ConfigHolder.YoungUrls
        // Uses the same URL as requestSettingYoungPassWord; only health "close" distinguishes
        // closing.
        val request: PostRequest<T> = HttpHelper.post<T>(youngUrls.URL_YOUNG_BASE + youngUrls.URL_YOUNG_SETTING_PASSWORD)
            .apply {
                if (!YoungModeManager.USER_ID.isNullOrEmpty()) {
                    params("user_id", YoungModeManager.USER_ID)
                }
                context?.let { params("device_id", CommonUtils.getUUID(it)) }
                params("app_id", YoungModeManager.APP_Id)
                params("health", "close")
                params("password", md5PassWord)
                context?.let { YoungModeManager.requestNetData(it, params, headers, url, method) }
            }
        request.execute(callback)
    }

}
