/*
 * Describes one entry of CouponBean.module_scopes as five nullable strings, each defaulting to
 * null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class CouponModuleScope(
        val app_id: String? = null,
        val extend1: String? = null,
        val extend2: String? = null,
        val module_code: String? = null,
        val sub_module_code: String? = null
) : Serializable
