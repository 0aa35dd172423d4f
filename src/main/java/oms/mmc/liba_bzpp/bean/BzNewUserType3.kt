/*
 * Adds an optional description to a title and a BzNewUserTypeBean list.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserType3(
        val desc: String? = null,
        val list: MutableList<BzNewUserTypeBean>? = null,
        val title: String? = null
) : Serializable
