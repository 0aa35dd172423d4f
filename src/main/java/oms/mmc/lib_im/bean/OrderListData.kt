/*
 * Wraps a generic, possibly null item list that Gson reads from the JSON key order_list.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OrderListData<T>(@SerializedName("order_list") val orderList: List<T>?) : Serializable
