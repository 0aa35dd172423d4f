/*
 * Response envelope whose code is a String, unlike the Int code in ShopGoodBean, with every field
 * defaulting to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class SystemMasterBean(
    val code: String? = null,
    val data: SystemMasterData? = null,
    val msg: String? = null
) : Serializable
