/*
 * Pairs a nullable title and content; both default to null, so either can be omitted.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class UserChatInfoAgreement(
    val content: String? = null,
    val title: String? = null
) : Serializable
