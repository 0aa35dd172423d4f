package oms.mmc.fortunetelling.baselibrary.manage

import java.io.Serializable

/**
 * 协程返回 Bean
 */
data class CoroutineResultBean<out T>(val bean: T?,
                                      val isSuccess: Boolean,
                                      val msg: String? = null,
                                      val errorCode: Int = 0) : Serializable
