/*
 * Holder of four nullable strings, all null by default; it does not implement Serializable.
 */
package oms.mmc.liba_bzpp.bean

data class FortuneYearPanBean(
    val age: String? = null,
    val changSheng: String? = null,
    val gz: String? = null,//干支
    val year: String? = null
)
