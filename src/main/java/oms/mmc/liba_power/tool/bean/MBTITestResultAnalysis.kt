/*
 * Groups a titled list of MBTITestContentXXX sections into one serializable value.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestResultAnalysis(val content: List<MBTITestContentXXX>? = null,
                                  val title: String? = null) : Serializable
