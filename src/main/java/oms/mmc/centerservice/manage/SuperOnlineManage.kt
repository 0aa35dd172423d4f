/*
 * Typed getters turn online string parameters from OnlineParamManager into Int, Boolean, Long,
 * String, Double or Float. Each falls back to the caller's default when the instance or value is
 * null or cannot be parsed. checkChannelIsOpen and checkVersionIsOpen read a JSON bean through
 * OnlineDataManager, and the bean passed in is used only when none parses. getNormalBean decodes a
 * BaseOnlineBean<T> wrapper and returns defValue when its channel or minimum-version limits apply.
 */
package oms.mmc.centerservice.manage

import analytics2.OnlineParamManager
import com.google.gson.reflect.TypeToken
import com.talvavan.pay.http.JsonUtils
import oms.mmc.fortunetelling.baselibrary.bean.OnlineChannelNormal
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager

/**
 * 获取聚合的所有在线配置
 * 我们能支持
 * Int/String/Float/Boolean/Double/Long
 */
object SuperOnlineManage {

    /**
     * 在线转化Int
     */
    fun getInt(key: String?, def: Int = 0): Int {
        // A null instance or an unparseable value returns def. For example, "12" gives 12 while
        // "12a" or "" gives def.
        val keyt = OnlineParamManager.getInstance()?.getKey(key, "")
        return keyt?.toIntOrNull() ?: def
    }

    /**
     * 在线转化Boolean
     */
    fun getBoolean(key: String?, def: Boolean = false): Boolean {
        val keyt = OnlineParamManager.getInstance()?.getKey(key, "")
        // toBooleanStrictOrNull accepts only exactly "true" or "false". "TRUE" or "1" return def.
        return keyt?.toBooleanStrictOrNull() ?: def
    }

    /**
     * 在线转化Long
     */
    fun getLong(key: String?, def: Long = 0L): Long {
        val keyt = OnlineParamManager.getInstance()?.getKey(key, "")
        return keyt?.toLongOrNull() ?: def
    }

    /**
     *在线转化String
     */
    fun getString(key: String?, defaultValue: String = ""): String {
        val keyt = OnlineParamManager.getInstance()?.getKey(key, "")
        // An empty online value counts as missing, so "" can never replace a non-empty default.
        return if (keyt.isNullOrEmpty()) {
            defaultValue
        } else {
            keyt
        }
    }

    /**
     *在线转化Double
     */
    fun getDouble(key: String?, default: Double = 0.0): Double {
        val keyt = OnlineParamManager.getInstance()?.getKey(key, "")
        return keyt?.toDoubleOrNull() ?: default
    }

    /**
     * 在线转化Float
     */
    fun getFloat(key: String?, defauult: Float = 0f): Float {
        val keyt = OnlineParamManager.getInstance()?.getKey(key, "")
        return keyt?.toFloatOrNull() ?: defauult
    }

    /**
     * 校验该在线配置是否在当前渠道开启
     */
    fun checkChannelIsOpen(key: String, bean: OnlineChannelNormal? = null): Boolean {
        // For this one key, IS_OPEN_ALL short-circuits to true without any lookup.
        if (key == "lj_channel_is_check_for_0208" && SuperShieldManage.IS_OPEN_ALL) return true
        var bean = bean
        // A parsed online bean always replaces the argument, which only serves as a fallback.
        val onlineBean = OnlineDataManager.getJsonBean(key, "", OnlineChannelNormal::class.java)
        onlineBean?.let {
            bean = it
        }
        if (bean == null) return false
        // The result is true only if channelList contains "All" or ChannelInfo.channel and
        // isOpenForChannel is true.
        val isChannels = bean?.channelList?.contains("All") == true || bean?.channelList?.contains(ChannelInfo.channel) == true
        if (isChannels) {
            return bean?.isOpenForChannel == true
        }
        return false
    }

    /**
     * 校验版本
     */
    fun checkVersionIsOpen(key: String, bean: SuperOnlineVersionBean? = null): Boolean {
        var bean = bean
        val onlineBean = OnlineDataManager.getJsonBean(key, "", SuperOnlineVersionBean::class.java)
        onlineBean?.let {
            bean = it
        }
        if (bean == null) return false
        val versionCode = AppManager.getVersionCode()
        // Both version bounds are inclusive, and a missing bound counts as 0. With min 100, max
        // 120 and isOpen true, version 110 passes and 121 fails. A missing max fails every version
        // above 0.
        val isOpen = (bean?.minVersion ?: 0) <= versionCode && (bean?.maxVersion ?: 0) >= versionCode && bean?.isOpen == true
        return isOpen
    }

    /**
     * 是否可以开启
     */
    fun isCanOpenBzBottom(): Boolean {
        // The key is "..._guide_version_bean" when isShieldQiFu is true and
        // "..._version_qifu_bean" otherwise. Either a sale card or VIP is also required.
        return checkVersionIsOpen(
            if (SuperShieldManage.isShieldQiFu()) "lj_new_user_is_show_bz_guide_version_bean" else "lj_new_user_is_show_bz_guide_version_qifu_bean"
        ) && (LoginManage.isOpenSaleCard() || LoginManage.isVip())
    }
    /**
     * 看看是否当前channel被限制了
     */
    fun isLimitChannel(limitChannel:String?):Boolean{
        // String.contains matches substrings. "huawei,xiaomi" matches channel "xiaomi", as does
        // any value containing All, all or ALL. A null input gives false.
        return (limitChannel?.contains("All") == true || limitChannel?.contains("all") == true || limitChannel?.contains("ALL") == true ||
                limitChannel?.contains(ChannelInfo.channel) == true)
    }
    /***
     *
     * 通用配置获取bean方式
     */
    inline fun <reified T> getNormalBean(key: String?,defValue:T?=null):T?{
        val keyt = getString(key,"")
        // Because T is reified, the TypeToken captures the full BaseOnlineBean<T> type at each
        // call site.
        val type = object : TypeToken<BaseOnlineBean<T>>() {}.type
        val info: BaseOnlineBean<T>? = JsonUtils.fromJson(keyt, type)
        // A channel match returns defValue, so the channels listed in limitChannel are excluded. A
        // versionCode below limitMinVersion also returns defValue, and a missing or non-numeric
        // limit counts as 0.
        info?.let {
            //判断是否填写渠道，如果不为空，那么就不为空的校验
            if(isLimitChannel(it.limitChannel)) return defValue
            //版本校验，如果填写最低支持版本，
            if(AppManager.getVersionCode() < (it.limitMinVersion?.toIntOrNull() ?: 0)) return defValue
            val data = it.data
            // Null data falls through to defValue.
            if (data != null) return data as T

        }
        return defValue
    }
}
