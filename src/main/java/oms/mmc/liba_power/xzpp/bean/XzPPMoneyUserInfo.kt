package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 *Describe: 用户信息
 */
data class XzPPMoneyUserInfo(
    val birthday: String? = null,// 生日
    val gender: String? = null,// 性别
    val homePlace: String? = null,// 出生地
    val name: String? = null,// 姓名
) : Serializable
