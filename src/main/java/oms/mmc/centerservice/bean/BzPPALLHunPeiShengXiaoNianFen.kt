/*
 * Serializable value made of six optional string lists and one optional string.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * Null marks an absent field; data-class equality treats an empty list as different from null.
 */
data class BzPPALLHunPeiShengXiaoNianFen(
    val shang_deng: List<String>?=null,
    val shang_shang_deng: List<String>?=null,
    val shi_he_sheng_xiao: String?=null,
    val xia_deng: List<String>?=null,
    val xia_xia_deng: List<String>?=null,
    val zhong_deng: List<String>?=null,
    val zhong_xia_deng: List<String>?=null
) : Serializable
