/*
 * Holds a course entry, mapping snake_case JSON keys to camelCase properties. Every field, even
 * the learner count, is a nullable String, so callers must null-check it or parse it themselves.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeCourseBean(
        @SerializedName("author_name")
        val authorName: String?,
        @SerializedName("avatar")
        val avatar: String?,
        @SerializedName("cate_name")
        val cateName: String?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("learn_num")
        val learnNum: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("web_url")
        val webUrl: String?
) : Serializable
