/*
 * Immutable holder of string fields plus a nested AskMainDemo; each property is nullable and
 * defaults to null, and the whole object is Serializable.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskMainBean(
    val amount: String? = null,
    val click: String? = null,
    val currency: String? = null,
    val demo: AskMainDemo? = null,
    val description: String? = null,
    val foot_desc: String? = null,
    val name: String? = null,
    val product_id: String? = null,
    val title: String? = null,
    val type: String? = null,
) : Serializable
