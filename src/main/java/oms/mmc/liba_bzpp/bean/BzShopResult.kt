/*
 * Holds a status, tip and url, each as nullable text.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class BzShopResult(
  val status: String? = null,
  val tip: String? = null,
  val url: String? = null
) : Serializable
