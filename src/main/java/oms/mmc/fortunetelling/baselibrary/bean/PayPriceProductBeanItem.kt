/*
 * Holds one product's price data as strings and turns them into display strings through
 * priceRemove0Ext.
 */
package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext

data class PayPriceProductBeanItem(val original_price: String? = null, val product_id: String? = null, val product_info: String? = null, val sale: String? = null, val vip: String? = null) :
    Serializable {
    fun originalPriceStr() = priceRemove0Ext(original_price)

    /**
     * The sale price is original_price minus vip as floats, with null or unparseable values
     * counted as 0: "99" and "30" give "69.0" before formatting.
     */
    fun salePriceStr() = priceRemove0Ext(((original_price?.toFloatOrNull() ?: 0f) - (vip?.toFloatOrNull() ?: 0f)).toString())

    fun vipPriceStr() = priceRemove0Ext(vip)

}
