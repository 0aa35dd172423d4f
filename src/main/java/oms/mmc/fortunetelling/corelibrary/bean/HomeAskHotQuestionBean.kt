/*
 * Groups a list of HomeAskHotQuestionData under a cate_sign and cate_name, all optional.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class HomeAskHotQuestionBean(
    val cate_sign: String? = null,
    val cate_name: String? = null,
    val list: List<HomeAskHotQuestionData>? = null,
) : Serializable
