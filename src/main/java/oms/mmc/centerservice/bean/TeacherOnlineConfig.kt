/*
 * Holds one nullable reject flag, which defaults to false when omitted.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class TeacherOnlineConfig(
    val reject: Boolean? = false
) : Serializable
