/*
 * Holds a serializable summary of one person's chart data, with every field nullable and
 * defaulting to null so partial data can be built.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeSelf(
    val birthday: String? = null,
    val caiYun: Int? = null,//财运
    val ganQing: Int? = null,//感情
    val gender: Int? = null,
    val jiXing: String? = null,
    val jiXiong: String? = null,//吉凶
    val jianKang: Int? = null,//健康
    val name: String? = null,
    val shiYe: Int? = null,//事业
    val xiongXing: String? = null,
    val zhuXing: String? = null
) : Serializable
