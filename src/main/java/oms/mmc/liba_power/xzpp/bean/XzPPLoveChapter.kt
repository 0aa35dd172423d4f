/*
 * A serializable chapter: an optional title and an optional list of sections, both null by
 * default.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPLoveChapter(
    val sections: List<XzPPLoveSection>? = null,
    val title: String? = null
) : Serializable
