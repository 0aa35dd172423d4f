package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

//人物信息
data class ZwPPALLPersonInfoX(
    val goMingPan: String? = null,
    val infoText: String? = null,
    val liuriText: String? = null,
    val lunarText: String? = null,   //农历文字
    val msgLayout: String? = null,
    val solarText: String? = null,  //阳历文字
    val weekText: String? = null    //星期
  ) : Serializable
