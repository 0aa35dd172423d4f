package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 八字排盘页的数据：排盘、大运、五行力量（数值与文字）、命宫、胎元、日空、旺相休囚死、喜用神、乾坤造与起大运文字。
 * Every field defaults to null, so a payload that leaves a section out still builds.
 */
data class BzPPBean(
    val baZiPan: BzPPBaZiPan? = null,
    val daYun: List<BzPPDaYun>? = null,
    val fireProgress: Int? = null,
    val fireProgressStr: String? = null,
    val goldProgress: Int? = null,
    val goldProgressStr: String? = null,
    val earthProgress: Int? = null,
    val earthProgressStr: String? = null,
    val woodProgress: Int? = null,
    val woodProgressStr: String? = null,
    val waterProgress: Int? = null,
    val waterProgressStr: String? = null,
    val mingGong: String? = null,
    val taiYuan: String? = null,
    val riKong: String? = null,
    val riZhuWangRuo: String? = null,
    val wangXiangXiuQiuSi: String? = null,
    val xiYongShenText: String? = null,
    val qianKunText: String? = null,
    val mQidayunTv: String? = null
) : Serializable
