/*
 * Serializable single-person contact holding birth details as nullable strings, each defaulting to
 * null, so any of them may be absent.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskRecordContact(
        val birthday: String? = null,
        val calendar_type: String? = null,
        val default_hour: String? = null,
        val gender: String? = null,
        val name: String? = null,
        val timezone: String? = null,
        val record_id: String? = null
) : Serializable
