package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * 财运分析
 */
data class BzPPALLCaiYunFenXi(val cai_fu_fen_xi: List<String>? = null,
                              val cai_wei: String? = null,
                              val li_cai_xin_tai: List<String>? = null,
                              val tou_zi_fang_xiang: List<String>? = null,
                              val xian_tian_cai_yun: String? = null,
                              val zhu_yi_shi_xiang: String? = null,
                              val zong_ti: String? = null
                              ): Serializable
