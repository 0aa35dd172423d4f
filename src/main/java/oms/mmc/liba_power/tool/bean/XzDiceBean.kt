/*
 * Serializable aggregate of a question, the summary result and five nested sections; every field
 * is nullable and defaults to null, so a partial object can be built.
 */
package oms.mmc.liba_power.tool.bean

import java.io.Serializable

data class XzDiceBean(
    val constellation: XzDiceConstellation? = null,  //占星学
    val gong: XzDiceGong? = null,    //星魂九宫
    val question: String? = null,    //你的提问
    val relatedMatters: XzDiceRelatedMatters? = null,    //相关事项
    val result: String? = null,    //巫师的总结
    val star: XzDiceStar? = null,    //行星宜忌
    val starEnergy: XzDiceStarEnergy? = null    //星座能量百分比
) : Serializable
