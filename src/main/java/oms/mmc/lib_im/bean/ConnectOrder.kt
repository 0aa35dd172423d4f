/*
 * Holds one call order with every field a nullable string, and is Serializable so a whole order
 * can be stored or passed.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

/**
 * 通话订单
 *
 */
data class ConnectOrder (
    val id: String? = null,
    val order_id: String? = null,
    val user_id: String? = null,
    val room_id: String? = null,
    val duration: String? = null,
    val amount: String? = null,
    val send_sms: String? = null,
    val created_at: String? = null,
    val pay_duration: String? = null,
    val free_duration: String? = null,
    val divide_amount: String? = null,
    val settlement_type :String? = null,
    val nickname:String? = null,
    val avatar:String? =null,
    val status:String?=null,
    val divide_amount_symbol:String?=null,
    val amount_symbol:String?=null
) :Serializable
{
  // The check is case-sensitive, so a null status or "SUCCESS" returns false.
  fun isSuccessOrder():Boolean= "success" == status
}
