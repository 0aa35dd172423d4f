package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 模块跳转（action 110）的内容：模块名与传给模块的数据
 */
data class BaseIntentContent(
    val modulename: String? = null,
    val data: String? = null,
) : Serializable
