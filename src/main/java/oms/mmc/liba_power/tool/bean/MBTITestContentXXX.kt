/*
 * Holds one serializable result section: a nested content object, a list of description strings, a
 * title and a name, all nullable.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestContentXXX(val content: MBTITestContent? = null,
                              val desc: List<String>? = null,
                              val title: String? = null,
                              val name: String? = null) : Serializable
