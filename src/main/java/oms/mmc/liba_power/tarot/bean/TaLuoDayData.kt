package oms.mmc.liba_power.tarot.bean

/**
 * The day's card: its picture (cover_url), its name (pai_ming) and position (pai_wei), the four
 * areas of the day, and what the card stands for (xiang_zheng) with its explanation (jie_si).
 */
data class TaLuoDayData(
    var cover_url: String? = null,
    var pai_ming: TitleContent? = null,
    var pai_wei: TitleContent? = null,
    var guan_xi: TitleContent? = null,
    var work: TitleContent? = null,
    var love: TitleContent? = null,
    var money: TitleContent? = null,
    var xiang_zheng: TitleContent? = null,
    var jie_si: TitleContent? = null
)
