/*
 * Names, genders and solar values for two people, whose fields are prefixed my and its, all kept
 * as raw strings.
 */
package oms.mmc.liba_power.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No value is parsed or checked here, so each one keeps whatever format the JSON supplies.
 */
data class ToolSevenRoundPersonInfo (
    @SerializedName("itsGender")
    val itsGender: String?,
    @SerializedName("itsName")
    val itsName: String?,
    @SerializedName("itsSolar")
    val itsSolar: String?,
    @SerializedName("myGender")
    val myGender: String?,
    @SerializedName("myName")
    val myName: String?,
    @SerializedName("mySolar")
    val mySolar: String?
):Serializable
