package oms.mmc.liba_power.bean

import java.io.Serializable

/**
 *  anchor_nickname	string	大师昵称
 *  created_at	string	打赏时间
 *  gift_name	string	礼物名称
 *  reward_amount	num	打赏金额
 *  user_id	string/int	用户ID
 *  anchor_user_id	string/int	大师用户ID
 *  gift_order_id	string/int	订单id
 */
data class AskOrderGiftData(
    val gift_order_id: String? = null,
    val anchor_nickname: String? = null,
    val created_at: String? = null,
    val gift_name: String? = null,
    val user_id: String? = null,
    val anchor_user_id: String? = null,
    val reward_amount: String? = null
) : Serializable
