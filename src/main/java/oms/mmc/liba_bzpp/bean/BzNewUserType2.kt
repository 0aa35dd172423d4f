/*
 * Has the same shape as BzNewUserSecondPage: an optional title plus an optional BzNewUserTypeBean
 * list.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserType2(
        val list: MutableList<BzNewUserTypeBean>? = null,
        val title: String? = null
) : Serializable
