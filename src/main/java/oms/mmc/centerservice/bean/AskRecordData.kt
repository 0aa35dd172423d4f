/*
 * Groups single and couple contacts as two nullable lists; lists left out stay null rather than
 * empty.
 */
package oms.mmc.centerservice.bean

import java.io.Serializable

data class AskRecordData(
        val contact: List<AskRecordContact>? = null,
        val couple_contact: List<AskRecordCoupleContact>? = null
) : Serializable
