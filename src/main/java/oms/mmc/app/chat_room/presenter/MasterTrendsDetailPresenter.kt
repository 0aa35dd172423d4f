/*
 * Presenter for a master's post detail screen that shows the post in a WebView and talks to the
 * chat backend. initWebView loads a local HTML page and calls its WebReady() script once the page
 * has loaded. It also sends every link tap through handleUrl, which picks WeChat, the system
 * browser, the dialer, a custom dashi scheme or Google Play based on the URL's shape.
 * requestTrendsDetail fetches a post and requestMakeGood toggles its like. Both build an OkGo
 * request inside doIOAsyncAndAwait, turn the blocking response into a CoroutineResultBean, and
 * report to the attached view from the coroutine started by doUILaunch.
 */
package oms.mmc.app.chat_room.presenter

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import app.chatroom.MasterTrendsDetailView
import oms.mmc.encryption.Base64
import app.endpoints2.ApiConfig as UrlConfig
import app.http.convert.GenericType as JsonConverter
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager as CeSuanAdManager
import oms.mmc.util.L as AppDebugFlags
import oms.mmc.util.MMCUtil as IntentUtils
import oms.mmc.util.PackageUtil as PackageUtils
import oms.mmc.util.PackageUtil

import app.login.MsgHandler
import com.lzy.okgo.model.HttpParams
import app.http2.MMCHttp as HttpManager
import com.lzy.okgo.utils.HttpErrorUtil as HttpErrorUtils

import java.io.IOException
import java.nio.charset.StandardCharsets

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import oms.mmc.app.chat_room.bean.ChatMakeGoodBean
import oms.mmc.app.chat_room.bean.TopicDetailBean
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperPresenter
import oms.mmc.fortunetelling.baselibrary.ext.CoroutineResultBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

/**
 * Holds no state of its own; the view reference mView comes from the base presenter and is
 * null-checked before every callback.
 */
class MasterTrendsDetailPresenter : BaseSuperPresenter<MasterTrendsDetailView>() {

    /**
     * Returns true when the URL was dispatched or consumed here. Branches are tried in order, so a
     * WeChat link ending in .apk still goes to WeChat, and an http link that matches none of the
     * first two branches can only reach the Google Play check.
     */
    fun handleUrl(view: WebView, url: String): Boolean {
        if (AppDebugFlags.Debug) {
            val msg = "shouldOverrideUrlLoading 地址 -------------> $url"
        }
        // Stays false for unmatched URLs, a null Uri, a dashi link without an action, and a wtai
        // intent that fails to start.
        var handle = false
        if (url.startsWith("http://weixin.qq.com/r/")) {
            handle = IntentUtils.openWeixin(view.context, url, false)
        } else if (url.endsWith(".apk")) {
            handle = IntentUtils.goSystemBrowser(view.context, url)
        } else if (url.startsWith("wtai:")) {
            var newUrl = url
            newUrl = newUrl.replace("wtai://wp/mc;", "tel:")
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
            // Allows the activity to start even when the WebView's context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                // If no app handles the URI or the start throws, the exception is swallowed and
                // handle stays false.
                view.context.startActivity(intent)
                handle = true
            } catch (e: Exception) {
            }
        } else if (!url.startsWith("http")) {
            val uri = Uri.parse(url)
            if (uri == null) {
                handle = false
            } else {
                val scheme = uri.scheme
                if ("dashi" == scheme) {
                    val action = uri.getQueryParameter("action")
                    if (!TextUtils.isEmpty(action)) {
                        val actionContent = uri.getQueryParameter("actioncontent")
                        try {
                            if (!TextUtils.isEmpty(actionContent)) {
                                // Strips leading and trailing spaces and control characters before
                                // Base64 decoding.
                                val ac = actionContent!!.trim { it <= ' ' }
                                // 解码后的内容未被使用
                                val content = String(Base64.decode(ac), StandardCharsets.UTF_8)
                            }
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                        // The link counts as handled once an action is present, even when
                        // actioncontent is missing or fails to decode.
                        handle = true
                    }
                }
            }
        } else if (url.contains("https://play.google.com") && url.contains("id=")) {
            // Takes the text after the first "id=", e.g. "...details?id=com.a.b" gives "com.a.b";
            // any later query parameters or fragment are cut off.
            val pk = url.split("id=".toRegex()).toTypedArray()[1].split("[&#]".toRegex())[0]
            // Google Play opens only when no installed package matches. An installed app leaves
            // the click consumed with nothing opened.
            val info = PackageUtils.getPackageInfo(view.context, pk)
            if (info == null) {
                IntentUtils.goGooglePlay(view.context, pk)
            }
            handle = true
        }
        return handle
    }

    /**
     * JavaScript is enabled before loading because onPageFinished later invokes the page's global
     * WebReady function.
     */
    fun initWebView(vWebTrendsDetail: WebView) {
        val webSettings: WebSettings = vWebTrendsDetail.settings
        webSettings.javaScriptEnabled = true
        vWebTrendsDetail.loadUrl("file:///android_asset/html/article.html")
        // TEXT_AUTOSIZING is only used from KitKat on; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            vWebTrendsDetail.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        } else {
            vWebTrendsDetail.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
        }
        vWebTrendsDetail.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // Runs after every finished page load, not only the first one.
                vWebTrendsDetail.loadUrl("javascript:WebReady();")
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val handle = handleUrl(view, url)
                if (!handle && url.startsWith("http")) {
                    // 未处理的 http 链接也不交给 WebView 加载
                }
                // Always true, so the WebView itself never navigates; any link not handled above
                // is simply dropped.
                return true
            }
        }
    }

    /**
     * 点赞或取消点赞
     */
    fun requestMakeGood(bean: TopicDetailBean.DataBean?, position: Int) {
        // A null bean does nothing. Otherwise the like state is toggled on the server, the passed
        // bean is updated in place only when the response carries data, and the view is then told
        // the outcome.
        bean?.let {
            doUILaunch({
                // The requested state is the inverse of the current one, sent as like=1 or like=0.
                val like = !it.isIs_like
                //挂起，直到后台请求返回结果
                val beanResult = doIOAsyncAndAwait {
                    // Substitutes the post id into the path template, e.g. id 42 gives
                    // /v3/consult/teacher/dynamic/42/like.
                    val url = "/v3/consult/teacher/dynamic/{id}/like".replace("{id}", "${it.id}")
                    var httpParams = HttpParams()
                    if (like) {
                        httpParams.put("like", 1)
                    } else {
                        httpParams.put("like", 0)
                    }

                    // Common parameters and token parameters are merged into one header set.
                    val headers = CeSuanAdManager.addCommonParams()
                    headers.put(CeSuanAdManager.addTokenParams())
                    val request = HttpManager.post<ChatMakeGoodBean>(UrlConfig.BASE_URL_CHAT + url)
                    // The TypeToken subclass keeps the generic bean type at runtime so the
                    // converter can deserialize into ChatMakeGoodBean.
                    val type = MakeGoodResponseType().type
                    request.params(httpParams)
                    if (null != headers) {
                        request.headers(headers)
                    }
                    request.converter(JsonConverter<ChatMakeGoodBean>(type))
                    // execute() blocks this IO worker. Each branch below resumes exactly once, so
                    // every failure becomes a result with a null bean instead of an exception.
                    suspendCoroutine<CoroutineResultBean<ChatMakeGoodBean>> { continuation ->
                        try {
                            val response = request.adapt().execute()
                            if (null != response) {
                                if (response.isSuccessful && response.body() != null) {
                                    val body = response.body()
                                    continuation.resume(CoroutineResultBean<ChatMakeGoodBean>(body, true))
                                } else {
                                    val errorBean = HttpErrorUtils.getErrorInfo(response)
                                    continuation.resume(
                                            CoroutineResultBean<ChatMakeGoodBean>(null, false, errorBean.msg, errorBean.code)
                                    )
                                }
                            } else {
                                // A null response and any thrown exception both map to the generic
                                // data-error string with code -1.
                                continuation.resume(
                                        CoroutineResultBean<ChatMakeGoodBean>(
                                                null, false, getStringForResExt(R.string.dramevex_data_error), -1
                                        )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(
                                    CoroutineResultBean<ChatMakeGoodBean>(
                                            null, false, getStringForResExt(R.string.dramevex_data_error), -1
                                    )
                            )
                        }
                    }
                }

                //获取结果数据
                val bean = beanResult.bean
                val data = bean?.data
                var flag = false
                data?.let { responseData ->
                    flag = true
                    //修改源数据
                    it.isIs_like = responseData.like == 1
                    it.like = if (it.isIs_like) it.like + 1 else it.like - 1
                }
                mView?.let { v ->
                    if (flag) {
                        // The third argument is true only when response data arrived; a failed
                        // request leaves the bean untouched.
                        v.makeGoodSuccess(it, position, true)
                    } else {
                        v.makeGoodSuccess(it, position, false)
                    }
                }
            })
        }
    }

    /**
     * 说说详情
     */
    fun requestTrendsDetail(id: Int?) {
        // A null id does nothing. Otherwise the post is fetched with a GET, and the view receives
        // the parsed bean, or null on any failure.
        id?.let {
            doUILaunch({
                //挂起，直到后台请求返回结果
                val beanResult = doIOAsyncAndAwait {
                    // The login token is sent explicitly as an access-token header, alongside the
                    // shared token parameters.
                    val token = MsgHandler.getMsgHandler().token
                    val httpParams = HttpParams()

                    val headers = CeSuanAdManager.addCommonParams()
                    headers.put("access-token", token)
                    headers.put(CeSuanAdManager.addTokenParams())
                    headers.put("Content-Type", "application/x-www-form-urlencoded")
                    // The id is interpolated directly into the request path.
                    val request = HttpManager.get<TopicDetailBean>(UrlConfig.BASE_URL_CHAT + "/v3/consult/teacher/dynamic/$id")
                    val type = TrendsDetailResponseType().type
                    request.params(httpParams)
                    if (null != headers) {
                        request.headers(headers)
                    }
                    request.converter(JsonConverter<TopicDetailBean>(type))
                    suspendCoroutine<CoroutineResultBean<TopicDetailBean>> { continuation ->
                        try {
                            // Uses the same result mapping as the like request: success only for a
                            // successful response with a non-null body.
                            val response = request.adapt().execute()
                            if (null != response) {
                                if (response.isSuccessful && response.body() != null) {
                                    val body = response.body()
                                    continuation.resume(CoroutineResultBean<TopicDetailBean>(body, true))
                                } else {
                                    val errorBean = HttpErrorUtils.getErrorInfo(response)
                                    continuation.resume(
                                            CoroutineResultBean<TopicDetailBean>(null, false, errorBean.msg, errorBean.code)
                                    )
                                }
                            } else {
                                continuation.resume(
                                        CoroutineResultBean<TopicDetailBean>(
                                                null, false, getStringForResExt(R.string.dramevex_data_error), -1
                                        )
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            continuation.resume(
                                    CoroutineResultBean<TopicDetailBean>(
                                            null, false, getStringForResExt(R.string.dramevex_data_error), -1
                                    )
                            )
                        }
                    }
                }

                //获取结果数据
                val bean = beanResult.bean
                // Callbacks are skipped when no view is attached.
                mView?.let { v ->
                    if (null != bean) {
                        v.requestTrendsSuccess(bean)
                    } else {
                        v.requestTrendsSuccess(null)
                    }
                }
            })
        }
    }
}
