/*
 * Wraps a page of adjustment records: per_page maps to perPage, plus total and list.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserAdjustRecordData(
    @SerializedName("per_page")
    val perPage: String?=null,
    val total: String?=null,
    val list: List<UserAdjustRecord>?=null
): Serializable
