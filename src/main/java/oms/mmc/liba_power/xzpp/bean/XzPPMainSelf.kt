/*
 * Holds optional text fields for XzPPMainData.self. Birthday and gender stay plain Strings, with
 * no parsing or validation here.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMainSelf(
    val birthday: String? = null,
    val element: String? = null,
    val gender: String? = null,
    val masterStar: String? = null,
    val name: String? = null,
    val pattern: String? = null,
    val sunSet: String? = null,
):Serializable
