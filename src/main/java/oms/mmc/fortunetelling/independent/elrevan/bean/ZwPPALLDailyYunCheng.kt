package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * PPALL-每日运程.
 */
data class ZwPPALLDailyYunCheng(
    val lucky_info: List<ZwPPALLLuckyInfo>? = null,
    val person_info: ZwPPALLPersonInfoX? = null,
    val seft_info: List<ZwPPALLSeftInfo>? = null,
    val state_info: List<String>? = null
) : Serializable
