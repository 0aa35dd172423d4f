/*
 * Carries an extended-service entry as nullable strings that can be written with Java
 * serialization.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Each field defaults to null, and amount and duration are kept as text rather than numbers.
 */
data class IMCustomExtendServiceBean (
    val amount: String? = null,
    val description: String? = null,
    val duration: String? = null,
    val modules: String? = null,
    val url: String? = null,
    val effect_duration: String? = null,
    val icon: String? = null,
    val name: String? = null,
    val product_id: String? = null,
    val type_id: String? = null
) : Serializable
