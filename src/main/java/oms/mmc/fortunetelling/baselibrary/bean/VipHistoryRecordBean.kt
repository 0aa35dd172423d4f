/*
 * Serializable record with nine nullable String fields, all defaulting to null, so it can be built
 * with no arguments.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class VipHistoryRecordBean(
    val moduleType: String? = null,
    val data: String? = null,
    val moduleName: String? = null,
    val recordName: String? = null,
    val recordBirthday: String? = null,
    val recordGender: String? = null,
    val recordId: String? = null,
    val title: String? = null,
    val content: String? = null
) : Serializable
