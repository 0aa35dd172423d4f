/*
 * Maps one saved single-person record from JSON via Gson. Fields without @SerializedName use their
 * Kotlin names as keys, and every field is a nullable string defaulting to null.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

data class HistorySingleRecord(
    val avatar: String? = null,
    val birthday: String? = null,
    val gender: String? = null,
    val name: String? = null,
    val timezone: String? = null,
    @SerializedName("calendar_type")
    val calendarType: String? = null,
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("default_hour")
    val defaultHour: String? = null,
    @SerializedName("record_id")
    val recordId: String? = null
) {
    /**
     * True only for the exact string "yes"; null or any other value gives false.
     */
    fun isDefaultHour(): Boolean {
        return "yes" == defaultHour
    }
}
