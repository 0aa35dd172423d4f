package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * One month's reading: the main card (primary) and one section per area of life; absent sections
 * are null.
 */
data class XzPPFortuneResult(
    val primary: XzPPFortunePrimary? = null,
    val emotion: XzPPFortuneCareer? = null,
    val career: XzPPFortuneCareer? = null,
    val education: XzPPFortuneCareer? = null,
    val wealth: XzPPFortuneCareer? = null,
    val other: XzPPFortuneCareer? = null
) : Serializable
