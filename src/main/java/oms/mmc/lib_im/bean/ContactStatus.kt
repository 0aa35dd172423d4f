/*
 * Serializable holder for a single optional is_sms string, null by default.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class ContactStatus(
    val is_sms: String? = null,
) : Serializable
