package oms.mmc.liba_power.tarot.bean

/** An entry of the tarot home page: its name and text. */
data class XinYunPai(
    var name: String? = null,
    var content: String? = null
)
