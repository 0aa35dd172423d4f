/*
 * Carries six nullable report strings, each defaulting to null, that can be written with Java
 * serialization.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class IMCustomReportBean (
    val button: String? = null,
    val desc: String? = null,
    val icon: String? = null,
    val module: String? = null,
    val title: String? = null,
    val action: String? = null
) : Serializable
