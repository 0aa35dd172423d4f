package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 八字首页数据 (ApiConfig.BA_HOME_DATA): code, msg and the home data.
 */
data class BZHomeBean(
    val code: Int? = null,
    val data: BZHomeData? = null,
    val msg: String? = null
) : Serializable
