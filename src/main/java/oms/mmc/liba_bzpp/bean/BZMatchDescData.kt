/*
 * Holds a title, a subtitle and a list of text lines; every field may be null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BZMatchDescData(
    val dec: List<String>?,
    val sub_title: String?,
    val title: String?
) : Serializable
