/*
 * Holds an order evaluation: an integer score, zero by default, and optional text content.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class OrderEvaluate(val score: Int = 0, val content: String? = null) : Serializable
