package oms.mmc.centerservice.bean

import java.io.Serializable

/** The star-chart answer: the charts to draw (the first one is shown). */
data class AstrolabeBean(
    val svg: List<AstrolabeSvgPoint>? = null
) : Serializable
