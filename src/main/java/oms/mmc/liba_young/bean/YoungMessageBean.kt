package oms.mmc.liba_young.bean

import java.io.Serializable

/**
 * The user's youth-mode state from the server: health is "open" when the mode is on, with its
 * password.
 */
data class YoungMessageBean(
    var code: String? = null,
    var msg: String? = null,
    var data: YoungMessageData? = null
) : Serializable

data class YoungMessageData(
    var health: String? = null,
    var password: String? = null
) : Serializable
