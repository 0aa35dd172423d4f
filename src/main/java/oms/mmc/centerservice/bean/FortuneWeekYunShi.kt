/*
 * Holds a titled fortune entry whose content may be null. title must always be present.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class FortuneWeekYunShi(
    val content: String?,
    val title: String
) : Serializable
