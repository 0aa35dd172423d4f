/*
 * Gathers every result section into one Serializable value; each section may be null, so readers
 * must handle a missing section.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Java serialization of this object fails if any non-null nested section's type is not itself
 * Serializable.
 */
data class BZMatchBean (
    val ban_gong_shi_kai_yun: BZMatchBanGongShiKaiYun?,
    val female_self: BZMatchFemaleSelf?,
    val gan_qing_yun: BZMatchDetailData?,
    val he_hun_ji_xiong: BZMatchHeHunJiXiong?,
    val huang_dao_ji_ri_2020: BZMatchHuangDaoJiRi2020?,
    val hun_hou_cai_fu: BZMatchDetailData?,
    val hun_hou_sheng_huo: BZMatchHunHouShengHuo?,
    val ji_chu_ba_zi: BZMatchJiChuBaZi?,
    val lian_ai_fen_xi: BZMatchLianAiFenXi?,
    val male_self: BZMatchMaleSelf?,
    val qian_zai_wei_ji: BZMatchQianZaiWeiJi?,
    val shi_wu_kai_yun: BZMatchShiWuKaiYun?,
    val wan_jiu_fang_an: BZMatchWanJiuFangAn?,
    val wang_fu_wang_qi: BZMatchWangFuWangQi?,
    val xian_tian_gan_qing_yun: BZMatchDetailData?,
    val xiang_pi: BZMatchDescData?,
    val yin_yuan_feng_shui: BZMatchDetailData?
):Serializable
