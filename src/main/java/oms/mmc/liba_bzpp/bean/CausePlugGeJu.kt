/*
 * Immutable Serializable holder whose fields are all nullable and default to null.
 */
package oms.mmc.liba_bzpp.bean

import java.io.Serializable

/**
 * Both level fields, caiFuLevel and diWeiLevel, use the same type.
 */
data class CausePlugGeJu(
        val caiFuLevel: CausePlugCaiFuLevel? = null,
        val dec: List<String>? = null,
        val diWeiLevel: CausePlugCaiFuLevel? = null,
        val title: String? = null,
        val zongShu: CausePlugDecList? = null
) : Serializable
