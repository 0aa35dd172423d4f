package oms.mmc.lib_im.bean

import java.io.Serializable

//====== 骰子 ======
data class DiceBean(val img: Int, val title: String, val id: String? = "") : Serializable
