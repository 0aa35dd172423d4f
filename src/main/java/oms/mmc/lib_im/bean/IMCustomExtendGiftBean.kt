/*
 * Carries a gift's details as nullable strings, each defaulting to null, so partial instances can
 * be built and serialized.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Amount and durations are strings, so callers must parse them and handle null.
 */
data class IMCustomExtendGiftBean(
    val amount: String? = null,
    val description: String? = null,
    val duration: String? = null,
    val effect_duration: String? = null,
    val icon: String? = null,// 礼物图标URL地址
    val modules: String? = null,
    val name: String? = null,// 礼物名字
    val product_id: String? = null,
    val gift_id: String? = null,
    val type_id: String? = null,
) : Serializable
