/*
 * Holds one serializable answer record whose fields are all nullable strings. Its text content is
 * stored as a JSON array of strings and is read back as newline-joined text; isAudio is derived
 * from ask_type.
 */
package oms.mmc.lib_im.bean

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.Serializable

data class Answer(
        val id: String? = null,
        val wenwen_order_id: String? = null,
        val anchor_uid: String? = null,
        val nickname: String? = null,
        val avatar: String? = null,
        private val content: String? = null,
        val created_at: String? = null,
        val updated_at: String? = null,
        val deleted_at: String? = null,
        val is_deleted: String? = null,
        val is_settlement: String? = null,
        val settlement_time: String? = null,
        val video_url: String? = null,
        val video_length: String? = null,
        val divide: String? = null,
        val amount: String? = null,
        val ask_type: String? = null,
        val video_content: String? = null,
        val teacher_intro: String? = null,
        val time_desc: String? = null
        ) : Serializable {

    // content holds a JSON array of strings; return them joined line by line
    fun getContent(): String? {
        if (!content.isNullOrEmpty()) {
            val builder = StringBuilder()
            var list: List<String>? = null
            try {
                // If parsing fails, the exception is swallowed and list stays null, so non-empty
                // but malformed content returns an empty string, not the raw text.
                list = Gson().fromJson(content, object : TypeToken<List<String>>() {}.type)
            } catch (e: Exception) {
            }
            list?.forEach {
                // The separator goes only between items: ["a","b"] becomes "a\nb", with no
                // trailing newline.
                if (builder.isNotEmpty()) {
                    builder.append("\n")
                }
                builder.append(it)
            }
            return builder.toString()
        }
        // Null or empty content is returned unchanged.
        return content
    }

    /**
     * True only for the exact string "2".
     */
    fun isAudio(): Boolean = ask_type == "2"

}
