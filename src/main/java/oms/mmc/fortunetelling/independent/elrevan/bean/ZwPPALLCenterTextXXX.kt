/*
 * Holds one immutable record of labelled values, many as a _text field paired with one or two
 * _value fields, alongside several untyped Any? fields; every property is a nullable val
 * defaulting to null, so callers or a deserializer may supply any subset.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Because this is a data class, equals, hashCode, toString and copy cover every constructor
 * property. Java serialization of an instance also requires any object held in an Any? field to be
 * serializable at runtime.
 */
data class ZwPPALLCenterTextXXX(
    val age_text: String? = null,
    val age_value: String? = null,
    val animal: Any? = null,
    val bulunjieqi_text: String? = null,
    val bulunjieqi_value_1: String? = null,
    val bulunjieqi_value_2: String? = null,
    val calendar: String? = null,
    val cylicalYears: Any? = null,
    val daYunYears: Any? = null,
    val daxian: Any? = null,
    val jieqisizhu_text: String? = null,
    val jieqisizhu_value_1: String? = null,
    val jieqisizhu_value_2: String? = null,
    val liunian: Any? = null,
    val liuniandoujun_text: Any? = null,
    val liuniandoujun_value: Any? = null,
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
    val shiShen: Any? = null,
    val xiantian: Any? = null,
    val yingyan: String? = null,
    val ziniandoujun_text: String? = null,
    val ziniandoujun_value: String? = null
): Serializable
