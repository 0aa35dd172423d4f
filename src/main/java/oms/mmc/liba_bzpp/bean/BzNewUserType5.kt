/*
 * Carries a title, a description and two string lists, free and list, each defaulting to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserType5(
        val desc: String? = null,
        val free: MutableList<String>? = null,
        val list: MutableList<String>? = null,
        val title: String? = null
) : Serializable
