package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 *  amount	num	订单金额
 *  anchor_avatar	string	大师头像
 *  anchor_nickname	string	大师昵称
 *  created_at	string/int	首单创建时间
 *  order_id	string/int	订单ID
 *  icon	string	服务项目icon
 *  paid_at	string/int	首单付款时间
 *  room_id	string/int	聊天室ID
 *  title	string	服务项目
 */
data class AskOrderData(
    val title: String? = null,
    val icon: String? = null,
    val paid_at: String? = null,
    val amount: String? = null,
    val order_id: String? = null,
    val room_id: String? = null,
    val created_at: String? = null,
    val anchor_nickname: String? = null,
    val anchor_avatar: String? = null,
    val settle_type: String? = null,
    val settle_type_format: String? = null,
) : Serializable
