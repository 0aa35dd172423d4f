/*
 * Holds a search result's teacher section; total_count is a nullable string while has_more is a
 * nullable Boolean.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultTeacher(
    val has_more: Boolean? = null,
    val items: List<MainSearchResultTeacherDetail>? = null,
    val name: String? = null,
    val total_count: String? = null
) : Serializable
