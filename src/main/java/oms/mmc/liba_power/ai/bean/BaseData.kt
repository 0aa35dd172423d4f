package oms.mmc.liba_power.ai.bean

import java.io.Serializable

/** A reply with its status and a plain data value (the bind request answers "true"). */
data class BaseData(
    val code: Int = 0,
    val msg: String? = null,
    val data: String? = null
) : Serializable
