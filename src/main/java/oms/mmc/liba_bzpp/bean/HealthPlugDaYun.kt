/*
 * Immutable record whose fields all default to null, so it can be built with no arguments.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class HealthPlugDaYun(
    val age: String? = null,
    val changSheng: String? = null,
    val liuNian: Any? = null,
    val shiShen: String? = null,
    val shiShenColor: String? = null,
    val tgdz: List<HealthPlugTextColor>? = null,
    val year: String? = null
) : Serializable
