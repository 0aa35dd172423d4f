/*
 * Pairs an optional list of entries with an optional title, both null by default.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugBuJianYiFangShi(
    val dec: List<MoneyPlugDec>? = null,
    val title: String? = null,
) : Serializable
