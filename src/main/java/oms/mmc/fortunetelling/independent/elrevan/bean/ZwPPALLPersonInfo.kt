/*
 * Serializable person summary whose fields all default to null; the overall score is kept as a
 * String, not a number.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

data class ZwPPALLPersonInfo(
    val feature: List<String>? = null,
    val fu_zhu_star: String? = null,
    val image: String? = null,
    val main_star: String? = null,   //主星
    val proposal: String? = null,  //建议
    val title: String? = null,   //title
    val zhong_he_fen: String? = null   //综合分
  ) : Serializable
