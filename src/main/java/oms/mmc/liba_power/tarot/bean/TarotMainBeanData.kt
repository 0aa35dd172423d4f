package oms.mmc.liba_power.tarot.bean

/**
 * The tarot home page: the user's own cards (self), the page title and text, and the lucky card,
 * fortune card and card-meaning entries.
 */
data class TarotMainBeanData(
    var self: Self? = null,
    var title: String? = null,
    var desc: String? = null,
    var xinYunPai: XinYunPai? = null,
    var yunShiPai: YunShiPai? = null,
    var taLuoPaiYi: TaLuoPaiYi? = null
)
