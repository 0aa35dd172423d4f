/*
 * Serializable title-and-content text pair; both are nullable and null by default.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayPasswordLists(
	val content: String? = null,
	val title: String? = null
) : Serializable
