/*
 * Holds two nullable parts, null by default, in one immutable Serializable record.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugCaiFuGeJu(
    val geJu: MoneyPlugGeJu? = null,
    val zongShu: MoneyPlugDecStr? = null,
) : Serializable
