/*
 * Serializable response wrapper holding a nullable code, message and record data, each defaulting
 * to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskRecordBean(
        val code: String? = null,
        val data: AskRecordData? = null,
        val msg: String? = null
): Serializable
