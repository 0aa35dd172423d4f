package oms.mmc.liba_young.bean

import java.io.Serializable

/**
 * Plain youth-mode server reply: a string code ("200" on success) and a message.
 */
data class YoungNormalBean(
    var code: String? = null,
    var msg: String? = null
) : Serializable
