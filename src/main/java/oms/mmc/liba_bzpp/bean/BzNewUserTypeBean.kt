/*
 * Describes one entry made of six nullable strings; it is the element type of the list fields in
 * BzNewUserSecondPage, BzNewUserType2 and BzNewUserType3.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzNewUserTypeBean(
        val coupon_price: String? = null,
        val c_name: String? = null,
        val action: String? = null,
        val content: String? = null,
        val name: String? = null,
        val task_id: String? = null
) : Serializable
