/*
 * Serializable set of per-order user and package fields. All are nullable strings that default to
 * null; package is backticked because it is a Kotlin keyword.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class Attributes(
    // 用户姓名
    val name: String? = null,
    // 用户性别
    val gender: String? = null,
    // 用户出生日期
    val birthday: String? = null,
    // 用户出生时间
    val clear_hour: String? = null,
    // 是否太阳历
    val is_solar: String? = null,
    // 套餐类型
    val `package`: String? = null,
    // 内容
    val content: String? = null,
    val shop_order: String? = null,
    val birthday_format: String? = null
) : Serializable
