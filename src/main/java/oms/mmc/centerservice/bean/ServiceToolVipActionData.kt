/*
 * Pairs a nullable action string with its content, and is Serializable like the beans that hold
 * it.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class ServiceToolVipActionData(
        val action: String?,
        val actioncontent: String?
): Serializable
