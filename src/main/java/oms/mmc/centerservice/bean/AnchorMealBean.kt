/*
 * Gson-mapped group of anchor meals with title, description and list; num and hasMeal stay strings
 * as received.
 */
package oms.mmc.centerservice.bean

import com.google.gson.annotations.SerializedName

data class AnchorMealBean(
    @SerializedName("title")
    val title: String?,
    @SerializedName("desc")
    val desc: String?,
    @SerializedName("num")
    val num: String?,
    @SerializedName("has_meal")
    val hasMeal: String?,
    @SerializedName("list")
    val list: List<AnchorMeal>?
)
