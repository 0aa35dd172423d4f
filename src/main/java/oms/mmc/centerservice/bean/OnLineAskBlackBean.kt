/*
 * Serializable holder of a button title and content plus one nullable string list per bz-prefixed
 * topic. Every field defaults to null, so readers must handle null for anything absent.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class OnLineAskBlackBean(    // 好运锦囊文字
    val btnTitle: String? = null,
    val btnContent: String? = null,  // 八字排盘
    val bzPaiPan: List<String>? = null,  // 八字格局
    val bzGeJu: List<String>? = null,    // 八字因缘
    val bzYinYuan: List<String>? = null,  // 八字财运
    val bzCaiYun: List<String>? = null,   // 八字合婚
    val bzHeHun: List<String>? = null,
    val bzFenXi: List<String>? = null, // 八字命盘分析
    val bzJianKang: List<String>? = null,
    val bzTuWenMingPan: List<String>? = null,
    val bzZhuanYePaiPan: List<String>? = null,
    val bzShiShen: List<String>? = null,
    val bzMingGong: List<String>? = null,
    val bzDaYun: List<String>? = null,
    val bzLiuNian: List<String>? = null,
    val bzLiuYue: List<String>? = null
) : Serializable
