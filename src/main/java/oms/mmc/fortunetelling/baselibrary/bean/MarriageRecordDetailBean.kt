/*
 * Holds a serializable record of a male and a female person's names, birthdays and default-hour
 * flags, with an optional id, and renders each flag as "yes" or "no".
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class MarriageRecordDetailBean(
    val maleName: String,
    val maleBirthday: String,
    val maleDefaultHour: Boolean,
    val femaleName: String,
    val femaleBirthday: String,
    val femaleDefaultHour: Boolean,
    val id: String? = null,
) : Serializable {

    fun femaleDefaultHourStr(): String {
        return if (femaleDefaultHour) "yes" else "no"
    }

    fun maleDefaultHourStr(): String {
        return if (maleDefaultHour) "yes" else "no"
    }
}
