/*
 * Serializable data record whose seven properties all default to null, so any may be absent;
 * caiFuRiQi and poCaiRiQi share the type MoneyPlugCaiFuRiQi.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugRenShenCaiFu(
    val baZiDaYun: String? = null,
    val caiFuRiQi: MoneyPlugCaiFuRiQi? = null,
    val colorBaZiPan: MoneyPlugColorBaZiPan? = null,
    val desc: String? = null,
    val poCaiRiQi: MoneyPlugCaiFuRiQi? = null,
    val title: String? = null,
    val zongShu: MoneyPlugDecStr? = null
) : Serializable
