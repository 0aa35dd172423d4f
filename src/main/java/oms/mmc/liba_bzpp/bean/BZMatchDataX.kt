/*
 * Serializable pairing of an optional title with an optional list of time entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchDataX (
    val time: List<BZMatchTime>?,
    val title: String?
):Serializable
