/*
 * Carries a required ret string, an optional message and an optional FortuneDataX payload.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortunePluginBean(
    val data: FortuneDataX?,
    val msg: String?,
    val ret: String,
): Serializable
