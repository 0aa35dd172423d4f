/*
 * Decides whether the user must see a privacy agreement dialog and a permission explanation
 * dialog, and stores each answer as a boolean flag in key-value storage. Agreement text comes from
 * a network request that may be answered from cache. On error, or when the response has no
 * content, it falls back to parsing a bundled asset on a background task and returns the result on
 * the UI thread. The dialog methods read their stored flag first and call the finish callback at
 * once when it is already set. Otherwise they show a dialog and report through the callback after
 * the user acts, switching the caller's loading indicator on before the request and off when
 * content arrives.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import app.http3.ApiResponse as Response

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.dialog.LJAgreementDialog

import app.endpoints2.ApiConfig as AppConfig
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo as ChannelUtil
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager as TaskExecutor
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog as ScoreTipsDialog
import oms.mmc.util.MmkvStore as PrefsUtil
import oms.mmc.util.DebouncedClickListener as SafeClickListener
import app.http.callback.JsonCallback
import com.talvavan.pay.http.JsonUtils

/**
 * 隐私协议同意/不同意管理员，业务统一管理类
 */
object AgreementManage {
    /**
     * Reads the stored agreement flag, which is false until written and also false for a null
     * context, so a missing context counts as not agreed.
     */
    fun isAgree(context: Context?) =
        if (context != null) {
            PrefsUtil.get(context, KEY_PRIVACY_IS_AGREE, false) as Boolean
        } else {
            false
        }

    /**
     * Reads the flag that dealPermissionDialog writes only when its confirm button is pressed.
     */
    fun isAgreePermission(context: Context?) =
        if (context != null) {
            PrefsUtil.get(context, KEY_IS_SHOW_PERMISSION_DIALOG, false) as Boolean
        } else {
            false
        }


    /**
     * The asset is read off the main thread, and AgreementLoader posts the callback back to the UI
     * thread.
     */
    fun createDefaultAgreement(context: Context, finishCallBack: (AgreementContent) -> Unit) {
        TaskExecutor.getInstance().execute(3, AgreementLoader(context, finishCallBack))
    }

    /**
     * Reads and parses the asset in the background, then switches to the UI thread so the callback
     * can safely build dialogs.
     */
    class AgreementLoader(
        private val context: Context,
        private val finishCallBack: (AgreementContent) -> Unit
    ) : Runnable {
        override fun run() {
            val agreementText = readAssetText(context, "agreement.json")
            val bean = JsonUtils.fromJson(agreementText, AgreementBean::class.java)
            TaskExecutor.runOnUiThread(context, Runnable {
                val content = bean?.content
                // If parsing gives no bean or a bean without content, the callback still runs with
                // an AgreementContent of three nulls, so the callback fires in both branches.
                if (content != null) {
                    finishCallBack(content)
                } else {
                    finishCallBack(AgreementContent(null, null, null))
                }
            })
        }
    }

    /**
     * 对比处理所有权限步骤和默认处理所有权限步骤
     */
    fun dealAgreementAndPermissionDialog(
        activity: Activity,
        finishCallBack: (Boolean) -> Unit,
        isShowLoadingCallback: (Boolean) -> Unit
    ) {
        // An agreed user gets finishCallBack(true) with no request. Otherwise the agreement is
        // fetched and shown in an LJAgreementDialog, and that dialog's completion forwards true.
        when {
            //已同意隐私协议走finishCallBack
            isAgree(activity) -> {
                finishCallBack(true)
            }
            else -> {
                isShowLoadingCallback(true)
                //请求服务端数据
                requestAgreement(activity) { agreementContent ->
                    isShowLoadingCallback(false)
                    LJAgreementDialog(activity, agreementContent.popup?.content) {
                        finishCallBack(true)
                    }.showNow()
                }
            }
        }
    }

    /**
     * 默认处理所有权限步骤
     */
    fun dealAgreementDialog(
        activity: Activity,
        finishCallBack: (Boolean) -> Unit,
        isShowLoadingCallback: (Boolean) -> Unit
    ) {
        when {
            // Passing false here tells the caller that no dialog was shown. The request is still
            // sent with an empty callback, so its result is ignored and only the request's cache
            // handling takes effect.
            isAgree(activity) -> {
                finishCallBack(false)
                //请求服务端数据
                requestAgreement(activity) {
                }
            }
            else -> {
                isShowLoadingCallback(true)
                //请求服务端数据
                requestAgreement(activity) { agreementContent ->
                    isShowLoadingCallback(false)
                    //定义一个dialog
                    val dialog = ScoreTipsDialog(activity)
                    // With both settings off, the dialog can close only through the agree or
                    // disagree buttons.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setCancelable(false)
                    //拿到view
                    val view = LayoutInflater.from(activity).inflate(R.layout.dramevex_base_privacyprotocol_dialog, null)
                    //获取两个按钮
                    val tvYes = view.findViewById<TextView>(R.id.tv_yes)
                    val tvNo = view.findViewById<TextView>(R.id.tv_no)
                    //设置标题内容
                    view?.findViewById<TextView>(R.id.vTvTitle)?.text = agreementContent?.popup?.title
                    //设置描述内容
                    view?.findViewById<TextView>(R.id.vTvContent)?.text = agreementContent?.popup?.content
                    //设置用户协议点击事件
                    view?.findViewById<View>(R.id.tv_user)?.setOnClickListener(object : SafeClickListener() {
                        // The third argument selects the page to open: "1" for this user agreement
                        // link and "0" for the privacy link below.
                        override fun onDebouncedClick(v: View) {
                            val pluginService = BaseLingJiApplication.getApp()
                                .pluginService
                            pluginService?.openModule(activity, ActionConstants.ACTION_AGREEMENT, "1")
                        }
                    })

                    //设置隐私协议点击事件
                    view?.findViewById<View>(R.id.tv_private)?.setOnClickListener(object : SafeClickListener() {
                        override fun onDebouncedClick(v: View) {
                            val pluginService = BaseLingJiApplication.getApp()
                                .pluginService
                            pluginService?.openModule(activity, ActionConstants.ACTION_AGREEMENT, "0")
                        }
                    })

                    //设置同意按钮的点击事件
                    tvYes?.setOnClickListener {
                        // The flag is written with the application context, so after this isAgree
                        // returns true and later calls skip the dialog.
                        dialog.dismiss()
                        //存入已经同意了
                        PrefsUtil.put(BaseLingJiApplication.getApp(), KEY_PRIVACY_IS_AGREE, true)
                        finishCallBack(true)
                    }
                    //设置不同意按钮的点击事件
                    tvNo?.setOnClickListener {
                        //关闭当前的activity
                        activity.finish()
                        // Declining finishes the activity without calling finishCallBack, and
                        // because the flag stays false the dialog appears again next time.
                        dialog.dismiss()
                    }
                    //设置dialog的view
                    dialog.setContentView(view)
                    //显示dialog
                    dialog.show()
                }
            }
        }
    }

    /**
     * 处理权限弹窗管理
     */
    fun dealPermissionDialog(
        activity: Activity,
        finishCallBack: (Boolean) -> Unit
    ) {
        // The explanation dialog is shown only while the flag is unset. Once it is set,
        // finishCallBack(true) runs directly.
        if (!(PrefsUtil.get(BaseLingJiApplication.getApp(), KEY_IS_SHOW_PERMISSION_DIALOG, false) as Boolean)) {
            // The back key can close this dialog (cancelable is true, outside touches are
            // ignored), and in that case this stays false, the callback receives false, and no
            // flag is stored.
            var isClickConfirm = false
            val dialog = ScoreTipsDialog(activity).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
                setOnDismissListener {
                    // Both the button path and the back key end in this one listener, so the
                    // callback runs once for each dismissal.
                    finishCallBack(isClickConfirm)
                }
                val view = LayoutInflater.from(activity)
                    .inflate(R.layout.talvavan_dialog_permission_explain, null)
                view?.findViewById<TextView>(R.id.vTvNext)?.setOnClickListener {
                    // This must be set before dismiss(), because dismissing runs the listener that
                    // reads it.
                    isClickConfirm = true
                    dismiss()
                    PrefsUtil.put(
                        BaseLingJiApplication.getApp(),
                        KEY_IS_SHOW_PERMISSION_DIALOG,
                        true
                    )
                }
                setContentView(view)
            }
            dialog.show()
        } else {
            finishCallBack(true)
        }
    }


    /**
     * Joins the asset's lines with no separators, which drops the line breaks. On IOException it
     * returns whatever text was read before the failure.
     */
    private fun readAssetText(context: Context, fileName: String): String {
        val text = StringBuilder()
        try {
            val inputStream = context.assets.open(fileName)
            val br = BufferedReader(InputStreamReader(inputStream))
            var line: String?
            br.use {
                while (br.readLine().also { line = it } != null) {
                    text.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return text.toString()
    }

    /**
     * 请求协议
     */
    fun requestAgreement(activity: Activity?, callback: (AgreementContent) -> Unit) {
        // Sends a GET to agreement/new with the app id, channel, type 3, channel name and company
        // as query parameters. With VALID_FOR_TODAY, a cached answer arrives through
        // onCacheSuccess.
        OkGo.get<AgreementBean>(AppConfig.NEW_BASE_URL_V3 + "agreement/new")
            .cacheMode(CacheMode.VALID_FOR_TODAY)
            .cacheTime(1L)
            .params("mmc_appid", AppConfig.APP_ID)
            .params("mmc_channel", ChannelUtil.getChannel())
            .params("type", 3)
            .params("app_name", ChannelUtil.getChannelName())
            .params("company", ChannelUtil.getChannelCompanyName())
            .execute(object : JsonCallback<AgreementBean>() {
                override fun onCacheSuccess(response: Response<AgreementBean>?) {
                    super.onCacheSuccess(response)
                    // A cache hit is passed through onSuccess, so cached and network responses
                    // follow the same checks.
                    onSuccess(response)
                }

                override fun onError(response: Response<AgreementBean>?) {
                    super.onError(response)
                    // On failure the bundled asset is used instead, but only while the activity is
                    // alive. For a null or finishing activity the callback is never called.
                    if (null != activity && !activity.isFinishing) {
                        createDefaultAgreement(activity) {
                            callback(it)
                        }
                    }
                }

                override fun onSuccess(response: Response<AgreementBean>?) {
                    val content = response?.body()?.content
                    // Example: with content present and a finishing activity, the code returns
                    // without calling the callback and without the fallback. With a null activity
                    // neither branch runs, because the fallback also needs the activity.
                    if (content != null && activity != null) {
                        if (!activity.isFinishing) {
                            callback(content)
                        }
                        return
                    }
                    if (null != activity && !activity.isFinishing) {
                        createDefaultAgreement(activity) {
                            callback(it)
                        }
                    }
                }

            })
    }

    /**
     * Preference key for the agreement flag. It is written only by the agree button in
     * dealAgreementDialog.
     */
    private const val KEY_PRIVACY_IS_AGREE = "lj_base_key_privacy_is_agree"

    /**
     * Preference key for the permission explanation flag. It is written only by the confirm button
     * in dealPermissionDialog.
     */
    private const val KEY_IS_SHOW_PERMISSION_DIALOG = "lj_base_key_is_show_permission_dialog"

}
