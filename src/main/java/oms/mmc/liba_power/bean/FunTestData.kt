/*
 * Display helpers split the title on the full-width colon "：", taking the part before it as the
 * type and the part after it as the main title.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt

/**
 * For title "A：B", superType is "A" and superTitle is "B"; when getListItemExt gives null for
 * index 1, superTitle falls back to the whole title.
 */
data class FunTestData(
    @SerializedName("answer_num")
    val answerNum: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("pic")
    val pic: String?,
    @SerializedName("question_num")
    val questionNum: String?,
    @SerializedName("title")
    val title: String?,
) : Serializable {
    /**
     * 用于展示的是主标题
     */
    val superTitle: String?
        get() = (title?.split("：").getListItemExt(1) ?: title)

    /**
     * 用于展示的是类型
     */
    val superType: String?
        get() = (title?.split("：").getListItemExt(0))
}
