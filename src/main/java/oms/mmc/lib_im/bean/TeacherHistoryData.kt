/*
 * Pairs anchor totals with the connect record list; either may be null.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class TeacherHistoryData(
    val anchor: TeacherHistoryTotal? = null,
    val list: List<TeacherHistoryConnect>? = null
) : Serializable
