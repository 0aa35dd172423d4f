/*
 * Serializable group of six fields that each default to null, so any of them may be absent.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * type_6 is typed List<Any?>, so each element has to be cast before use and may itself be null.
 */
data class BzNewUserData(
	val type_1: BzNewUserType1? = null,
	val type_2: BzNewUserType2? = null,
	val type_3: BzNewUserType3? = null,
	val type_4: BzNewUserType4? = null,
	val type_5: BzNewUserType5? = null,
	val type_6: List<Any?>? = null
):Serializable
