/*
 * Holds the same fields as VipCenterNewResource except action; every field defaults to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class VipCenterResource(
    val img_url: String? = null,
    val link_url: String? = null,
    val status: String? = null,
    val title: String? = null,
    val type: String? = null,
) : Serializable
