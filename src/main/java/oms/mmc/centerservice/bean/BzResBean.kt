/*
 * Groups a nullable code, message and list of BzResData; every field defaults to null.
 */
package oms.mmc.centerservice.bean

data class BzResBean(
    val code: Int? = null,
    val data: List<BzResData>? = null,
    val msg: String? = null
)
