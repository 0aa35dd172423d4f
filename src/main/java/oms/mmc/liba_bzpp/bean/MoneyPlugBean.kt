/*
 * Bundles seven nullable sections into one immutable record; each defaults to null, so callers may
 * supply any subset.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Java serialization works only if every non-null section's type is also Serializable.
 */
data class MoneyPlugBean(
    val caiFuGeJu: MoneyPlugCaiFuGeJu? = null,
    val caiYunAnalysis: MoneyPlugCaiYunAnalysis? = null,
    val caiYunZongShu: MoneyPlugDecStr? = null,
    val liCaiFangShi: MoneyPlugLiCaiFangShi? = null,
    val renShenCaiFu: MoneyPlugRenShenCaiFu? = null,
    val shenCaiZhiDao: MoneyPlugDecList? = null,
    val xianTianCaiFu: MoneyPlugXianTianCaiFu? = null,
) : Serializable
