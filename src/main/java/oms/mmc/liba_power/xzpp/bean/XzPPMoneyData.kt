/*
 * Groups nine nullable sections, each null by default, so an instance can be built from any subset
 * of them; poCai reuses XzPPMoneyTraitContent directly.
 */
package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

data class XzPPMoneyData(
    val explainContent: XzPPMoneyExplainContent?=null,
    val getChannel: XzPPMoneyGetChannel?=null,
    val getDegree: XzPPMoneyGetDegree?=null,
    val pianCaiYun: XzPPMoneyPianCaiYun?=null,
    val poCai: XzPPMoneyTraitContent?=null,
    val suggest: XzPPMoneySuggest?=null,
    val userInfo: XzPPMoneyUserInfo?=null,
    val xingPan: XzPPMoneyXingPan?=null,
    val zhenCaiYun: XzPPMoneyZhenCaiYun?=null
) : Serializable
