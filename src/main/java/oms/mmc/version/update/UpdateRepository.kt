/*
 * Queries the update endpoint and downloads files over the OkGo HTTP client, reporting outcomes
 * through plain Kotlin callbacks. Every checkUpdateVersionInfo overload ends in the three-argument
 * version, which builds the query, serves a cached answer when one exists and hands the parsed
 * UpdateInfoModel, or null on failure, to the caller. downloadFile writes to the given path and
 * name, forwards progress as a percentage and reports success or failure once.
 */
package oms.mmc.version.update

import android.content.Context
import analytics2.EventTracker
import app.http.callback.FileCallback
import app.http.callback.JsonCallback
import com.lzy.okgo.OkGo as HttpClient
import app.http3.ApiResponse
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.model.Progress
import com.lzy.okgo.request.base.Request
import com.umeng.analytics.MobclickAgent
import java.io.File
import oms.mmc.util.AppUtil
import oms.mmc.util.PackageUtils

object UpdateRepository {
    /**
     * 判断是否有新版本
     */
    fun checkIsHasUpdate(context: Context, callback: (hasUpdate: Boolean) -> Unit) {
        // A failed or empty check yields null, which maps to false rather than being reported as
        // an error.
        checkUpdateVersionInfo(context) { callback.invoke(it?.isHasUpdate ?: false) }
    }

    /**
     * 检测更新信息
     */
    fun checkUpdateVersionInfo(context: Context, callback: (info: UpdateInfoModel?) -> Unit) {
        checkUpdateVersionInfo(context, null, callback)
    }

    /**
     * 检测更新信息
     * @Param channel 自定义渠道标识，为空时使用友盟渠道
     */
    fun checkUpdateVersionInfo(context: Context, channel: String?, callback: (info: UpdateInfoModel?) -> Unit) {
        var channelName = channel
        if (channelName.isNullOrEmpty()) {
            channelName = EventTracker.getUmengChannel(context)
        }

        val url = AppConfig.getHost() + AppConfig.URL_UPDATE_VERSION
        val params = HttpParams()
        params.put("appid", AppConfig.APP_ID)
        params.put("channel", channelName)
        params.put("version", PackageUtils.getVersionName(context))
        params.put("platform", "1")
        params.put("lang", if (AppConfig.IS_GM) 2 else 1)
        // With IF_NONE_CACHE_REQUEST and a 30 000 ms cache time, a stored response younger than 30
        // seconds is served instead of a network call; otherwise the request goes out.
        HttpClient.get<UpdateInfoModel>(url)
                .params(params)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime((30 * 1000).toLong())
                .execute(object : JsonCallback<UpdateInfoModel>() {

                    // Cache hits are routed into onSuccess so the caller receives a cached body
                    // exactly like a fresh one.
                    override fun onCacheSuccess(response: ApiResponse<UpdateInfoModel>?) {
                        super.onCacheSuccess(response)
                        onSuccess(response)
                    }

                    override fun onSuccess(response: ApiResponse<UpdateInfoModel>?) {
                        callback.invoke(response?.body())
                    }

                    override fun onError(response: ApiResponse<UpdateInfoModel>?) {
                        // The caller always gets null on error, so it cannot tell a network
                        // failure from a parse failure.
                        super.onError(response)
                        callback.invoke(null)
                    }
                })
    }

    /**
     * 下载文件
     */
    fun downloadFile(context: Context, fileUrl: String,
                     fileName: String,
                     downloadPath: String,
                     progressCallback: ((progress: Float) -> Unit)? = null,
                     finishCallback: (success: Boolean) -> Unit) {
        // Tagging with the repository object groups all downloads under one tag in the client.
        HttpClient.get<File>(fileUrl)
                .tag(this)
                .execute(object : FileCallback(downloadPath, fileName) {
                    override fun onStart(request: Request<File, out Request<*, *>>?) {

                    }

                    // If the context is finishing, the analytics event is skipped but
                    // finishCallback still runs, so UpdateVersionHelper.downloading is reset and
                    // later update attempts can proceed.
                    override fun onSuccess(response: ApiResponse<File>) {
                        if (!AppUtil.isFinishing(context)) {
                            MobclickAgent.onEvent(context, "mmc_update_version", "下载apk成功")
                        }
                        finishCallback.invoke(true)
                    }

                    override fun downloadProgress(mProgress: Progress) {
                        // Progress.fraction runs from 0 to 1 and is scaled to a percentage, so
                        // 0.25 is reported as 25.0.
                        progressCallback?.invoke(mProgress.fraction * 100)
                    }

                    override fun onError(response: ApiResponse<File>) {
                        // Failure reports false without sending the analytics event logged on
                        // success.
                        finishCallback.invoke(false)
                    }
                })
    }
}
