/*
 * Pairs an optional image URL string with an optional action string.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserType1(
        val img_url: String? = null,
        val action: String? = null
) : Serializable
