/*
 * Carries one AskPayBean record entirely as nullable strings, so amounts and durations stay text
 * and any field may be absent.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskPayBean(
        val amount: String? = null,
        val modules: String? = null,
        val description: String? = null,
        val duration: String? = null,
        val effect_duration: String? = null,
        val name: String? = null,
        val id: String? = null,
        val product_id: String? = null
) : Serializable
