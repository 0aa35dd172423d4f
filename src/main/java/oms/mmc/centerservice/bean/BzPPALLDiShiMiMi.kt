package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 地势秘密
 */
data class BzPPALLDiShiMiMi(val jie_shu_yu: String? = null,
                            val kai_yun_ji_se: String? = null,
                            val mei_yun_xiong_se: String? = null,
                            val qing_nian_shi_qi: String? = null,
                            val wan_nian_shi_qi: String? = null,
                            val yin_dao_yu: String? = null,
                            val you_nian_shi_qi: String? = null,
                            val zhong_nian_shi_qi: String? = null
                            ):Serializable
