/*
 * Wraps one page of UserConnectRecord entries with a page size and a total, both kept as strings.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserConnectRecordData(
    @SerializedName("per_page")
    val perPage: String? = null,
    val total: String? = null,
    val list: List<UserConnectRecord>? = null,
) : Serializable
