package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 通用网络请求相关的Bean
 */
data class NormalNetBean(
    val code: String? = null,
    val msg: String? = null
) : Serializable
