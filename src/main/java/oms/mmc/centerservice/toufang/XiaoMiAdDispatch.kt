/*
 * Reports XiaoMi-channel conversion events to the shared platform endpoint, sending one request at
 * a time. Events arrive as string codes in a small blocking queue. processQueue polls one only
 * when no request is in flight, waits for the OAID, builds device parameters including a user
 * agent, encrypts them and posts. XiaoMiUploadCallback clears the uploading flag and drains the
 * next code, so the queue and flag tie the calls together. The device id, OAID and user agent are
 * blank until SuperAgreementManage reports agreement, and any identifier that cannot be read is
 * sent blank.
 */
package oms.mmc.centerservice.toufang

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.webkit.WebSettings
import app.http.callback.StringCallback
import app.http2.MMCHttp
import app.http3.ApiResponse
import app.dramevex.FortunePayFragment
import com.talvavan.pay.http.PayHttpParams
import com.lzy.okgo.model.HttpParams
import com.umeng.commonsdk.UMConfigure
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ArrayBlockingQueue
import oms.mmc.centerservice.manage.SuperAgreementManage
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.util.DeviceIdUtils
import oms.mmc.util.PackageUtils

object XiaoMiAdDispatch : AdDispatch {
    /**
     * Holds at most five codes, and put blocks the caller once five are pending.
     */
    private val pendingQueue = ArrayBlockingQueue<String>(5)
    /**
     * Set when a code is polled and cleared only in XiaoMiUploadCallback, which keeps posts
     * strictly sequential.
     */
    private var uploading = false

    private fun getImei(): String {
        return if (SuperAgreementManage.isAgree(getContext())) {
            DeviceIdUtils.getDeviceId(getContext())
        } else {
            ""
        }
    }

    /**
     * Below Android M the MAC is read through WifiManager. On M and later it comes from the wlan0
     * interface.
     */
    private val macAddress2: String
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { readWifiMac(getContext()) } else {
            readWlanMac()
        }

    @SuppressLint("MissingPermission")
    private fun readWifiMac(context: Context?): String {
        if (context == null) return ""

        // Any exception while reading Wi-Fi info yields an empty string.
        return try {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wm?.connectionInfo ?: return ""
            val mac: String = wifiInfo.macAddress
            try {
                // Uppercasing with the root locale keeps the hex letters locale-independent.
                if (TextUtils.isEmpty(mac)) mac else mac.uppercase(Locale.ROOT)
            } catch (e: Exception) {
                mac
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun readWlanMac(): String {
        return try {
            // The loop takes the first interface named wlan0, ignoring case. With no match the
            // result is empty.
            val nifs = Collections.list(NetworkInterface.getNetworkInterfaces())
            var mac = ""
            for (ni in nifs) {
                if (ni.name.equals("wlan0", ignoreCase = true)) {
                    // If wlan0 reports no hardware address, the method returns an empty string
                    // immediately.
                    val macBytes = ni.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // For example, bytes 0x3C and 0x0B append "3C:0B:". Dropping the last
                        // character leaves "3C:0B".
                        res1.append(String.format("%02X:", b))
                    }
                    if (res1.isNotEmpty()) {
                        res1.deleteCharAt(res1.length - 1)
                    }
                    mac = res1.toString()
                    break
                }
            }
            mac
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Without agreement the callback receives an empty string right away. Otherwise it fires when
     * Umeng's getOaid returns.
     */
    private fun fetchOaid(valueCallback2: (String) -> Unit) {
        val hasAgree = SuperAgreementManage.isAgree(getContext())
        if (!hasAgree) {
            valueCallback2.invoke("")
            return
        }
        UMConfigure.getOaid(getContext()) { oaid ->
            valueCallback2.invoke(oaid)
        }
    }

    /**
     * Fields are collected inside the OAID callback, so imei, mac and ua are read after the OAID
     * arrives. The event code travels as conv_type.
     */
    fun fetchParams(upType: String, valueCallback2: (HttpParams) -> Unit) {
        fetchOaid { oaid ->
            val httpParams = HttpParams()
            val context = getContext()
            httpParams.put("app_id", FortunePayFragment.APP_ID_V3)
            httpParams.put("imei", getImei())
            httpParams.put("oaid", oaid)
            httpParams.put("mac", macAddress2)
            httpParams.put("pkg", PackageUtils.getPackageInfo(context).packageName)
            httpParams.put("conv_type", upType)
            httpParams.put("ua", userAgent)
            valueCallback2.invoke(httpParams)
        }
    }

    private fun processQueue() {
        // While a post is pending, new codes stay queued until the callback re-enters here.
        if (uploading) return
        pendingQueue.poll()?.let { upType ->
            uploading = true
            fetchParams(upType) { httpParams -> postParams(httpParams) }
        }
    }

    private fun postParams(httpParams: HttpParams) {
        // Only the encrypted parameter set is sent.
        val params = PayHttpParams.encryptionForHttpParams(httpParams, true)

        MMCHttp.post<String>(AdDispatch.Companion.POST_URL)
            .params(params)
            .execute(XiaoMiUploadCallback())
    }

    val userAgent: String
        get() {
            val context = getContext()
            val hasAgree = SuperAgreementManage.isAgree(context)
            if (!hasAgree) {
                return ""
            }
            val systemHttpAgent = System.getProperty("http.agent")
            if (systemHttpAgent != null) {
                return systemHttpAgent
            }
            return WebSettings.getDefaultUserAgent(context) ?: ""
        }

    /**
     * APP_ACTIVE:app激活
     * APP_REGISTER:app注册
     * APP_PAY:app支付
     * APP_RETENTION_3D:app 3天留存
     */
    private fun enqueueUpload(upType: String) {
        // Events on builds outside the XiaoMi channel are discarded before queuing.
        if (!ChannelInfo.isXiaoMiChannel()) {
            return
        }
        pendingQueue.put(upType)
        processQueue()
    }

    override fun uploadActive() {
        enqueueUpload("APP_ACTIVE")
    }

    override fun uploadPaid() {
        enqueueUpload("APP_PAY")
    }

    override fun uploadDaysStay() {
        enqueueUpload("APP_RETENTION_3D")
    }

    override fun uploadRegister() {
        enqueueUpload("APP_REGISTER")
    }

    private class XiaoMiUploadCallback : StringCallback() {
        /**
         * Both outcomes reset the flag and continue with the next code, so a failed upload is not
         * retried.
         */
        override fun onSuccess(response: ApiResponse<String>) {
            uploading = false
            processQueue()
        }

        override fun onError(response: ApiResponse<String>) {
            super.onError(response)
            uploading = false
            processQueue()
        }
    }
}
