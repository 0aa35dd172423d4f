/*
 * Gson-mapped, serializable holder for the is_limit flag, which stays null when the key is absent.
 */
package oms.mmc.mine.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class VipIntroBean(
    @SerializedName("is_limit") val isLimit: Boolean?
) : Serializable
