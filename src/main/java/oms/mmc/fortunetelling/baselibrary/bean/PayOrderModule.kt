/*
 * Describes the module nested in a PayOrderData, holding its id, names and timestamps as nullable
 * strings.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class PayOrderModule(
    val created_at: String? = null,
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,
    val updated_at: String? = null
) : Serializable
