package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * A title with a list of dec strings.
 */
data class CausePlugDecList(
    val dec: List<String>? = null,
    val guide: List<String>? = null,
    val title: String? = null
) : Serializable
