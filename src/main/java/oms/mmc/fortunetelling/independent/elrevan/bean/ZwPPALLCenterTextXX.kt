/*
 * Holds a flat set of nullable values (mostly strings, three string lists and one untyped field)
 * in an immutable data class that can be sent through Java serialization.
 */
package oms.mmc.fortunetelling.independent.elrevan.bean

import java.io.Serializable

/**
 * Every property defaults to null, so callers can build an instance from any subset of named
 * arguments. Many properties come in _text and _value pairs that share a prefix. Serialization
 * succeeds only if the list instances and whatever liuri holds are themselves serializable.
 * Because liuri is typed Any?, readers must check its runtime type before using it.
 */
data class ZwPPALLCenterTextXX(
    val age_text: String? = null,
    val age_value: String? = null,
    val animal: String? = null,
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
    val liuyue: String? = null,
    val lunarStr: String? = null,
    val minggong: String? = null,
    val mingju_text: String? = null,
    val mingju_value: String? = null,
    val mingzhu_text: String? = null,
    val mingzhu_value: String? = null,
    val name_text: String? = null,
    val name_value: String? = null,
    val nayinwuxing: String? = null,
    val panlei_text: String? = null,
    val panlei_value: String? = null,
    val shenggong: String? = null,
    val shengzhu_text: String? = null,
    val shengzhu_value: String? = null,
    val shiShen: List<String>? = null,
    val xiantian: String? = null,
    val yingyan: String? = null,
    val ziniandoujun_text: String? = null,
    val ziniandoujun_value: String? = null
) : Serializable
