package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 人生问测-测试列表
 */
data class FunTestBean(
    @SerializedName("current_page")
    val currentPage: String?,
    @SerializedName("data")
    val data: List<FunTestData>?,
    @SerializedName("per_page")
    val perPage: String?,
) : Serializable
