/*
 * Holds one person's record: name, birthday, gender, the defaultHour flag and an optional id.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 命理档案
 */
data class RecordDetailBean(
    val name: String,
    val birthday: String,
    val gender: String,
    val defaultHour: Boolean,
    val id: String? = null
) : Serializable {
    /**
     * Turns the flag into the literal text, true giving "yes".
     */
    fun defaultHourStr(): String {
        return if (defaultHour) "yes" else "no"
    }
}
