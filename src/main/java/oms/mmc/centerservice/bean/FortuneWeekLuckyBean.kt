/*
 * Mutable holder for a title, worst and best times with their texts, and an optional ceList.
 * ceList defaults to null, and the class is not Serializable, unlike the other beans.
 */
package oms.mmc.centerservice.bean

import oms.mmc.fortunetelling.baselibrary.bean.ShanCeFortuneBean

data class FortuneWeekLuckyBean(
    var title: String?,
    var worstTime: String?,
    var worstContent: String?,
    var bestTime: String?,
    var bestContent: String?,
    var ceList: List<ShanCeFortuneBean.DataBean.PositiveBean>? = null,
)
