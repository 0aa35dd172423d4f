/*
 * Holds an optional title and an optional list of BzNewUserTypeBean entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserSecondPage(
        val list: MutableList<BzNewUserTypeBean>? = null,
        val title: String? = null
) : Serializable
