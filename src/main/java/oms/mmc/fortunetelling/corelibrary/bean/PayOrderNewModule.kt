/*
 * Describes the module attached to an order; every field is nullable and defaults to null.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class PayOrderNewModule(
    val created_at: String? = null,
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val updated_at: String? = null
) : Serializable
