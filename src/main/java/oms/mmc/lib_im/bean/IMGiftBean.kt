/*
 * Describes one gift as nullable strings that all default to null and implements Serializable.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * Prices, amounts and sort are text, so comparing them as strings puts "10" before "9" unless they
 * are parsed first.
 */
data class IMGiftBean (
    val animation_type: String? = null,
    val animation_url: String? = null,
    val gift_name: String? = null,
    val gift_price: String? = null,
    val gift_type: String? = null,
    val min_amount: String? = null,
    val max_amount: String? = null,
    val icon: String? = null,
    val id: String? = null,
    val product_id: String? = null,
    val sort: String? = null
) : Serializable
