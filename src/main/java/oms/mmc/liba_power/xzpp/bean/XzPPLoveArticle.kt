/*
 * A Serializable data class grouping an optional preamble, a chapter list and a final chapter, all
 * defaulting to null.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveArticle(
    val chapters: List<XzPPLoveChapter>? = null,
    val finalChapter: XzPPLoveFinalChapter? = null,
    val preamble: XzPPLovePreamble? = null
) : Serializable
