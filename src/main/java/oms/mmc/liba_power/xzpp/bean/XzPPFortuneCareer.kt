/*
 * A Serializable career entry with no default values, so every argument must be passed; only title
 * and general_title can be reassigned.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPFortuneCareer(
    val general: String?,
    val commKeyDays: List<XzPPFortuneKeyDay>?,
    val score: String?,
    var title: String?,
    var general_title: String?
) : Serializable
