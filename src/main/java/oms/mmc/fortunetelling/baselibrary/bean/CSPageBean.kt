/*
 * Response wrapper carrying code, message and an optional CSPageData payload.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

data class CSPageBean(
    val code: String? = null,
    val data: CSPageData? = null,
    val msg: String? = null
) : Serializable
