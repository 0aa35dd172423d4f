/*
 * Serializable holder of a nullable title and two separate nullable BZMatchDescData values.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchWanJiuFangAn(
    val fang_an: BZMatchDescData?,
    val title: String?,
    val zhu_yi: BZMatchDescData?
) : Serializable
