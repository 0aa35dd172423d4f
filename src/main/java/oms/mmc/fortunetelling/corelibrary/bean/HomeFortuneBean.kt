package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * 首页运势接口bean类
 * **/
data class HomeFortuneBean(
        val code: String?,
        val data: HomeFortuneData?,
        val msg: String?
):Serializable
