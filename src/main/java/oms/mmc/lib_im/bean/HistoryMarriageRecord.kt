/*
 * Maps one saved two-person record from snake_case JSON keys via Gson, holding a male side and a
 * female side with matching birth fields. Each field is a nullable string defaulting to null, so
 * missing keys leave nulls.
 */
package oms.mmc.lib_im.bean

import com.google.gson.annotations.SerializedName

data class HistoryMarriageRecord(
    @SerializedName("created_at")
    val createdAt: String? = null,
    @SerializedName("female_avatar")
    val femaleAvatar: String? = null,
    @SerializedName("female_birthday")
    val femaleBirthday: String? = null,
    @SerializedName("female_calendar_type")
    val femaleCalendarType: String? = null,
    @SerializedName("female_default_hour")
    val femaleDefaultHour: String? = null,
    @SerializedName("female_name")
    val femaleName: String? = null,
    @SerializedName("female_timezone")
    val femaleTimezone: String? = null,
    @SerializedName("male_avatar")
    val maleAvatar: String? = null,
    @SerializedName("male_birthday")
    val maleBirthday: String? = null,
    @SerializedName("male_calendar_type")
    val maleCalendarType: String? = null,
    @SerializedName("male_default_hour")
    val maleDefaultHour: String? = null,
    @SerializedName("male_name")
    val maleName: String? = null,
    @SerializedName("male_timezone")
    val maleTimezone: String? = null,
    @SerializedName("record_id")
    val recordId: String? = null
) {
    /**
     * Only the exact, case-sensitive string "yes" gives true. "Yes", "true" or null give false,
     * and isMaleDefaultHour applies the same rule.
     */
    fun isFemaleDefaultHour(): Boolean {
        return "yes" == femaleDefaultHour
    }

    fun isMaleDefaultHour(): Boolean {
        return "yes" == maleDefaultHour
    }
}
