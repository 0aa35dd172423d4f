/*
 * Supplies channel and company details from the application's manifest meta-data, falling back to
 * fixed defaults when a key is missing. A separate lookup reads the VasDolly channel string and
 * picks a field by position after splitting on ";". The vendor checks compare the meta-data
 * channel with fixed names.
 */
package oms.mmc.fortunetelling.baselibrary.util

import android.content.Context
import android.text.TextUtils
import com.tencent.vasdolly.helper.ChannelReaderUtil
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.util.AppUtil

object ChannelInfo {
    /**
     * getMetaData returns "" for a missing key or a failed lookup, so ifEmpty supplies the
     * default.
     */
    fun getAppChannel(): String = BaseLingJiApplication.getApp().getMetaData("DRAMEVEX_CHANNEL").ifEmpty { "lingjimiaosuan" }
    fun getChannel(): String = BaseLingJiApplication.getApp().getMetaData("ljms_channel").ifEmpty { "unKnow" }

    fun getChannelCompanyName(): String = BaseLingJiApplication.getApp().getMetaData("ljms_company").ifEmpty { "示例企业" }

    fun getChannelCompanyNameShort(): String = BaseLingJiApplication.getApp().getMetaData("ljms_company_short").ifEmpty { "示例" }

    fun getChannelName(): String = BaseLingJiApplication.getApp().getMetaData("ljms_name").ifEmpty { getStringForResExt(R.string.app_name) }

    /**
     * Known keys map to a field position and any other key returns "" at once. For "u;m;n;c;s" and
     * key "ljms_company" the index is 3, giving "c". The string needs more than two fields and the
     * index must be in range: "a;b;c" with "ljms_company_short" (index 4) returns "".
     */
    fun getChannelValueInfoFromVasDolly(key: String): String {
        val index = when (key) {
            "MARKET_ID" -> 1 //	市场id
            "ljms_channel" -> 2 //渠道名称
            "ljms_company" -> 3 //公司名称
            "ljms_company_short" -> 4 //公司简称
            "UMENG_CHANNEL" -> 0 //	友盟渠道标识
            else -> return ""
        }
        val channel = ChannelReaderUtil.getChannel(BaseLingJiApplication.getApp())
        if (!TextUtils.isEmpty(channel)) {
            val split = channel!!.split(";")
            if (split.size > 2 && index < split.size) return split[index]
        }
        return ""
    }

    /**
     * JvmName renames the Java getter, which would otherwise be getChannel() and clash with the
     * function of that name; the same holds for the two properties below.
     */
    val channel: String
        @JvmName("channelValue") get() = getChannel()

    val channelName: String
        @JvmName("channelNameValue") get() = getChannelName()

    val channelCompanyName: String
        @JvmName("channelCompanyNameValue") get() = getChannelCompanyName()

    /**
     * Unlike the getters above, there is no default, so a missing MARKET_ID gives "".
     */
    fun getMarketId(): String = BaseLingJiApplication.getApp().getMetaData("MARKET_ID")

    /**
     * Works on a nullable Context; a null result or any exception from the lookup becomes "".
     */
    fun Context?.getMetaData(key: String): String {
        var result = ""
        try {
            result = AppUtil.getMetaData(this, key) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    fun isHuaWeiChannel(): Boolean = getChannel() == "ljms_huawei"

    fun isOppoChannel(): Boolean = "ljms_oppo" == getChannel()

    fun isVivoChannel(): Boolean = "ljms_bubugao" == getChannel()

    fun isXiaoMiChannel(): Boolean = "ljms_xiaomi" == getChannel()
}
