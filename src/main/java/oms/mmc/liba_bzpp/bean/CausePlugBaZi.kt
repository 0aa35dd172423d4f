/*
 * Nests five nullable section objects and a title into one Serializable record.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * title is typed Any?, so a reader must check its type before use.
 */
data class CausePlugBaZi(
  val geJu: CausePlugGeJu? = null,
  val houTian: CausePlugHouTian? = null,
  val jieDu: CausePlugDecList? = null,
  val shiYe: CausePlugShiYe? = null,
  val title: Any? = null,
  val xianTian: CausePlugXianTian? = null
) : Serializable
