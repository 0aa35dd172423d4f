package oms.mmc.liba_power.xzpp.bean

import java.io.Serializable

/**
 * 关系
 *
 */
data class XzPPCauseGuanXi(val dec: MutableList<String>? = null,val title:String?=null): Serializable
