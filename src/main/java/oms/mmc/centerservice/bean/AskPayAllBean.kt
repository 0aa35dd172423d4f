/*
 * Holds an optional AskPayBean list and footer; isHasProduct returns false for both a null list
 * and an empty list.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskPayAllBean(val product: List<AskPayBean>? = null, val foot: AskPayFootBean? = null) : Serializable {
    fun isHasProduct(): Boolean {
        return !product.isNullOrEmpty()
    }
}
