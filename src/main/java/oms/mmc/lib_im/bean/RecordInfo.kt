/*
 * Carries personal details as optional strings, for one person or for a male and female pair.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Every field defaults to null, so a record may fill only the single-person group, only the pair
 * group, or any mix of them.
 */
data class RecordInfo(
    val name: String? = null,
    val birthday: String? = null,
    val gender: String? = null,
    val default_hour: String? = null,
    val source_birthday: String? = null,
    val source_gender: String? = null,

    val male_name: String? = null,
    val male_birthday: String? = null,
    val male_gender: String? = null,
    val female_name: String? = null,
    val female_birthday: String? = null,
    val female_gender: String? = null,
    val source_male_birthday: String? = null,
    val source_male_gender: String? = null,
    val source_female_birthday: String? = null,
    val source_female_gender: String? = null
) : Serializable
