/*
 * Serializable code and message pair; success means code is exactly "200".
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class BaseCodeBean(
    val code: String? = null,
    val msg: String? = null
) : Serializable {
    fun checkCode200() = "200" == code
}
