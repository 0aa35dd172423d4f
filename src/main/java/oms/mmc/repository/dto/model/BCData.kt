/*
 * Holds one popup's settings, with each SerializedName mapping a snake_case JSON key onto a
 * property. Helper methods turn the height and width strings into sizes through
 * DensityUtils.getDp, falling back to getDp(345). They read typed values out of the extendStr
 * JSON, which is parsed lazily and cached in the json holder. They also interpret the integer
 * codes in contentType, closeType and showCloseButton.
 */
package oms.mmc.repository.dto.model

import android.text.TextUtils
import android.util.Log
import util.DensityUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import brividor.ExtendHolder
import org.json.JSONObject

/**
 * 弹窗数据
 */
data class BCData(
    var id: Int,

    // 页面的名称
    var title: String,

    // 弹窗的唯一标志
    var flag: String,

    // 所属的位置的名称
    var products: String,

    // 所属应用id
    @SerializedName("app_id")
    var appId: Int,

    // 所属应用名称
    @SerializedName("app_name")
    var appName: String,

    // 所属的版本范围
    var version: String,

    // 打标标签
    @SerializedName("version_tag")
    var versionTag: String,

    // 定时器id
    @SerializedName("timing_id")
    var timingId: Int,

    // 显示的场景类型方式
    var type: String,

    // 场景值，多个英文逗号隔开
    @SerializedName("page_id")
    var pageId: String?,

    // 图片链接 小程序ID
    var content: String,

    // 弹窗内容类型
    @SerializedName("content_type")
    var contentType: String,

    // 打开内容方式
    @SerializedName("open_type")
    var openType: Int,

    // 模板子类
    @SerializedName("customer_type")
    var customerType: Int,

    // 关闭的类型
    @SerializedName("close_type")
    var closeType: Int,

    // 图片
    var img: String,

    // 高度
    var height: String?,

    // 宽度
    var width: String?,

    // 排序值
    var sort: Int,

    // 每天限制弹出此弹窗总数
    @SerializedName("daily_max_count")
    var dailyMaxCount: Int,

    // 营销渠道编号
    var channel: Int,

    // 弹窗点的信息
    @SerializedName("track_point")
    var trackPoint: String?,

    // 弹窗展示时是否显示关闭按钮 ， 0为不显示， 1为显示
    @SerializedName("show_close_button")
    var showCloseButton: Int,

    // 弹窗有效开始时间
    @SerializedName("start_time")
    var startTime: String,

    // 弹窗有效结束时间
    @SerializedName("end_time")
    var endTime: String,

    @SerializedName("created_at")
    var createdAt: String,
    @SerializedName("updated_at")
    var updatedAt: String,

    @SerializedName("extend")
    var extendStr: String
) : Serializable {

    /**
     * A null or non-numeric string becomes -1 and yields defaultValue, so "300" gives getDp(300)
     * while "auto" gives the default; a literal "-1" also falls back to the default.
     */
    private fun changeSize(s: String?, defaultValue: Int = DensityUtils.getDp(345)): Int {
        val sInt = s?.toIntOrNull() ?: -1
        return if (sInt != -1) {
            DensityUtils.getDp(sInt)
        } else defaultValue
    }

    /**
     * Created on the first getExtendValue call and reused to keep the parsed JSON, so setting it
     * back to null forces extendStr to be parsed again.
     */
    var json: ExtendHolder? = null

    /**
     * Parses extendStr into JSON once and caches it on json.briviDor, so later calls read the
     * cached object. Returns null when extendStr is empty or fails to parse; the parse error is
     * only logged.
     */
    inline fun <reified T> getExtendValue(key: String): T? {
        if (json == null) {
            json = ExtendHolder()
        }
        json?.let {
            if (TextUtils.isEmpty(extendStr)) {
                return null
            }
            try {
                // If the JSONObject constructor throws, briviDor stays null, so the next call
                // tries the parse again.
                if (it.briviDor == null)
                    it.briviDor = JSONObject(extendStr)
                it.briviDor?.let { jo ->
                    return when (T::class) {
                        String::class -> {
                            jo.optString(key) as T?
                        }
                        Int::class -> {
                            jo.optInt(key) as T?
                        }
                        Double::class -> {
                            jo.optDouble(key) as T?
                        }
                        Long::class -> {
                            jo.optLong(key) as T?
                        }
                        Boolean::class -> {
                            jo.optBoolean(key) as T?
                        }
                        else -> {
                            // Other types receive the raw stored value, such as a nested
                            // JSONObject or JSONArray, or null when the key is absent.
                            jo.opt(key) as T?
                        }
                    }
                }
            } catch (e: Exception) {
                Log.e(
                    ExtendHolder::class.java.simpleName,
                    e.message.orEmpty()
                )
            }

        }
        return null
    }


    fun getHeightDp(defValue: Int = DensityUtils.getDp(345)): Int {
        return changeSize(height, defValue)
    }

    fun getWidthDp(defValue: Int = DensityUtils.getDp(345)): Int {
        return changeSize(width, defValue)
    }

    /**
     * These checks compare contentType against exact lowercase literals.
     */
    fun isInternalUrl(): Boolean = "internal-url" == contentType

    fun isModel(): Boolean = "model" == contentType

    fun isCoupon(): Boolean = "coupon" == contentType

    // closeType 2 或 3 时可通过返回键关闭
    fun isDismissOnBackPressed(): Boolean =
        closeType == 2 ||
                closeType == 3

    // closeType 1 或 3 时可通过点击空白区域关闭
    fun isDismissOnTouchOutside(): Boolean =
        closeType == 1 ||
                closeType == 3

    /**
     * Only the value 1 shows the button; 0 or any other number hides it.
     */
    fun isCloseButtonShow(): Boolean = showCloseButton == 1

}
