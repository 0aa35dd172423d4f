/*
 * Holds a nullable list of dec strings plus three optional text fields.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CausePlugBaZiXX(
  val dec: List<String>? = null,
  val jiSheng: String? = null,
  val title: String? = null,
  val yongShen: String? = null
) : Serializable
