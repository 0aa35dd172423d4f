/*
 * A serializable closing chapter holding a title, blessing, guidance, colour and quartz text, all
 * nullable strings that default to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveFinalChapter(
    val blessing: String? = null,
    val color: String? = null,
    val guidance: String? = null,
    val quartz: String? = null,
    val quartzDesc: String? = null,
    val title: String? = null
) : Serializable
