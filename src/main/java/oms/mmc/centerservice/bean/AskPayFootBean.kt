/*
 * Holds nullable footer strings; price and price_format are separate fields, both kept as text.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskPayFootBean(
        val desc: String? = null,
        val price: String? = null,
        val price_format: String? = null,
        val title: String? = null
) : Serializable
