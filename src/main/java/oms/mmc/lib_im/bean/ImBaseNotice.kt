/*
 * Tip message whose body may arrive under the msg, text or Text key.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Tip消息
 */
data class ImBaseNotice(val msg: String? = null,
                           val text: String? = null,
                           @SerializedName("Text")
                           val text1: String? = null

) : Serializable{
    /**
     * Prefers msg, then Text, then text.
     */
    val superContent: String?
        get() = msg ?: text1 ?: text
}
