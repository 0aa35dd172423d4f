/*
 * Decides whether the privacy agreement and the permission explanation dialogs must be shown, and
 * reports each outcome through caller callbacks. It also loads the agreement text, either from the
 * server or from a bundled asset. Consent is stored as two boolean flags in MmkvStore: the privacy
 * flag is set by the dialog's accept button, and the permission flag by the explanation dialog's
 * next button. The dialog methods call requestAgreement. It falls back to createDefaultAgreement
 * when there is no usable response, and stores whatever content it delivers as JSON in
 * DataStoreUtil. Callbacks reach the caller on the UI thread when they go through the asset
 * fallback, because that path posts back explicitly.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.endpoints2.ApiConfig
import app.http.callback.JsonCallback
import oms.mmc.fortunetelling.baselibrary.http.HttpHelper
import app.http3.ApiResponse
import com.talvavan.pay.http.JsonUtils
import com.lzy.okgo.cache.CacheMode
import kotlin.jvm.internal.Ref
import oms.mmc.centerservice.dialog.LJAgreementDialog
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.DataStoreUtil
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog
import oms.mmc.util.DebouncedClickListener
import oms.mmc.util.MmkvStore
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object SuperAgreementManage {

    /**
     * 获取本地保存的协议内容
     * @param context
     * @param finishCallBack
     */
    private fun loadLocalAgreement(context: Context, finishCallBack: (agreementData: AgreementContent) -> Unit) {
        // Runs on the worker thread started by createDefaultAgreement, so the asset read and JSON
        // parse stay off the UI thread.
        val jsonData = readAssetFile(context, "agreement.json")
        val agreementBean = JsonUtils.fromJson(jsonData, AgreementBean::class.java)
        // The result is posted to the UI thread because callers of the fallback go on to save data
        // and show dialogs.
        ThreadPoolManager.runOnUiThread(context) {
            deliverAgreement(agreementBean, finishCallBack)
        }
    }

    /**
     * Guarantees the callback always receives a non-null AgreementContent; a null bean or a null
     * content both become an object whose three fields are null.
     */
    private fun deliverAgreement(agreementBean: AgreementBean?, finishCallBack: (agreementData: AgreementContent) -> Unit) {
        val content = agreementBean?.content
        if (content != null) {
            finishCallBack(content)
        } else {
            finishCallBack(AgreementContent(null, null, null))
        }
    }

    /**
     * The flag is set before dismiss so the dismiss listener, which fires from dismiss(), already
     * reads true; reversing these lines would report false after a click.
     */
    private fun onPermissionAgreeClick(isAgree: Ref.BooleanRef, baseDialog: BaseDialog, view: View?) {
        isAgree.element = true
        baseDialog.dismiss()
        MmkvStore.put(BaseLingJiApplication.getApp(), "lj_base_key_is_show_permission_dialog", true)
    }

    /**
     * Runs for every way the permission dialog closes, including the back key since it is
     * cancelable, so the result is true only when the next button was pressed first.
     */
    private fun onPermissionDialogDismiss(finishCallBack: (Boolean) -> Unit, isAgree: Ref.BooleanRef, di: DialogInterface?) {
        finishCallBack(isAgree.element)
    }

    /**
     * 创建默认协议
     * @param context
     * @param finishCallBack
     */
    fun createDefaultAgreement(context: Context, finishCallBack: (agreementData: AgreementContent) -> Unit) {
        // Hands the local load to the shared pool; the callback is then delivered back on the UI
        // thread by loadLocalAgreement.
        ThreadPoolManager.getInstance().execute(3) {
            loadLocalAgreement(context, finishCallBack)
        }
    }

    /**
     * 合规处理：
     * 已同意协议时直接回调 false，
     * 否则请求协议内容并显示协议弹窗，关闭弹窗后回调 true
     * @param activity Activity
     * @param finishCallBack Function1<[@kotlin.ParameterName] Boolean, Unit>
     * @param isShowLoadingCallback Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun dealAgreementAndPermissionDialog(activity: Activity, finishCallBack: (Boolean) -> Unit, isShowLoadingCallback: (Boolean) -> Unit) {
        // Here a false result means consent was already on record and no dialog was shown, while
        // true means the agreement dialog was shown and has closed.
        val isAgree = isAgree(activity)
        if (isAgree) {
            finishCallBack(false)
        } else {
            // The loading indicator is switched off inside the request callback, once content
            // arrives from the network, the cache or the asset fallback.
            isShowLoadingCallback(true)
            requestAgreement(activity) {agreementContent ->
                isShowLoadingCallback(false)
                val agreementPopupBean = agreementContent.popup
                // A missing popup or popup content gives the dialog an empty string rather than
                // null.
                val agreementDialog = LJAgreementDialog(activity, agreementPopupBean?.content ?: "") {
                    finishCallBack(true)
                }
                agreementDialog.showNow()
            }
        }
    }


    /**
     * 隐私协议弹窗处理
     * @param activity Activity
     * @param finishCallBack Function1<[@kotlin.ParameterName] Boolean, Unit> 回调同意结果
     * @param isShowLoadingCallback Function1<[@kotlin.ParameterName] Boolean, Unit> 加载过程中是否显示loading
     */
    fun dealAgreementDialog(activity: Activity, finishCallBack: (Boolean) -> Unit, isShowLoadingCallback: (Boolean) -> Unit) {
        // Same true/false meaning as dealAgreementAndPermissionDialog, but this variant builds its
        // own dialog and persists consent itself.
        val isAgree = isAgree(activity)
        if (!isAgree) {
            isShowLoadingCallback(true)
            requestAgreement(activity) {agreementContent ->
                isShowLoadingCallback(false)
                val agreementPopup = agreementContent.popup
                // The dialog can be neither cancelled nor dismissed by an outside tap, so it
                // closes only through the yes or no buttons.
                val dialog = BaseDialog(activity).apply {
                    setCanceledOnTouchOutside(false)
                    setCancelable(false)
                }
                val contentView = LayoutInflater.from(activity).inflate(R.layout.dramevex_base_privacyprotocol_dialog, null)
                val button = contentView.findViewById<TextView>(R.id.tv_yes)
                val buttonNo = contentView.findViewById<TextView>(R.id.tv_no)
                contentView.findViewById<TextView>(R.id.vTvTitle)?.text = agreementPopup?.title
                contentView.findViewById<TextView>(R.id.vTvContent)?.text = agreementPopup?.content
                contentView.findViewById<View>(R.id.tv_user)?.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        // The last argument selects which agreement page opens: "1" for the user
                        // link and "0" for the privacy link.
                        SuperIntentManage.openModule(activity, ActionConstants.ACTION_AGREEMENT, "1")
                    }
                })
                contentView.findViewById<View>(R.id.tv_private)?.setOnClickListener(object : DebouncedClickListener() {
                    override fun onDebouncedClick(v: View) {
                        SuperIntentManage.openModule(activity, ActionConstants.ACTION_AGREEMENT, "0")
                    }
                })
                button?.setOnClickListener {
                    dialog.dismiss()
                    // Persisting the flag makes later isAgree calls return true, so this dialog is
                    // skipped next time.
                    MmkvStore.put(BaseLingJiApplication.getApp(), "lj_base_key_privacy_is_agree", true)
                    finishCallBack(true)
                }
                buttonNo?.setOnClickListener {
                    // Declining finishes the activity without calling finishCallBack, so the
                    // caller gets no result in that case.
                    activity.finish()
                    dialog.dismiss()
                }
                dialog.setContentView(contentView)
                dialog.show()
            }
        } else {
            // The result is reported right away; the request that follows only refreshes the
            // stored agreement JSON and ignores its content.
            finishCallBack(false)
            // 否则也请求协议内容，更新数据
            requestAgreement(activity) {
            }
        }
    }

    /**
     * 处理权限说明对话框
     * @param activity Activity
     * @param finishCallBack Function1<[@kotlin.ParameterName] Boolean, Unit>
     */
    fun dealPermissionDialog(activity: Activity, finishCallBack: (Boolean) -> Unit) {
        // 权限说明
        val isShowPermission = MmkvStore.get(BaseLingJiApplication.getApp(), "lj_base_key_is_show_permission_dialog", false) as Boolean
        // The stored flag is written only by the next button, so closing the dialog any other way
        // means it is shown again on the next call.
        if (!isShowPermission) {
            // A mutable holder lets the click handler and the dismiss listener share one result.
            val isAgree = Ref.BooleanRef()
            val dialog = BaseDialog(activity).apply {
                setCancelable(true)
                setCanceledOnTouchOutside(false)
            }
            val contentView = LayoutInflater.from(activity).inflate(R.layout.talvavan_dialog_permission_explain, null)
            contentView?.findViewById<TextView>(R.id.vTvNext)?.setOnClickListener {v ->
                onPermissionAgreeClick(isAgree, dialog, v)
            }
            dialog.setOnDismissListener { di ->
                onPermissionDialogDismiss(finishCallBack, isAgree, di)
            }
            dialog.setContentView(contentView)
            dialog.show()
        } else {
            // The explanation was already accepted earlier, so the result is true without showing
            // anything.
            finishCallBack(true)
        }
    }

    fun readAssetFile(context: Context, fileName: String): String {
        val stringBuilder = StringBuilder()
        try {
            val assetManager = context.assets
            // Lines are appended without separators, so the returned text has no line breaks; use
            // closes the reader even when reading fails.
            BufferedReader(InputStreamReader(assetManager.open(fileName))).use { bf ->
                var line: String?
                while (bf.readLine().also { line = it } != null) {
                    stringBuilder.append(line)
                }
            }
        } catch (e: IOException) {
            // On a read error, whatever was appended before the failure is returned; a missing
            // file gives an empty string.
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 是否同意协议
     * @param context Context?
     * @return Boolean
     */
    fun isAgree(context: Context?): Boolean {
        // A null context, or a stored value that is not a Boolean, both count as not agreed.
        return context?.let { MmkvStore.get(it, "lj_base_key_privacy_is_agree", false) as? Boolean } ?: false
    }

    /**
     * @return Boolean 是否同意权限说明
     */
    fun isAgreePermission(context: Context?): Boolean {
        // Reads the same flag that dealPermissionDialog writes, so true means the next button was
        // pressed once before.
        return context?.let { MmkvStore.get(it, "lj_base_key_is_show_permission_dialog", false) as Boolean } ?: false
    }

    /**
     * 请求协议内容
     * @param activity Activity
     * @param callback Function1<[@kotlin.ParameterName] AgreementContent, Unit>
     */
    fun requestAgreement(activity: Activity?, callback: (agreementData: AgreementContent) -> Unit) {
        // The query parameters identify the app, channel and company so the server can return
        // matching agreement text.
        HttpHelper.get<AgreementBean>(ApiConfig.NEW_BASE_URL_V3 + "agreement/new")
            .cacheMode(CacheMode.VALID_FOR_TODAY)
            .cacheTime(1)
            .params("mmc_appid", ApiConfig.APP_ID)
            .params("mmc_channel", ChannelInfo.channel)
            .params("type", 3)
            .params("app_name", ChannelInfo.channelName)
            .params("company", ChannelInfo.channelCompanyName)
            .execute(object : JsonCallback<AgreementBean>() {
                // The callback is not called at all when the body has no content and there is no
                // live activity.
                override fun onSuccess(response: ApiResponse<AgreementBean>?) {
                    // 保存到本地，下次使用
                    val agreementData = response?.body()?.content
                    if (agreementData != null) {
                        // When the activity is gone or finishing, the content is neither saved nor
                        // delivered.
                        if (activity == null || activity.isFinishing) {
                            return
                        }
                        // Only the content part of the response is stored, encoded as JSON.
                        DataStoreUtil.saveData("extra_key_agreement_bean_json", agreementData.toJsonExt())
                        callback(agreementData)
                    } else {
                        // A response without content is handled like an error: the bundled asset
                        // is used, then saved and delivered.
                        activity?.let { it ->
                            if (!it.isFinishing) {
                                createDefaultAgreement(it) { it ->
                                    DataStoreUtil.saveData("extra_key_agreement_bean_json", it.toJsonExt())
                                    callback(it)
                                }
                            }
                        }
                    }
                }

                override fun onCacheSuccess(response: ApiResponse<AgreementBean>?) {
                    super.onCacheSuccess(response)
                    // A cached response takes the same path as a fresh one, so it is saved and
                    // delivered in the same way.
                    onSuccess(response)
                }

                override fun onError(response: ApiResponse<AgreementBean>?) {
                    super.onError(response)
                    // A failed request falls back to the bundled asset, but only while the
                    // activity is still alive.
                    activity?.let {
                        if (!it.isFinishing) {
                            createDefaultAgreement(it) { it ->
                                // 将协议内容转换为 JSON 字符串保存
                                DataStoreUtil.saveData("extra_key_agreement_bean_json", it.toJsonExt())
                                callback(it)
                            }
                        }
                    }

                }
            })
    }
}
