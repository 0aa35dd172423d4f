package oms.mmc.fortunetelling.baselibrary.bean

import java.io.Serializable

/**
 * 开放渠道配置
 * @param isOpenForChannel 开放渠道配置开关
 * @param channelList 开放渠道配置列表
 */
data class OnlineChannelNormal(
    val isOpenForChannel: Boolean,
    val channelList: List<String>? = null,
) : Serializable
