package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

/**
 * The star-sign fortune answer (constellation/all/fortune); content is null when the server sent none.
 */
data class StarFortuneBean(
    val content: StarFortuneContent? = null
) : Serializable
