/*
 * Carries one notification entry as nullable string fields, all defaulting to null, and
 * Java-serializable.
 */
package oms.mmc.aldalor.bean

import java.io.Serializable

data class WishNotifyBeanItem(
    val desc: String? = null,
    val icon_url: String? = null,
    val list_id: String? = null,
    val title: String? = null,
    val type: String? = null,
    val wish_id: String? = null,
    var status: String? = null
) : Serializable
