/*
 * Serializable couple contact that keeps separate female and male birth details as parallel
 * nullable string fields, plus one shared record_id.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every field defaults to null, so either partner's data can be missing independently of the
 * other's.
 */
data class AskRecordCoupleContact(
        val female_birthday: String? = null,
        val female_calendar_type: String? = null,
        val female_default_hour: String? = null,
        val female_name: String? = null,
        val female_timezone: String? = null,
        val male_birthday: String? = null,
        val male_calendar_type: String? = null,
        val male_default_hour: String? = null,
        val male_name: String? = null,
        val male_timezone: String? = null,
        val record_id: String? = null
) : Serializable
