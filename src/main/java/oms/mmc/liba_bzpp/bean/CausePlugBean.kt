package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * The career report: chart, BaZi reading, career, starting a business, helpers and enemies.
 */
data class CausePlugBean(
    val baZi: CausePlugBaZi? = null,
    val career: CausePlugCareer? = null,
    val pan: CausePlugColorBaZiPan? = null,
    val shiYeGuiRen: CausePlugShiYeGuiRen? = null,
    val startBusiness: CausePlugStartBusiness? = null
) : Serializable
