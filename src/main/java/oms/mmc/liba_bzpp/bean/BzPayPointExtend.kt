/*
 * Holds one image and title entry in a pay point's extend list, and either may be null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzPayPointExtend(
    val img: String? = null,
    val title: String? = null
): Serializable
