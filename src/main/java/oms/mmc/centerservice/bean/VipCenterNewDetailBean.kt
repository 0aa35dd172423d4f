package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Every field is a nullable String defaulting to null, so absent keys and numeric flags such as
 * is_fetch or status arrive as text; status alone is var so it can be changed after parsing.
 */
data class VipCenterNewDetailBean(
    val currency: String? = null,// 货币类型
    val desc: String? = null,// 描述
    val end_time: String? = null,// 结束时间
    val img: String? = null,// 图片
    val is_fetch: String? = null,//   是否领取
    val jump: String? = null,// 跳转
    val position: String? = null,// 位置
    val start_time: String? = null,// 开始时间
    var status: String? = null,// 状态
    val sub_title: String? = null,// 二级标题
    val tag: String? = null,// 标签
    val task_id: String? = null,// 任务ID
    val title: String? = null,// 标题
    val type: String? = null,// 类型
    val url: String? = null,// 地址
    val version: String? = null,// 版本
    val weal_id: String? = null,// 权益ID
    val weal_type: String? = null,// 权益类型
    val icon_image: String? = null,// 图标
    val sign: String? = null,// 签名
) : Serializable
