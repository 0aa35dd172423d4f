/*
 * Holds four nullable strings that default to null; unlike the other beans here, it does not
 * implement Serializable.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

data class ZwPPALLTodayDressUp(
    val luckyColor: String? = null,
    val luckyDressup: String? = null,
    val luckyDressupImg: String? = null,
    val luckyNumber: String? = null
)
