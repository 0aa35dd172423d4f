/*
 * buJianYiFangShi and shiHeFangShi share one type; Java serialization fails unless every non-null
 * nested value is serializable.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

data class MoneyPlugLiCaiFangShi(
    val buJianYiFangShi: MoneyPlugBuJianYiFangShi? = null,
    val shiHeFangShi: MoneyPlugBuJianYiFangShi? = null,
    val title: String? = null,
    val zongShu: MoneyPlugDecStr? = null
) : Serializable
