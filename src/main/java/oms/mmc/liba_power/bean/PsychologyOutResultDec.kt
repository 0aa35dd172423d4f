/*
 * Models one Gson-read section of psychology results; its superDec getter flattens the dec items
 * into a single display text, while the tag, guide and content lists and the title are only
 * carried as parsed.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import oms.mmc.fortunetelling.baselibrary.ext.listJointToStringExt

/**
 * 芯理学-- 后台数据
 *
 */
data class PsychologyOutResultDec(
        @SerializedName(value = "dec") val dec: List<PsychologyResultDec>?,
        @SerializedName(value = "tag")  val tag: List<String>?,
        @SerializedName(value = "guide") val guide: List<String>?,
        @SerializedName(value = "content") val content: List<PsychologyResultDec>?,
        @SerializedName(value = "title") val title: String?
):Serializable{

        /**
         * 拼接各段的标题与描述
         */
        val superDec: String
                get() {
                        val buffer = StringBuffer()
                        // A null dec list yields an empty string; otherwise each item adds its
                        // title line, but only when that title is non-empty, then its dec lines
                        // joined by listJointToStringExt with newlines.
                        dec?.forEachIndexed { index, psychologyResultDec ->
                                psychologyResultDec.title?.let {
                                        if (it.isNotEmpty()) {
                                                buffer.append(psychologyResultDec.title)
                                                buffer.append("\n")
                                        }
                                }
                                val listJointToStringExt = psychologyResultDec.dec.listJointToStringExt("\n")
                                buffer.append(listJointToStringExt)
                                // Blank lines go only between items, so two items titled A and B
                                // give A, body, blank line, B, body, with nothing trailing.
                                if (index<dec.size-1) {
                                        buffer.append("\n")
                                        buffer.append("\n")
                                }
                        }
                        return buffer.toString()
                }
}
