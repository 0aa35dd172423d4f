/*
 * Groups the PPALL result sections into one Serializable value. Every field defaults to null, so
 * any section may be absent and callers must null-check each one.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * liuNianXiangPi nests lists two deep. Any non-null field's type must itself be Serializable, or
 * Java serialization of this object fails.
 */
data class ZwPPALLData(
    val caiFuShiYe: ZwPPALLCaiFuShiYe? = null,
    val daShiZengYan: ZwPPALLDaShiZengYan? = null,

    //每日运程
    val dailyYunCheng: ZwPPALLDailyYunCheng? = null,

    //流年像批
    val liuNianXiangPi: List<List<ZwPPALLLiuNianXiangPi>>? = null,

    //流年运程
    val liuNianYunCheng: ZwPPALLLiuNianYunCheng? = null,

    //流日命盘
    val liuRiMingPan: ZwPPALLLiuRiMingPan? = null,

    //流月命盘
    val liuYueMingPan: ZwPPALLLiuYueMingPan? = null,
    val liuYueYunCheng: List<ZwPPALLLiuYueYunCheng>? = null,

    val mingPanDetail: List<ZwPPALLMingPanDetail>? = null,
    val mingPanKan: ZwPPALLMingPanKan? = null,
    val todayDressUp: ZwPPALLTodayDressUp? = null,
    val zhuXingLable: ZwPPALLZhuXingLable? = null
) : Serializable
