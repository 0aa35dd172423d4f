package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 八字排盘的八行：十神、乾造、藏干、支神、纳音、地势、空亡、五行，每行分年月日时四柱。
 * A row the payload leaves out stays an empty row, never null.
 */
data class BzPPBaZiPan(
    val shiShen: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val qianZao: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val zangGan: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val zhiShen: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val naYin: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val diShi: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val kongWang: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean(),
    val wuXing: BzPPBaZiPanChildBean = BzPPBaZiPanChildBean()
) : Serializable
