/*
 * Groups all the analysis sections into one serializable value; every section defaults to null, so
 * an object with only some sections filled can be built.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Java serialization succeeds only if each non-null section object is itself Serializable.
 */
data class BzPPALLBean(
	val cai_yun_fen_xi: BzPPALLCaiYunFenXi? = null,
	val di_shi_mi_mi: BzPPALLDiShiMiMi? = null,
	val hun_lian_jian_yi: BzPPALLHunLianJianYi? = null,
	val jian_kang_yang_sheng: BzPPALLJianKangYangSheng? = null,
	val liu_nian_yun_cheng: List<BzPPALLLiuNianYunCheng>? = null,
	val liu_yue_yun_cheng: List<BzPPALLLiuYueYunCheng>? = null,
	val ming_gong_xiang_jie: BzPPALLMingGongXiangJie? = null,
	val shi_nian_da_yun: List<BzPPALLShiNianDaYun>? = null,
	val shi_shen_xiang_jie: BzPPALLShiShenXiangJie? = null,
	val shi_ye_fa_zhan: BzPPALLShiYeFaZhan? = null,
	val xing_ge_fen_xi: BzPPALLXingGeFenXi? = null
): Serializable
