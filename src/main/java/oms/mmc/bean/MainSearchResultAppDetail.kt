/*
 * One app search hit; all six fields, even id and sort, are nullable Strings.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchResultAppDetail(
        val action: String? = null,
        val description: String? = null,
        val icon: String? = null,
        val id: String? = null,
        val name: String? = null,
        val sort: String? = null
) : Serializable
