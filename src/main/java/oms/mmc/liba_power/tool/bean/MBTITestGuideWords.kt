/*
 * Pairs a nested content object with a title; every field defaults to null.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class MBTITestGuideWords(val content: MBTITestContent? = null,
                              val title: String? = null) : Serializable
