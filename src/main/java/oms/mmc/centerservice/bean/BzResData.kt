/*
 * Five nullable text fields for one BzResData item, each defaulting to null.
 */
package oms.mmc.centerservice.bean

data class BzResData(
    val desc: String? = null,
    val icon: String? = null,
    val question: String? = null,
    val tag: String? = null,
    val title: String? = null
)
