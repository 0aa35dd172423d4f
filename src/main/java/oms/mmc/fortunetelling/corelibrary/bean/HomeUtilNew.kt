/*
 * Describes one entry with fourteen nullable fields. Only id and sort are Int, and the rest,
 * including created_at and updated_at, are String.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * Every parameter defaults to null, so an instance can be built with no arguments.
 */
data class HomeUtilNew(
    val um_key: String? = null,
    val action: String? = null,
    val channel: String? = null,
    val created_at: String? = null,
    val description: String? = null,
    val flag: String? = null,
    val icon: String? = null,
    val id: Int? = null,
    val is_display: String? = null,
    val name: String? = null,
    val platform: String? = null,
    val sort: Int? = null,
    val updated_at: String? = null,
    val version: String? = null
) : Serializable
