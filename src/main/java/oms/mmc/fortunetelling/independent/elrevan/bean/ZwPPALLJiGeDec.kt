package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

//紫微：各局内容
data class ZwPPALLJiGeDec(
    val dec: List<String>? = null,
    val title: String? = null
):Serializable
