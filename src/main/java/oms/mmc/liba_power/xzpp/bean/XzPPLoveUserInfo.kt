/*
 * Keeps user details as nullable strings, with no format checks on birthday.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveUserInfo(
    val birthday: String? = null,
    val birthplace: String? = null,
    val gender: String? = null,
    val name: String? = null,
) : Serializable
