/*
 * Serializable holder whose camelCase properties Gson fills from the snake_case keys free_time and
 * has_time.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserSurplusDuration(
    //是否免费时长 1:是。0否
    @SerializedName("free_time")
    val freeTime: Int = 0,
    //有无购买时长 1:是。0否
    @SerializedName("has_time")
    val hasTime: Int = 0,
) : Serializable
