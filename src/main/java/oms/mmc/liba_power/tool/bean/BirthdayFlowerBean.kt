/*
 * Serializable birthday flower record holding flower, stone, story and title texts, all nullable
 * with null defaults.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class BirthdayFlowerBean(
	val dec: String? = null,
	val flower_dec: String? = null,
	val flower_word: String? = null,
	val stone: String? = null,
	val stone_dec: String? = null,
	val story: String? = null,
	val title: String? = null
) : Serializable
