/*
 * Bundles an optional BzNewUserFirstPage and an optional BzNewUserSecondPage into one serializable
 * object.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserType4(
        val first_page: BzNewUserFirstPage? = null,
        val second_page: BzNewUserSecondPage? = null
) : Serializable
