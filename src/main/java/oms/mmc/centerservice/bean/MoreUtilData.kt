/*
 * Holds one entry made of nullable text fields plus an optional nested list of MoreUtilDes
 * entries. Every field defaults to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Serializing an instance also writes its list elements, which works because MoreUtilDes is
 * Serializable too.
 */
data class MoreUtilData(
    val action: String? = null,
    val created_at: String? = null,
    val desc: String? = null,
    val detail_img: String? = null,
    val extend_info: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val list: MutableList<MoreUtilDes>? = null,
    val module: String? = null,
    val question: String? = null,
    val sort: String? = null,
    val status: String? = null,
    val tag: String? = null,
    val title: String? = null,
    val type: String? = null,
    val updated_at: String? = null,
) : Serializable
