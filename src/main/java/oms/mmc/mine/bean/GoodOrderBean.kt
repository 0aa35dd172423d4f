/*
 * Wraps a numeric code, message and order data; implements Serializable, so nested beans must too.
 */
package oms.mmc.mine.bean

data class GoodOrderBean(
    val code: Int? = null,
    val data: GoodOrderData? = null,
    val msg: String? = null
) : java.io.Serializable
