/*
 * Holds seven nullable strings, each defaulting to null, so readers must null-check every field.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugTeZhen(
        val humanImg: String? = null,
        val shenGao: String? = null,
        val shengXiao: String? = null,
        val title: String? = null,
        val xingGe: String? = null,
        val yueFen: String? = null,
        val zhangXiang: String? = null
) : Serializable
