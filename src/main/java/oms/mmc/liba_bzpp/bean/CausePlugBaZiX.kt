/*
 * Pairs a nullable guide and title with an optional list of CausePlugShiShen entries.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CausePlugBaZiX(
  val guide: String? = null,
  val shiShen: List<CausePlugShiShen>? = null,
  val title: String? = null
) : Serializable
