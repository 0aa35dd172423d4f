/*
 * Wraps a code, a message and optional HomeUtilData; every field may be null.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeUtilBean(
    val code: String? = null,
    val data: HomeUtilData? = null,
    val msg: String? = null
) : Serializable
