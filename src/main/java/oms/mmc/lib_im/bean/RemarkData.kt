/*
 * Holds one remark, a name and content that a user attached to an anchor uid.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson reads and writes each annotated property under its snake_case key, while id keeps its own
 * name.
 */
data class RemarkData(
    val id: String? = null,
    @SerializedName("anchor_uid")
    val anchorUid: String? = null,
    @SerializedName("remark_name")
    val remarkName: String? = null,
    @SerializedName("remark_content")
    val remarkContent: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("updated_at")
    val updatedAt: String? = null

) : Serializable
