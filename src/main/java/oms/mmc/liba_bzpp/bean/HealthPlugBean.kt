/*
 * Serializable holder of two nullable nested parts, both null by default.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class HealthPlugBean(
    val healthAnalysis: HealthPlugHealthAnalysis? = null,
    val jianKangZongShu: HealthPlugDecList? = null
) : Serializable
