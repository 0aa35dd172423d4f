/*
 * Groups seven optional RookieGuideData entries under fixed field names.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Every field defaults to null, so a bean built with no arguments holds no entries.
 */
data class RookieGuideBean(
     val gexingjiedu: RookieGuideData? = null,
     val hunyinxingfu: RookieGuideData? = null,
     val nianduzhinan: RookieGuideData? = null,
     val shiyejinjie: RookieGuideData? = null,
     val lianaifenxi: RookieGuideData? = null,
     val jinqianguihua: RookieGuideData? = null,
     val yueduzhinan: RookieGuideData? = null
): Serializable
