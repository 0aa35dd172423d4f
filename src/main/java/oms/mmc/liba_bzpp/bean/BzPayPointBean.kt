/*
 * Wraps a code, a msg and a BzPayPointLevelData payload, all nullable, so it can be built without
 * arguments.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzPayPointBean(
        val code: String? = null, val data: BzPayPointLevelData? = null, val msg: String? = null
) : Serializable
