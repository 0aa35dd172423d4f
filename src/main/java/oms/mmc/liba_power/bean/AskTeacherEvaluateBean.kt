/*
 * Wraps a list of evaluation entries in one optional, serializable field.
 */
package oms.mmc.liba_power.bean

import java.io.Serializable

data class AskTeacherEvaluateBean(
    val list: List<AskTeacherEvaluateData>? = null
) : Serializable
