package oms.mmc.centerservice.manage

import java.io.Serializable

/**
 * 版本校验bean
 */
data class SuperOnlineVersionBean(
    val minVersion: Int?,
    val maxVersion: Int?,
    val isOpen: Boolean?
):Serializable
