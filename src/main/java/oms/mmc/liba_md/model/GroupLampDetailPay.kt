package oms.mmc.liba_md.model

import java.io.Serializable

/** One way to pay for a lamp group: the same fields as a single lamp's LampDetailPay. */
data class GroupLampDetailPay(
    val background_image: String?,
    val default_pay: String?,
    val explain: String?,
    val give_fude: String?,
    val id: String?,
    val introduction: String?,
    val label: String?,
    val pay_point_id: String?,
    val usable_coupon_id: String?,
    val price: String?,
    val validity: Long,
    val buy_bar: String?,
    val flag: String?,
    val buy_desc: String?,
    val vip_buy_desc: String?,
    val vip_price: String?,
    val light_effect_image: String?,
    val lamp_image: String?,
) : Serializable
