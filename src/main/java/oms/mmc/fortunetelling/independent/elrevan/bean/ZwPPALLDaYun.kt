/*
 * Serializable record with nullable startYear, endYear, tgdz, title and pingJia strings plus a
 * daYunGe string list.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLDaYun(val daYunGe: List<String>? = null,
        val endYear: String? = null,
        val pingJia: String? = null,
        val startYear: String? = null,
        val tgdz: String? = null,
        val title: String? = null): Serializable
