/*
 * Holds five nullable strings; color stays as text, so callers must parse it before use.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class LovePlugTextColor(
        val color: String? = null,
        val mark: String? = null,
        val tag: String? = null,
        val value: String? = null,
        val wuxing: String? = null
) : Serializable
