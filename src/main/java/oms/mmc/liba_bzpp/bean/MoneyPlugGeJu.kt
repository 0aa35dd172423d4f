/*
 * Serializable record of nine string fields, each nullable and null by default, so a partly filled
 * instance is valid.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugGeJu(
    val analysis: String? = null,
    val level: String? = null,
    val levelId: String? = null,
    val louCaiId: String? = null,
    val louCaiZhiShu: String? = null,
    val pianCaiYun: String? = null,
    val tag: String? = null,
    val title: String? = null,
    val zhengCaiYun: String? = null
) : Serializable
