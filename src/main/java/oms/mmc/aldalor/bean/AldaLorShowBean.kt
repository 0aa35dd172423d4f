package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 *  首页显示数据
 */
data class AldaLorShowBean(
    var showUrlA: String? = "",
    var showUrlB: String? = "",
    var wishName: String? = "",
    var wishContent: String? = "",
    var wishNum: String? = ""
) : Serializable
