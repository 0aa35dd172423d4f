/*
 * Holds one sign's text content and payment identifiers; every field is nullable and defaults to
 * null.
 */
package com.velviria.garratix.bean

import java.io.Serializable

/**
 * Poem and analysisText are mutable lists, so code holding an instance can change their contents
 * even though the fields are val.
 */
data class SignResultData(
    val title: String? = null,
    val type: String? = null,
    val allusion: String? = null,     // 典故
    val analysisText: MutableList<String>? = null,   // 解语
    val name: String? = null,
    val num: String? = null,          // 第几签
    val poem: MutableList<String>? = null,           // 诗
    val property: String? = null,     // 属性
    val sentence: String? = null,
    val pay_point_id: String? = null,
    val vip_price_product_id: String? = null,
    val service_id: String? = null,
    val couponRuleId: String? = null
) : Serializable
