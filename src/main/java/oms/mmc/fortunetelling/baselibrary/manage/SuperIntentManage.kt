/*
 * Routes navigation requests (web pages, app modules, market pages and push or ad actions) by
 * checking and building JSON action strings, or by passing them to the application's plugin
 * service. Actions arrive as strings: "102" means a web page, and "110" means a module whose
 * actioncontent is itself JSON holding modulename and optional data. The isCanGo checks report
 * whether a jump could be made, the create methods build the matching JSON, and the open methods
 * parse it and dispatch. Helpers also register and unregister global and local broadcast
 * receivers, one of them tied to a lifecycle, and send broadcasts.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.localbroadcastmanager.content.LocalBroadcastManager as BroadcastManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.velviria.core.log.Logger
import app.login.MsgHandler
import org.json.JSONObject
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseIntentContent
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.repository.dto.model.BCData
import oms.mmc.web.WebIntentParams
import app.dramevex.FortunePayFragment

/**
 *    jumpUrl 跳转
 *    action 根据action 跳转
 */
object SuperIntentManage {

    /**
     * 是否能够使用action
     */
    @JvmStatic
    fun isCanGoCommonAction(action: String?, actioncontent: String?): Boolean {
        // The action is parsed as a float and then truncated, so "102", "102.0" and "102.7" all
        // count as 102. A null or non-numeric action becomes null and falls through to false.
        val tempAction = action?.toFloatOrNull()?.toInt()
        when (tempAction) {
            //网页
            102 -> {
                return true
            }
            //模块
            110 -> {
                // A null, empty or malformed actioncontent yields null instead of throwing, so a
                // bad payload simply makes the check fail.
                val fromJson = try {
                    if (actioncontent.isNullOrEmpty()) {
                        null
                    } else {
                        Gson().fromJson<BaseIntentContent>(actioncontent,
                            object : TypeToken<BaseIntentContent>() {}.type)
                    }
                } catch (exception: Exception) {
                    null
                }
                // On a null chain isNullOrEmpty is true, so a failed parse or a missing modulename
                // returns false; 110 passes only with a non-empty module name.
                if (fromJson?.modulename.isNullOrEmpty().not()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * 是否能够使用jumpUrl
     */
    @JvmStatic
    fun isCanGoCommonAction(jumpUrl: String?): Boolean {
        try {
            // Any string starting with "http", including "https", is accepted at once without any
            // JSON parsing.
            jumpUrl ?: return false
            //打开Url
            if (jumpUrl.startsWith("http")) return true

            //不为http
            val fromJson = try {
                if (jumpUrl.isEmpty()) {
                    null
                } else {
                    // Any other string is treated as a JSON bean with action and actioncontent
                    // fields; actioncontent is left untyped because it may be plain text or nested
                    // JSON.
                    Gson().fromJson<BaseIntentBean<Any>>(jumpUrl,
                        object : TypeToken<BaseIntentBean<Any>>() {}.type)
                }
            } catch (exception: Exception) {
                null
            }
            when (fromJson?.action?.toFloatOrNull()?.toInt()) {
                //网页
                102 -> {
                    return true
                }
                //模块
                110 -> {
                    // The untyped actioncontent is turned back into text before the second parse,
                    // so the module check works when it was sent as a string holding JSON, which
                    // is the form createSkipModuleAction produces.
                    val content = fromJson?.actioncontent?.toString()
                    val fromJson2 = try {
                        if (content.isNullOrEmpty()) {
                            null
                        } else {
                            Gson().fromJson<BaseIntentContent>(content,
                                object : TypeToken<BaseIntentContent>() {}.type)
                        }
                    } catch (exception: Exception) {
                        null
                    }
                    if (fromJson2?.modulename.isNullOrEmpty().not()) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }


    /**
     * action 创建 actionContent 跳转
     */
    fun createSkipAction(action: String?, content: String?): String {
        try {
            // The action is matched as an exact string here, unlike the numeric checks above, so
            // "102.0" produces an empty string.
            return when (action) {
                "102" -> {
                    createSkipUrlAction(content)
                }
                "110" -> {
                    // Every backslash is stripped first, so escaped text like
                    // {\"modulename\":\"66\"} parses as plain JSON; this also removes backslashes
                    // inside data. A missing modulename makes getString throw, and the catch below
                    // returns "".
                    val contentObj = content?.replace(Regex("\\\\"), "")?.let { JSONObject(it) }
                    createSkipModuleAction(contentObj?.getString("modulename"),
                        contentObj?.optString("data"))
                }
                else -> ""
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }


    /**
     * 创建module 跳转 bean
     */
    fun createSkipModuleAction(moduleName: String?, data: String? = ""): String {
        moduleName?.let {
            // Example: ("66", "x") gives
            // {"action":"110","actioncontent":"{\"modulename\":\"66\",\"data\":\"x\"}"}, where
            // actioncontent is a JSON string holding escaped JSON. A null data becomes empty; a
            // null moduleName returns "".
            return "{\"action\":\"110\",\"actioncontent\":\"{\\\"modulename\\\":\\\"$moduleName\\\",\\\"data\\\":\\\"${data.orEmpty()}\\\"}\"}"
        }
        return ""
    }

    /**
     * 创建url 跳转 bean
     */
    fun createSkipUrlAction(urlStr: String?): String {
        urlStr?.let {
            // The URL is placed directly as the string value of actioncontent; a null URL returns
            // "".
            return "{\"action\":\"102\",\"actioncontent\":\"$urlStr\"}"
        }
        return ""
    }

    /**
     * 获取WebIntentParams公有参数
     */
    fun getCommonWebIntentParams(url: String, title: String?): WebIntentParams {
        // Each call builds a new params object with the same fixed channel, app and payment
        // settings; only url and title vary between calls.
        val params = WebIntentParams()
        params.title = title
        params.channel = "appzxcs_az_2000"//渠道包号
        params.setIsgm(false)//是否显示gm工具
        params.appSpell = "ljms"//app缩写
        params.onlinePayVersion = "200"//在线支付版本
        params.url = url//网页链接
        params.productId = FortunePayFragment.APP_ID_V3//产品在 V3 平台的唯一标识符
        params.isWxV3 = true//启用微信V3
        params.useAndroidM = true
        return params
    }

    /**
     * 跳转 app市场
     * SuperIntentManage.openMarket(this,"oms.mmc.fortunetelling")
     */
    fun openMarket(context: Context?, appId: String?) {
        context ?: return
        try {
            // NEW_TASK is added because the context may not be an Activity. A null intent from an
            // empty package name ends here without starting anything, and a missing market app
            // surfaces as an exception caught below.
            val openMarketIntent = getOpenMarketIntent(appId)
            openMarketIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            openMarketIntent ?: return
            context.startActivity(openMarketIntent)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 获取 打开app市场 的Intent
     */
    fun getOpenMarketIntent(packageName: String?): Intent? {
        if (TextUtils.isEmpty(packageName)) {
            return null
        }
        val uri = Uri.parse("market://details?id=$packageName")
        return Intent(Intent.ACTION_VIEW, uri)
    }

    /**
     * 跳转 module
     * SuperIntentManage.openModule(this,"66")
     */
    fun openModule(context: Context?, key: String?, data: String? = null) {
        // Does nothing if the application has no plugin service; null data is sent as an empty
        // string.
        val ljApp = BaseLingJiApplication.getApp()
        ljApp.pluginService?.openModule(context, key, data.orEmpty())
    }

    /**
     * 跳转 module
     * SuperIntentManage.openMainUI(this,"")
     */
    fun openMainUI(context: Context?, data: String?) {
        // Opens the main screen through the module path, using the shared action constant as the
        // module key.
        openModule(context, ActionConstants.ACTION_OPEN_MAIN, data)
    }


    /**
     * 跳转 Url
     * SuperIntentManage.openUrl(this,"https://www.baidu.com")
     */
    fun openUrl(context: Context?, urlStr: String?) {
        val ljApp = BaseLingJiApplication.getApp()
        ljApp.pluginService?.openUrl(context, urlStr)
    }


    /**
     * 跳转 action
     * SuperIntentManage.openPushAction(this,"102", "https://www.baidu.com",)
     */
    fun openPushAction(context: Context?, action: String?, data: String? = null) {
        val ljApp = BaseLingJiApplication.getApp()
        // Unlike openModule, a null data value is passed on unchanged.
        ljApp.pluginService?.openAction(context, action, data)
    }

    /**
     * 跳转 action
     * SuperIntentManage.openAdDataModel(this,"102", "https://www.baidu.com",)
     */
    fun openAdDataModel(context: Context?, action: String?, data: String?) {
        val ljApp = BaseLingJiApplication.getApp()
        ljApp.pluginService?.openAdDataModel(context, action, data)
    }

    /**
     * 跳转 bcData 组件
     * SuperIntentManage.openBCData(this, bcData)
     */
    fun openBCData(context: Context?, bcData: BCData?) {
        bcData ?: return
        // contentType selects the target; any other value, or a null bcData, is ignored. For
        // "model", content must be module JSON with modulename and optional data.
        when (bcData.contentType) {
            //跳转url
            "internal-url" -> {
                openUrl(context, bcData.content)
            }
            //跳转市场
            "app" -> {
                openMarket(context, bcData.content)
            }
            //通用跳转
            "model" -> {
                openModuleAction(context, bcData.content)
            }
        }
    }

    /**
     * 内部action跳转
     */
    fun openToAction(context: Context?, action: String?) {
        // Logged before the null check, so null calls are still recorded.
        Logger.i("SuperIntentManage:openToAction:" + action)
        if (context == null || action == null) return
        try {
            // Uses the same "http" prefix rule as the jumpUrl check. Otherwise both action and
            // actioncontent keys are required, because getString throws when either is missing,
            // and the catch swallows that.
            if (action.startsWith("http")) {
                BaseLingJiApplication.getApp().pluginService?.openUrl(context, action)
            } else {
                val actionObj = JSONObject(action)
                BaseLingJiApplication.getApp().pluginService?.openAction(context, actionObj.getString("action"), actionObj.getString("actioncontent"))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * module跳转
     */
    fun openModuleAction(context: Context?, action: String?) {
        try {
            val actionObj = JSONObject(action)
            // A malformed string or a missing modulename ends in the catch; a missing data value
            // becomes "" through optString.
            openModule(context, actionObj.getString("modulename"), actionObj.optString("data"))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * 动态注册广播
     */
    fun registerBroadcastReceiver(
        context: Context?,
        intentFilter: IntentFilter,
        receiveCallback: (Context?, Intent?) -> Unit,
    ): BroadcastReceiver {
        // The receiver only forwards to the callback, so the callback runs on the thread that
        // delivers broadcasts.
        val mReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                receiveCallback.invoke(ctx, intent)
            }
        }
        // With a null context the receiver is returned but was never registered; callers must
        // unregister with the same context they registered with.
        context?.registerReceiver(mReceiver, intentFilter)
        return mReceiver
    }

    /**
     * 动态注册广播 LifecycleOwner
     */
    fun registerBRForLifecycleOwner(
        context: Context?,
        lifeOwner: LifecycleOwner,
        intentFilter: IntentFilter,
        receiveCallback: (Context?, Intent?) -> Unit,
    ) {
        val mReceiver = registerBroadcastReceiver(context, intentFilter, receiveCallback)

        // The observer keeps the context until the owner is destroyed and then unregisters with
        // it. Unlike unRegisterBroadcastReceiver, that call is not wrapped in a try.
        lifeOwner.lifecycle.addObserver(object : LifecycleObserver {
            @Suppress("UNUSED_PARAMETER")
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                context?.unregisterReceiver(mReceiver)
            }
        })

    }

    /**
     * release
     */
    fun unRegisterBroadcastReceiver(context: Context?, receiver: BroadcastReceiver?) {
        receiver ?: return
        try {
            // The platform throws when a receiver was never registered or was already removed, so
            // this catch lets repeated release calls pass quietly.
            context?.unregisterReceiver(receiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 本地注册广播
     */
    fun registerLocalBroadcastReceiver(
        context: Context?,
        intentFilter: IntentFilter,
        receiveCallback: (Context?, Intent?) -> Unit,
    ): BroadcastReceiver {
        val mReceiver = object : BroadcastReceiver() {
            override fun onReceive(ctx: Context?, intent: Intent?) {
                receiveCallback.invoke(ctx, intent)
            }
        }
        if (context != null) {
            // Local receivers only see broadcasts sent through the same in-process manager, and
            // must be removed with unRegisterLocalBroadcastReceiver, not the global method.
            BroadcastManager.getInstance(context).registerReceiver(mReceiver, intentFilter)
        }
        return mReceiver
    }

    /**
     * 本地注销广播
     */
    fun unRegisterLocalBroadcastReceiver(context: Context?, receiver: BroadcastReceiver?) {
        receiver ?: return
        if (context != null) {
            BroadcastManager.getInstance(context).unregisterReceiver(receiver)
        }
    }


    /**
     * 登录
     */
    fun goToLogin(context: Context?) {
        // Does nothing when the handler or its click target is null.
        MsgHandler.getMsgHandler()?.getMsgClick()?.goLogin(context)
    }

    /**
     * 本地发送广播
     */
    fun sendLocalBroadcast(context: Context?, intent: Intent) {
        if (context != null) {
            // With a null context the broadcast is silently dropped; only local receivers in this
            // process get it.
            BroadcastManager.getInstance(context).sendBroadcast(intent)
        }
    }

    /**
     * 发送广播
     */
    fun sendBroadcast(context: Context?, intent: Intent) {
        // Unlike sendLocalBroadcast, this goes through the system, so receivers in other apps can
        // get it; a null context drops it.
        context?.sendBroadcast(intent)
    }

}
