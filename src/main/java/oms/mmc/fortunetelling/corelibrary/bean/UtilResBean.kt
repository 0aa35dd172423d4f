/*
 * Wraps a code, a message and a nullable list of UtilResData items.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class UtilResBean(
    val code: String? = null,
    val data: List<UtilResData?>? = null,
    val msg: String? = null
) : Serializable
