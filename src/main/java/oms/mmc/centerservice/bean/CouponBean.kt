/*
 * Holds one coupon record as a serializable data class, with nested CouponModuleScope entries and
 * one CouponUseExtend, both serializable too.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every parameter defaults to null, so an instance can be built with no arguments; amounts,
 * discounts and times stay strings, so arithmetic needs parsing first.
 */
data class CouponBean(
        val adhibition_id: String? = null,
        val amount: String? = null,
        val app_id: String? = null,
        val channel: String? = null,
        val discount: String? = null,
        val distribution_channel: String? = null,
        val distribution_id: String? = null,
        val effected_at: String? = null,
        val expired_at: String? = null,
        val goods_type: String? = null,
        val max_save: String? = null,
        val module_scopes: List<CouponModuleScope>? = null,
        val name: String? = null,
        val save: String? = null,
        val type: String? = null,
        val use_extend: CouponUseExtend? = null,
        val user_id: String? = null
) : Serializable
