/*
 * Immutable holder for one tarot list entry; every field is nullable, and Serializable lets
 * instances pass through standard Java object serialization.
 */
package oms.mmc.liba_power.tarot.bean

import java.io.Serializable

data class TarotListDataDec(
        val calculateType: String?,
        val img: String?,
        val lineupLevel: String?,
        val lineupNumber: Int?,
        val minTitle: List<String>?,
        val questionId: Int?,
        val questionType: String?,
        val title: String?,
        val url: String?

) : Serializable
