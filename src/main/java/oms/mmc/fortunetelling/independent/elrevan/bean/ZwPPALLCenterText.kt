/*
 * Holds a flat set of optional text, value and list fields as one Serializable data object, with
 * no logic beyond what a Kotlin data class generates.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset of
 * named arguments, or none. Equality, hashCode, toString and copy cover all properties. Because
 * the class is Serializable, Java serialization throws NotSerializableException if an Any? field
 * or a list holds a non-serializable object when written.
 */
data class ZwPPALLCenterText(
    val age_text: String? = null,
    val age_value: String? = null,
    val animal: Any? = null,
    val bulunjieqi_text: String? = null,
    val bulunjieqi_value_1: String? = null,
    val bulunjieqi_value_2: String? = null,
    val calendar: String? = null,
    val cylicalYears: List<String>? = null,
    val daYunYears: List<String>? = null,
    val daxian: String? = null,
    val jieqisizhu_text: String? = null,
    val jieqisizhu_value_1: String? = null,
    val jieqisizhu_value_2: String? = null,
    val liunian: String? = null,
    val liuniandoujun_text: String? = null,
    val liuniandoujun_value: String? = null,
    val liuri: Any? = null,
    val liuyue: Any? = null,
    val lunarStr: String? = null,
    val minggong: Any? = null,
    val mingju_text: String? = null,
    val mingju_value: String? = null,
    val mingzhu_text: String? = null,
    val mingzhu_value: String? = null,
    val name_text: String? = null,
    val name_value: String? = null,
    val nayinwuxing: Any? = null,
    val panlei_text: String? = null,
    val panlei_value: String? = null,
    val shenggong: Any? = null,
    val shengzhu_text: String? = null,
    val shengzhu_value: String? = null,
    val shiShen: List<String>? = null,
    val xiantian: String? = null,
    val yingyan: String? = null,
    val ziniandoujun_text: String? = null,
    val ziniandoujun_value: String? = null,
) : Serializable
