/*
 * Single nullable QFNumTotal field, so a no-argument instance has null total.
 */
package oms.mmc.wish.main.bean

import java.io.Serializable

data class QFNumContent(
    val total: QFNumTotal? = null
) : Serializable
