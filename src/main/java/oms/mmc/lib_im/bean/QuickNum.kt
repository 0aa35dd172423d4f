/*
 * Serializable value pairing a service time with a count, both zero by default.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class QuickNum(
    val service_time: Long = 0,
    val nums: Int = 0
) : Serializable
