package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 跳转数据：action 是跳转类型（102 网页，110 模块），actioncontent 是它的内容
 */
data class BaseIntentBean<T>(
    val action: String? = null,
    val actioncontent: T? = null,
) : Serializable
