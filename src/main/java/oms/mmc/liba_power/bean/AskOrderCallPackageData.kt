/*
 * Holds one purchased call-package order, with Gson mapping each snake_case JSON key to a
 * camelCase property.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable but has no default, so Kotlin callers must pass all fourteen
 * arguments; duration and surplusDuration are Int values, each paired with a separate preformatted
 * String.
 */
data class AskOrderCallPackageData(
        @SerializedName("order_id")
        val orderId: String?,
        @SerializedName("user_id")
        val userId: String?,
        @SerializedName("anchor_user_id")
        val anchorUserId: String?,
        @SerializedName("anchor_nickname")
        val anchorNickName: String?,
        @SerializedName("package_name")
        val packageName: String?,
        @SerializedName("duration")
        val duration: Int?,
        @SerializedName("duration_format")
        val durationFormat: String?,
        @SerializedName("surplus_duration")
        val surplusDuration: Int?,
        @SerializedName("surplus_duration_format")
        val surplusDurationFormat: String?,
        @SerializedName("start_at")
        val startAt: String?,
        @SerializedName("end_at")
        val endAt: String?,
        @SerializedName("paid_amount")
        val paidAmount: String?,
        @SerializedName("paid_at")
        val paidAt: String?,
        @SerializedName("order_type_format")
        val orderTypeFormat: String?
) : Serializable
