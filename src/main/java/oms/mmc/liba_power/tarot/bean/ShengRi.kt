/*
 * Groups four optional content parts; each defaults to null, so any may be missing.
 */
package oms.mmc.liba_power.tarot.bean

data class ShengRi(
    var analysesContent: AnalysesContent? = null,
    var imageUrlContent: ImageUrlContent? = null,
    var positionContent: PositionContent? = null,
    var titleContent: TitleContent? = null
)
