/*
 * Gathers ten nullable sections into one Serializable record, and each defaults to null, so any
 * section may be absent.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * ganQingSingle and jingKang share the YearPlugGanQingSingle type, while shenSha and zongShu share
 * YearPlugBeanDecStr.
 */
data class YearPlugBean(
    val baZiFenXi: YearPlugBaZiFenXi? = null,
    val caiYun: YearPlugCaiYun? = null,
    val ganQingSingle: YearPlugGanQingSingle? = null,
    val liuNianJiaJuBuJu: YearPlugLiuNianJiaJuBuJu? = null,
    val mingCiJieShi: YearPlugBeanDecList? = null,
    val shenSha: YearPlugBeanDecStr? = null,
    val shiYe: YearPlugShiYe? = null,
    val jingKang: YearPlugGanQingSingle? = null,
    val zongShu: YearPlugBeanDecStr? = null,
    val zongYun: YearPlugZongYun? = null
) : Serializable
