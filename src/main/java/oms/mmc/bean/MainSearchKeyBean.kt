/*
 * Search-key response wrapper; every field is nullable and defaults to null.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchKeyBean(
        val code: String? = null,
        val data: List<MainSearchKeyData>? = null,
        val msg: String? = null

) : Serializable
