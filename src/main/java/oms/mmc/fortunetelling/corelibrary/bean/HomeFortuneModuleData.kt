/*
 * Four counts kept as nullable Strings; arithmetic needs parsing and null checks.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeFortuneModuleData(
    val god_count: String?,
    val sign_count: String?,
    val jiemeng_count: String?,
    val wish_count: String?
) : Serializable
