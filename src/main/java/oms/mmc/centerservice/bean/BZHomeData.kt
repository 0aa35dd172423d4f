package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * The data of the 八字 home answer; list holds the entries shown as "星座相关" items, self the
 * user's own pillars (qianZao) and their five elements (wuXing), each pillar as "干#支".
 */
data class BZHomeData(
    val list: List<BZHomeDetailBean>? = null,
    val self: BZHomeSelf? = null,
    val daYunMingPan: BZHomeDaYunMingPan? = null,
    val xianTianMingPan: BZHomeXianTianMingPan? = null
) : Serializable

data class BZHomeSelf(
    val qianZao: BZHomePillars? = null,
    val wuXing: BZHomePillars? = null
) : Serializable

/** Year, month, day and hour, each "干#支" (e.g. "甲#子") */
data class BZHomePillars(
    val year: String? = null,
    val month: String? = null,
    val day: String? = null,
    val hour: String? = null
) : Serializable

data class BZHomeDaYunMingPan(
    val content: String? = null
) : Serializable

data class BZHomeXianTianMingPan(
    val xiYongShenText: String? = null,
    val riZhuWangRuo: String? = null
) : Serializable
