/*
 * Holds CouponBean's use_extend object as five nullable strings, prices included, each defaulting
 * to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class CouponUseExtend(
        val action: String? = null,
        val after_price: String? = null,
        val data: String? = null,
        val original_price: String? = null,
        val type: String? = null
) : Serializable
