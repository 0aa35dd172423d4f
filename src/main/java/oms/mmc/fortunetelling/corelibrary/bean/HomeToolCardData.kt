/*
 * Holds the tool card payload: a list of analysis cards and one further card, both null by
 * default.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeToolCardData(
        /*** 分析卡 */
        val fenxiCard: List<HomeToolCardDesc>? = null,
        /** 紫微卡 */
        val elrevanCard: HomeToolCardElrevanCard? = null
) : Serializable
