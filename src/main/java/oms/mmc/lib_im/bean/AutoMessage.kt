/*
 * Holds one automatic message entry whose flags are string codes; content, url and video_length
 * stay mutable, while the other fields are fixed.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class AutoMessage(
    val type: String? = null,
    val content_type: String? = null,
    val is_open: String? = null,
    val type_name: String? = null,

    var content: String? = null,
    var url: String? = null,
    var video_length: String? = null
) : Serializable {
    fun isOpen(): Boolean {
        // Only exactly "1" counts as open; null yields false.
        return "1" == is_open
    }

    fun isVideo(): Boolean {
        return content_type == "2"
    }
}
