/*
 * Holds a caller's call balance, read by Gson from the JSON keys in the annotations, and decides
 * whether a call may start. The package and currency checks each add the free seconds to that
 * source's seconds, and the sum must exceed intercept. isEnoughCall also passes when free seconds
 * alone exceed intercept.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

/**
 * 余额通话数据
 */
data class ConnectBalance(

    /** 拦截时长 */
    @SerializedName("intercept")
    val intercept: Int = 0,

    /** 剩余货币 */
    @SerializedName("has_currency")
    val hasCurrency: Double = 0.0,

    /** 能通货币时长（秒） */
    @SerializedName("currency_time")
    val currencyTime: Int = 0,

    /** 货币时长（时分秒） */
    @SerializedName("currency_time_format")
    val currencyTimeFormat: String?,

    /** 是否有套餐 */
    @SerializedName("has_meal")
    val hasMeal: Boolean = false,

    /** 剩余套餐时长(单位为秒) */
    @SerializedName("surplus_duration")
    val surplusDuration: String?,

    /** 套餐时长（时分秒） */
    @SerializedName("surplus_duration_format")
    val surplusDurationFormat: String?,

    /** 免费通话时长（秒） */
    @SerializedName("free_connect_time")
    val freeConnectTime: Int = 0,

    /** 正在进行通话的主播 */
    @SerializedName("anchor_nickname")
    val anchorNickname: String?

) {
    /**
     * surplusDuration arrives as text. Null or non-integer text such as "12.5" gives 0. For
     * example, "30" plus 10 free seconds against intercept 35 passes.
     */
    fun getPackageTime(): Int = surplusDuration?.toIntOrNull() ?: 0

    /** 是否能通话 */
    fun isEnoughCall(): Boolean = isEnoughPackageBalance() || isEnoughCurrencyBalance() || freeConnectTime > intercept

    /** 是否可以通过货币打电话 */
    fun isEnoughCurrencyBalance(): Boolean = hasCurrency > 0 && currencyTime + freeConnectTime > intercept

    /** 是否可以通过套餐打电话 */
    fun isEnoughPackageBalance(): Boolean = hasMeal && getPackageTime() + freeConnectTime > intercept

}
