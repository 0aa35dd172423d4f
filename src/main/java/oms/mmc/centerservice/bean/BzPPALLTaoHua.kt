/*
 * Bundles three optional strings, each null by default, as one Serializable value.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class BzPPALLTaoHua(
    val hua_ming: String? = null,
    val jian_jie: String? = null,
    val photo_url: String? = null
) : Serializable
