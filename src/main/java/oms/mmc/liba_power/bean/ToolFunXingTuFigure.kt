/*
 * Three nullable strings (dec, image, name); these are the elements of ToolFunXingTuBean.figure.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class ToolFunXingTuFigure(
    val dec: String?,
    val image: String?,
    val name: String?
) : Serializable
