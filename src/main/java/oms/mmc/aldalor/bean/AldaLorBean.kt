package oms.mmc.aldalor.bean

import java.io.Serializable

/**
 * 心愿树
 */
data class AldaLorBean(
    val list: List<AldaLorData>? = null
):Serializable
