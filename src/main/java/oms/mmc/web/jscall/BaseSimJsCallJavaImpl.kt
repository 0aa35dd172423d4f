/*
 * Connects an H5 page to native Android features: JS-invoked methods parse JSON strings from the
 * page, do native work (module navigation, login, logout, sharing, sensors, payment, saving
 * pictures) and reply through callJs with a callback id, a status (1 or 0), a payload and a
 * version string. Several methods are empty open hooks (openModule, shareDialog,
 * addLoginStatusListener, addSensorInfoListener, goPay, startPay), so a subclass must fill them
 * for those features to do anything. Back-press interception is a round trip: the page registers a
 * JS method name, goBack calls it and keeps the Kotlin callback, and the page answers through
 * onBackPressedSupport. Sensor events are gated by a small state field that onDestroy resets.
 */
package oms.mmc.web.jscall

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.webkit.WebView

import androidx.fragment.app.FragmentActivity

import analytics2.OnlineParamManager
import com.google.gson.Gson
import com.talvavan.pay.PayManager2
import com.talvavan.pay.PayResultCallback
import com.talvavan.pay.model.PayOrderModel
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.singlepay.MMCV3Pay

import java.io.Serializable

import image.ImageLoadCallback
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2

import oms.mmc.actresult.launcher.ResultLauncher
import oms.mmc.app.WebBrowserSupportActivity
import oms.mmc.util.SavePictureManager
import oms.mmc.util.optJSONBoolean
import oms.mmc.util.optJSONString
import oms.mmc.web.WebIntentParams
import oms.mmc.web.WebJsBridge

import org.json.JSONException
import org.json.JSONObject

open class BaseSimJsCallJavaImpl : WebJsBridge {

    constructor(activity: FragmentActivity?, resultClass: Class<*>?, webView: WebView?, jsBridge: WebIntentParams?) : super(activity, resultClass, webView, jsBridge)

    constructor() : super()

    /**
     * Assigned 4000 ms after MMCShare is called, and only when a non-empty callback id was given;
     * nothing in this class reads it.
     */
    var shareCallback: String = ""


    /**
     * 是否回退
     */
    open fun canGoBack(): Boolean {
        // True once the page has registered a non-empty JS method name; null or "" means the back
        // key is not intercepted.
        return !TextUtils.isEmpty(backPressedSupport)
    }

    /**
     * Holds the JS method name that goBack calls; passing null or "" to setBackPressedSupport
     * turns interception off again.
     */
    private var backPressedSupport: String? = null//供JS调用的是否拦截返回按钮的方法

    /**
     * 拦截返回按钮，供JS调用
     */
    open fun setBackPressedSupport(jsMethodName: String?) {
        backPressedSupport = jsMethodName
    }

    /**
     * 拦截返回按钮，供JS调用
     */
    open fun goBack(backCallback: (Boolean) -> Unit) {
        if (canGoBack()) {
            // Stored so that onBackPressedSupport can answer later; a second goBack before the
            // page replies overwrites it, so only the latest caller is answered.
            this.backCallback = backCallback
            callJs(webView, backPressedSupport, JSONObject(), "100")
        } else {
            backCallback.invoke(false)
        }
    }

    private var backCallback: ((Boolean) -> Unit)? = null

    /**
     * Reply from the page, e.g. {"canGoBack":true} passes true to the pending callback and a null
     * json passes false. The callback is not cleared, so a repeated reply invokes it again.
     */
    open fun onBackPressedSupport(json: String?) {
        //返回：{"canGoBack":true}
        backCallback?.invoke(if (json != null) json.optJSONBoolean("canGoBack") else false)
    }

    /**
     * 获取通用信息
     */
    override fun MMCGetCommonParams(callBackId: String?): String {
        // The property is read once so that the same object is both sent to JS and returned as a
        // string.
        val commonJson = commonJson
        callJs(webView, callBackId, 1, commonJson, intentParams.nwVersion)
        return commonJson.toString()
    }

    /**
     * 跳转模块
     */
    override fun MMCGoto(params: String?, callBackId: String?) {
        super.MMCGoto(params, callBackId)
        if (params == null) {
            return
        }
        try {
            val jsonObject = JSONObject(params)
            // The expected shape is {"controller":"x","gotoParams":"{\"data\":\"abc\"}"}, which
            // leads to openModule(activity, "x", "abc").
            val moduleName = jsonObject.optString("controller", "") ?: ""
            // gotoParams is itself a JSON string nested inside params; a missing key yields "",
            // which is treated as an empty object.
            val gotoParams = JSONObject((jsonObject.optString("gotoParams", "") ?: "").ifEmpty { "{}" })
            val data: String = gotoParams.optString("data", "") ?: ""
            openModule(activity, moduleName, data)
            //执行回调
            if (callBackId != null) {
                // The empty-object callback is sent only after openModule returns; if parsing or
                // openModule throws, the page gets no callback.
                callJs(webView, callBackId, 1, JSONObject(), intentParams.nwVersion)
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }

    }

    /**
     * 登录
     */
    override fun MMCLogin(callBackId: String?) {
        super.MMCLogin(callBackId)
        // The base addLoginStatusListener does nothing, so without an override the page never
        // hears back from MMCLogin.
        addLoginStatusListener(activity,
                {
                    handleUserLoginStatus(it, callBackId)
                }
        )
    }

    open fun initLoginStatusListener() {
        addLoginStatusListener(activity,
                {
                    handleUserLoginStatus(it)
                }
        )
    }

    /**
     * The default id lets initLoginStatusListener push status changes to a fixed JS function name
     * rather than to a per-request callback.
     */
    open fun handleUserLoginStatus(loginStatus: Int, callBackId: String? = "handleUserLoginStatus") {
        callJs(webView, callBackId, 1, loginStatus, "100")
    }

    open fun addLoginStatusListener(activity: FragmentActivity?, loginStatusCallback: (Int) -> Unit) {}

    /**
     * 退出登录
     */
    override fun MMCLogout() {
        // Without an activity there is nothing to broadcast from or to close, so the call is
        // ignored.
        val activity = activity ?: return
        val intent = Intent()
        intent.action = "mmc.talvavan.login.action"
        if (activity.packageName != null) {
            intent.putExtra("talvavan_login_pkg", activity.packageName)
        }
        intent.putExtra("talvavan_login_type", 2)
        activity.sendBroadcast(intent)
        // The page is closed right after the logout broadcast is sent.
        activity.finish()
    }


    /**
     * 获取线上数据
     */
    @Throws(JSONException::class)
    open fun getOnLineData(params: String?, callBackId: String?) {
        // getString throws JSONException when "key" is missing, and the exception propagates to
        // the caller; null params makes the value "".
        val string = params?.let { JSONObject(it).getString("key") }
        val dataStr: String = if (string != null) OnlineParamManager.getInstance().getKey(string, "") else ""
        // If the stored value parses as a JSON object, that object is sent to JS; otherwise, for
        // example with an empty value, the raw string is sent.
        val json: JSONObject? = try {
            JSONObject(dataStr)
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            null
        }

        when {
            json != null -> {
                callJs(webView, callBackId, 1, json, "100")
            }
            else -> {
                callJs(webView, callBackId, 1, dataStr, "100")
            }
        }
    }

    /**
     * 打开指定模块
     */
    open fun openModule(context: Context?, moduleName: String, data: String) {}

    /**
     * 获取应用信息
     */
    override fun getAppInfo(callBackId: String?): String {
        val appJson = appJson
        callJs(webView, callBackId, 1, appJson, intentParams.nwVersion)
        return appJson.toString()
    }

    /**
     * 获取用户信息
     */
    override fun getUserInfo(callBackId: String?): String {
        val userJson = userJson
        callJs(webView, callBackId, 1, userJson, intentParams.nwVersion)
        return userJson.toString()
    }

    /**
     * 获取设备信息
     */
    override fun getDeviceInfo(callBackId: String?): String {
        val deviceJson = deviceJson
        callJs(webView, callBackId, 1, deviceJson, intentParams.nwVersion)
        return deviceJson.toString()
    }

    /**
     * 获取AppImpl储存的登录用户信息
     */
    override fun getLastUserInfoFromApp(callBackId: String?): String {
        val lastUserJson = lastUserJson
        callJs(webView, callBackId, 1, lastUserJson, intentParams.nwVersion)
        return lastUserJson.toString()
    }

    /**
     * 获取当前登录用户信息，H5已登录状态时调用此接口，或者判空
     */
    override fun MMCOnlineGetUserInfo(autoLoginIfExpired: String?, callBackId: String?): String {
        val onlineUserJson = getOnlineUserJson(autoLoginIfExpired)
        callJs(webView, callBackId, 1, onlineUserJson, intentParams.nwVersion)
        return onlineUserJson.toString()
    }

    /**
     * 分享
     */
    override fun MMCShare(params: String?, callBack: String?) {
        if (!TextUtils.isEmpty(callBack)) {
            // The callback id is stored only after a 4000 ms delay on the main thread, not
            // immediately.
            Handler(Looper.getMainLooper()).postDelayed({ shareCallback = callBack ?: "" }, 4000)
        }
        share(params)
    }

    open fun share(params: String?) {
        params ?: return
        try {
            val jsonObject = JSONObject(params)
//            thumb  ：缩略图
//            imgUrl ：分享的大图
//            title  :  分享的标题
//            description ： 分享介绍

            val thumb = jsonObject.optString("thumb")
            val img = jsonObject.optString("imgUrl")
            val title = jsonObject.optString("title")
            val description = jsonObject.optString("description")
            // Routing order: a non-empty imgUrl goes to the image-loading overload, a non-empty
            // thumb alone goes there with the description, and otherwise a text-only dialog with
            // no bitmap is shown.
            when {
                !TextUtils.isEmpty(img) -> share(thumb, title, img)
                !TextUtils.isEmpty(thumb) -> share(thumb, title, description)
                else -> shareDialog(context = activity, url = "", title = title, description = description, bitmap = null)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 第三方分享，如微信好友、朋友圈等
     */
    open fun shareDialog(context: Context?, url: String?, title: String?, description: String?, bitmap: Bitmap? = null) {}


    open fun share(thumb: String?, title: String?, imgUrl: String?) {
        // The thumb is loaded into a bitmap first; the dialog opens only on success, and a failed
        // load drops the share without any callback.
        ImageLoader2.getInstance().loadImageToBitmap(activity, thumb, object : ImageLoadCallback {
            override fun onFail() {
            }

            override fun onSuccess(bitmap: Bitmap) {
                shareDialog(context = activity, url = "", title = title, description = imgUrl, bitmap = bitmap)
            }

        })
    }

    /**
     * setSenor传感器
     */
    private var sensorStatus: Int = 0

    /**
     * sensorStatus is 0 when no listener has been added, 1 when events are forwarded and 2 when
     * events are paused; {"open":true} starts or resumes forwarding and any other value pauses it.
     */
    @Throws(JSONException::class)
    open fun setSensorStatus(sensorParams: String?, callBackId: String?) {
        sensorParams ?: return
        val jsonObject = JSONObject(sensorParams)
        if (jsonObject.optBoolean("open")) {
            // Already forwarding, so a repeated open request changes nothing.
            if (sensorStatus == 1) {
                return
            }
            val activity = activity
            if (activity != null) {
                // A listener is added only from state 0. Resuming from 2 reuses the earlier
                // listener, which keeps its original callBackId: open with id A, close, then open
                // with id B, and events still go to A.
                if (sensorStatus == 0) {
                    addSensorInfoListener(activity, { degree: Float, slant: Float, rotation: Float -> sensorChangeCallback(degree, slant, rotation, callBackId) })
                }
                // With a null activity the status is left unchanged, so a later open request tries
                // again.
                sensorStatus = 1
            }
        } else {
            sensorStatus = 2
        }
    }

    open fun addSensorInfoListener(activity: FragmentActivity?, sensorInfoListener: (Float, Float, Float) -> Unit) {}

    fun onDestroy() {
        // Resetting to 0 makes the next open add a fresh listener; the earlier listener itself is
        // not removed here.
        sensorStatus = 0
    }

    /**
     * jsCallBackId 回调的id，携带 degree、slant、rotation 3个参数给H5
     */
    open fun sensorChangeCallback(degree: Float, slant: Float, rotation: Float, jsCallBackId: String?) {
        // Events arriving while paused (2) or before setup (0) are dropped.
        if (sensorStatus != 1) {
            return
        }
        jsCallBackId?.let {
            val jsonObject = JSONObject()
            jsonObject.put("degree", degree)
            jsonObject.put("slant", slant)
            jsonObject.put("rotation", rotation)
            callJs(webView, it, 1, jsonObject, "100")
        }
    }

    /**
     *调用在线的支付方法
     */
    open fun MMCOnlinePay2(payParamsStr: String?, payCallbackId: String?) {
        payParamsStr ?: return
        // The JSON is parsed by Gson into H5PayParams; a null result stops here without any
        // callback to the page.
        val params = Gson().fromJson(payParamsStr, H5PayParams::class.java) ?: return
        // The channel is set before either payment path runs.
        PayParams.setChannel(activity, params.payParams)
        // A missing payWay selects the launcher-based goPay path, whose result returns as a result
        // code and Intent; any payWay selects startPay, which reports a status and an order id.
        if (params.payWay == null) {
            goPay(activity, params) { resultCode, data ->
                handleLauncherCallback(resultCode, data, payCallbackId)
            }
        } else {
            startPay(activity, params) { payStatus, orderId ->
                handlePayStatus(payStatus, orderId, payCallbackId)
            }
        }
    }

    open fun goPay(activity: FragmentActivity?, params: H5PayParams, resultCallback: (Int, Intent) -> Unit) {}

    open fun startPay(activity: FragmentActivity?, params: H5PayParams, resultCallback: (Int, String?) -> Unit) {}

    open class H5PayParams : Serializable {
        var payWay: String? = null
        /**
         * "aliPay" maps to ALIPAY; any other value, including null, maps to WEIXIN.
         */
        val payWayEnum: MMCV3Pay.PayWay
            get() = when (payWay) {
                "aliPay" -> MMCV3Pay.PayWay.ALIPAY
                else -> MMCV3Pay.PayWay.WEIXIN
            }
        var couponId: String? = null
        var payParams: PayParams? = null
    }

    /**
     * Sends {"payStatus":1,"orderId":"..."} to the page; orderId is added only when the model and
     * its id are both non-null, and a null callback id sends nothing.
     */
    open fun handlePayStatus(payStatus: Int, orderId: PayOrderModel?, payCallbackId: String?) {
        try {
            payCallbackId?.let {
                val json = JSONObject()
                json.put("payStatus", payStatus)
                if (orderId != null && orderId.orderId != null) {
                    json.put("orderId", orderId.orderId)
                }
                callJs(webView, it, 1, json, "100")
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * Same reply as the model overload, but the order id is taken directly as a string.
     */
    open fun handlePayStatus(payStatus: Int, orderId: String?, payCallbackId: String?) {
        try {
            payCallbackId?.let {
                val json = JSONObject()
                json.put("payStatus", payStatus)
                if (orderId != null) {
                    json.put("orderId", orderId)
                }
                callJs(webView, it, 1, json, "100")
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    open fun handleLauncherCallback(resultCode: Int, data: Intent?, payCallbackId: String?) {
        // PayManager2 interprets the launcher result, and success or failure is reported to the
        // page as payStatus 1 or 0.
        PayManager2.handlePayLauncherResult(resultCode, data, object : PayResultCallback {
            override fun onPaySuccess(orderId: PayOrderModel?) {
                handlePayStatus(1, orderId, payCallbackId)
            }

            override fun onPayFail(orderId: PayOrderModel?) {
                handlePayStatus(0, orderId, payCallbackId)
            }
        })
    }

    /**
     * Non-null only when the hosting activity is a WebBrowserSupportActivity; SavePictureManager
     * receives null otherwise.
     */
    open val launcher: ResultLauncher?
        get() {
            val activity = activity
            if (activity is WebBrowserSupportActivity) {
                val webActivity: WebBrowserSupportActivity? = activity
                return webActivity?.launcher
            }
            return null
        }

    /**
     * 保存图片
     */
    open fun savePictureWithBase64(base64imgStr: String?, callback: String?) {
        // The argument is a JSON string with "data" (the base64 image) and "name" fields.
        val base64: String? = if (base64imgStr != null) base64imgStr.optJSONString("data") else null
        val imgName: String? = if (base64imgStr != null) base64imgStr.optJSONString("name") else null
        activity?.let {
            SavePictureManager.savePicture(it, launcher, base64, imgName) { success: Boolean ->
                callback?.let {
                    // The status is 1 on success and 0 on failure, always with an empty payload.
                    callJs(webView, it, if (success) 1 else 0, JSONObject(), "100")
                }
            }
        }
    }

    /**
     * 关闭webview
     */
    open fun finishWebAct(backData: String?) {
        activity.finish()
        backData?.let {
            // backData is used as the callback id, and the reply is sent after finish has been
            // requested.
            callJs(webView, it, 1, JSONObject(), "100")
        }
    }
}
