/*
 * Models a second-level psychology result; its superDec getter joins each nested
 * PsychologyOutResultDec's own superDec under that item's title.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 芯理学-- 第2层后台数据
 *
 */
data class PsychologyOutTwoResultDec(
        @SerializedName(value = "dec") val dec: List<PsychologyOutResultDec>?,
        @SerializedName(value = "title") val title: String?):Serializable{

        /**
         * 拼接各项的标题与内容
         */
        val superDec: String
                get() {
                        val buffer = StringBuffer()
                        dec?.forEachIndexed { index, psychologyOutTwoResultDec ->
                                psychologyOutTwoResultDec.title?.let { buffer.append(it).append("\n") }
                                buffer.append(psychologyOutTwoResultDec.superDec)
                                // A null dec gives an empty string; items are separated by one
                                // blank line, none trailing.
                                if (index<dec.size-1) {
                                        buffer.append("\n")
                                        buffer.append("\n")
                                }
                        }
                        return buffer.toString()
                }
}
