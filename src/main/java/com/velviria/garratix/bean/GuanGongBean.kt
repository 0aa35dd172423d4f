/*
 * Groups three nullable parts into one Serializable value, so a caller must null-check each part
 * before reading it.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class GuanGongBean(val content: GuanGongContent?,
        val guanDiQian: GuanGongGuanDiQian?,
        val signInfo: GuanGongSignInfo?) : Serializable
