/*
 * Serializable response wrapper with a code, a msg and a string-keyed data map, each null by
 * default.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable
import java.util.HashMap

data class RelationResourceBean(
    val code: String? = null,
    val data: HashMap<String, MoreUtilData>? = null,
    val msg: String? = null
) : Serializable
