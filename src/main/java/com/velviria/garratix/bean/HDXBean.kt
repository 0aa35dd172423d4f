/*
 * Immutable holder of fifteen strings, a nullable string list and a nullable HDXTeacher.
 */
package com.velviria.garratix.bean

import java.io.Serializable

/**
 * Java serialization writes the nested teacher too, so HDXTeacher is Serializable; only qian_ci
 * and teacher accept null.
 */
data class HDXBean(
    val audio: String,
    val background: String,
    val cai_fu: String,
    val ji_xiong: String,
    val jia_ting: String,
    val jian_kang: String,
    val liu_nian: String,
    val ming_yu: String,
    val qian_ci: List<String>?,
    val shi_ye: String,
    val sub_title: String,
    val teacher: HDXTeacher?,
    val title: String,
    val yi_ju: String,
    val yin_yuan: String,
    val you_yi: String,
    val zi_shen: String
) : Serializable
