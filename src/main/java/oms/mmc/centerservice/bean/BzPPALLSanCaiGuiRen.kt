/*
 * Serializable value with two nullable strings, both null when omitted.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLSanCaiGuiRen(
    val photo_url: String? = null,
    val sheng_xiao: String? = null
) : Serializable
