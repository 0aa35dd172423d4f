package oms.mmc.liba_young.bean

import java.io.Serializable

/**
 * Youth-mode password check reply; data.verify is true when the password matched.
 */
data class YoungCheckPasswordBean(
    var code: String? = null,
    var msg: String? = null,
    var data: YoungCheckPasswordData? = null
) : Serializable

data class YoungCheckPasswordData(
    var verify: Boolean? = null
) : Serializable
