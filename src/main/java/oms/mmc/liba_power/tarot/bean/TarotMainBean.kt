package oms.mmc.liba_power.tarot.bean

/** Reply of the tarot home request (/v3/taluo/index); the page's content is in data. */
data class TarotMainBean(
    var code: Int? = null,
    var data: TarotMainBeanData? = null,
    var msg: String? = null
)
