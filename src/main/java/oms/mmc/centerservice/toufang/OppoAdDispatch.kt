/*
 * Reports Oppo-channel conversion events to the platform endpoint one at a time. Each event code
 * goes into a small blocking queue. processQueue takes the head only when no upload is in flight,
 * looks up the OAID, builds the device parameters, encrypts them and posts. The response callback
 * clears the uploading flag and drains the next code, so the queue and flag are the only state
 * linking calls. Device id, OAID and MAC are each sent blank when the read fails, and the device
 * id and OAID are also blank until SuperAgreementManage reports agreement.
 */
package oms.mmc.centerservice.toufang

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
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

object OppoAdDispatch : AdDispatch {
    /**
     * Holds at most five codes, and put blocks the caller while five are waiting.
     */
    private val pendingQueue = ArrayBlockingQueue<Int>(5)
    /**
     * Set when a code is polled and cleared only by OppoUploadCallback, so at most one post is
     * started at a time.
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
     * Below Android M the MAC comes from WifiManager. From M onward it comes from the wlan0
     * interface's hardware address.
     */
    private val macAddress2: String
        get() = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) { readWifiMac(getContext()) } else {
            readWlanMac()
        }

    @SuppressLint("MissingPermission")
    private fun readWifiMac(context: Context?): String {
        if (context == null) return ""

        // Any exception from the system service or its fields gives an empty string.
        return try {
            val wm = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            val wifiInfo = wm?.connectionInfo ?: return ""
            val mac: String = wifiInfo.macAddress
            try {
                // The root locale keeps hex letters from being changed by locale-specific case
                // rules.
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
            // Stops at the first interface named wlan0, ignoring case. With none found the result
            // stays empty.
            val nifs = Collections.list(NetworkInterface.getNetworkInterfaces())
            var mac = ""
            for (ni in nifs) {
                if (ni.name.equals("wlan0", ignoreCase = true)) {
                    // A wlan0 without a hardware address ends the whole method with an empty
                    // string.
                    val macBytes = ni.hardwareAddress ?: return ""
                    val res1 = StringBuilder()
                    for (b in macBytes) {
                        // For example, bytes 0x0A and 0xFF append "0A:FF:". Removing the trailing
                        // colon then gives "0A:FF".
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
     * Without agreement the callback runs at once with an empty string. Otherwise it runs when
     * Umeng's getOaid delivers a value.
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
     * Every field is read inside the OAID callback, so imei and mac are sampled only once the OAID
     * is known. channel is fixed at 1 and data_type carries the event code.
     */
    fun fetchParams(upType: Int, valueCallback2: (HttpParams) -> Unit) {
        fetchOaid { oaid ->
            val httpParams = HttpParams()
            val context = getContext()
            httpParams.put("app_id", FortunePayFragment.APP_ID_V3)
            httpParams.put("imei", getImei())
            httpParams.put("ouid", oaid)
            httpParams.put("mac", macAddress2)
            httpParams.put("pkg", PackageUtils.getPackageInfo(context).packageName)
            httpParams.put("channel", 1)
            httpParams.put("data_type", upType)
            valueCallback2.invoke(httpParams)
        }
    }

    private fun processQueue() {
        // Codes enqueued during an upload wait here until the current post's callback calls
        // processQueue again.
        if (uploading) return
        pendingQueue.poll()?.let { upType ->
            uploading = true
            fetchParams(upType) { httpParams -> postParams(httpParams) }
        }
    }
    private fun postParams(httpParams: HttpParams) {
        // The encrypted parameter set, not the plain one, is what gets posted.
        val params = PayHttpParams.encryptionForHttpParams(httpParams, true)

        MMCHttp.post<String>(AdDispatch.POST_URL)
            .params(params)
            .execute(OppoUploadCallback())
    }

    /**
     * 1 激活数据上报, 2 用户注册数据上报, 4 留存数据上报, 7 支付数据上报
     */
    private fun enqueueUpload(upType: Int) {
        // Events on non-Oppo builds are dropped before they reach the queue.
        if (!ChannelInfo.isOppoChannel()) {
            return
        }
        pendingQueue.put(upType)
        processQueue()
    }

    override fun uploadActive() {
        enqueueUpload(1)
    }

    override fun uploadPaid() {
        enqueueUpload(7)
    }

    override fun uploadDaysStay() {
        enqueueUpload(4)
    }

    override fun uploadRegister() {
        enqueueUpload(2)
    }

    private class OppoUploadCallback : StringCallback() {
        /**
         * Success and error both release the flag and move on, so a failed upload is not retried.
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
