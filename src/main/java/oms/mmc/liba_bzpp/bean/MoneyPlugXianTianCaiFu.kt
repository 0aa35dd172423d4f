/*
 * Serializable data record whose properties all default to null; caiYunZhiShu and poCaiZhiShu
 * share the type MoneyPlugCaiYunZhiShu.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugXianTianCaiFu(
    val caiYunZhiShu: MoneyPlugCaiYunZhiShu? = null,
    val colorBaZiPan: MoneyPlugColorBaZiPan? = null,
    val desc: String? = null,
    val poCaiZhiShu: MoneyPlugCaiYunZhiShu? = null,
    val shiYi: MoneyPlugDecList? = null,
    val title: String? = null
) : Serializable
