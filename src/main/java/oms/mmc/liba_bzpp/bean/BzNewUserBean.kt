/*
 * Serializable wrapper of code, data and msg; each defaults to null, so an empty instance can be
 * built.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserBean(
	val code: String? = null,
	val data: BzNewUserData? = null,
	val msg: String? = null
):Serializable
