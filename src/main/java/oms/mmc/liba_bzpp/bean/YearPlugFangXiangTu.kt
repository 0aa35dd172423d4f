/*
 * Immutable, Serializable record of three optional strings, each defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class YearPlugFangXiangTu(
        val fangXiang: String? = null,
        val jiXiong: String? = null,
        val xing: String? = null
) : Serializable
