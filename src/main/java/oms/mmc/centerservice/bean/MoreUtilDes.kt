/*
 * Holds one nested entry with MoreUtilData's text fields, minus extend_info and list. Each field
 * is nullable and defaults to null.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Implements Serializable so it can be written out together with the MoreUtilData list that holds
 * it.
 */
data class MoreUtilDes(
    val action: String? = null,
    val created_at: String? = null,
    val desc: String? = null,
    val detail_img: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val module: String? = null,
    val question: String? = null,
    val sort: String? = null,
    val status: String? = null,
    val tag: String? = null,
    val title: String? = null,
    val type: String? = null,
    val updated_at: String? = null,
) : Serializable
