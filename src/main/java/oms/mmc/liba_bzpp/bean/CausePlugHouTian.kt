/*
 * Serializable holder of a title, baZi and zhiYe; each field defaults to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class CausePlugHouTian(val baZi: CausePlugBaZiX? = null,
                            val title: String? = null,
                            val zhiYe: CausePlugDecList? = null) : Serializable
