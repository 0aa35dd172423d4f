/*
 * Opens a web page whose URL comes from online configuration, falling back to
 * ApiConfig.BASE_KEFU_WEB_URL. User, channel, device and app-version query parameters are merged
 * into that URL by htmlMontageParamsExt.
 */
package oms.mmc.centerservice.util

import android.content.Context
import app.endpoints2.ApiConfig
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.ext.htmlMontageParamsExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager

object SupportWebLauncher {
    @JvmStatic
    fun goQiYuWeb(context: Context?) {
        // Without a context nothing can be opened, so the call returns with no effect.
        if (context == null) return

        val webParams: MutableMap<String, String> = mutableMapOf()
        // Signed-out users send an empty u_id instead of omitting the key.
        webParams["u_id"] = LoginManage.userId ?: ""
        webParams["channel"] = "appzxcs_az_2000"
        webParams["schannel"] = ChannelInfo.getAppChannel()
        webParams["app_id"] = "C01"
        webParams["device_id"] = AppManager.getDeviceID()
        // device_info and origin both join the channel name with either the phone model or the
        // version name, separated by underscores.
        webParams["device_info"] = "安卓_" +
                ChannelInfo.getChannelName() + "_" +
                AppManager.getPhoneModel()
        webParams["origin"] = "Android_" +
                ChannelInfo.getChannelName() + "_v" +
                AppManager.versionName
        webParams["market_channel"] = ChannelInfo.getChannel()
        val url = OnlineDataManager.getStringValue("lj_online_kefu_url", ApiConfig.BASE_KEFU_WEB_URL)!!
        // Add a default scene only when the configured URL does not carry one
        if (!url.contains("scene=")) {
            webParams["scene"] = "10960000"
        }
        val qiYuUrl = url.htmlMontageParamsExt(webParams)
        SuperIntentManage.openUrl(context, qiYuUrl)
    }
}
