/*
 * Holds an optional list of UserScoreRecordListBean rows, null when absent; Serializable.
 */
package oms.mmc.fortunetelling.corelibrary.bean

import java.io.Serializable

data class UserScoreRecordBean(
    val list: List<UserScoreRecordListBean>? = null
) : Serializable
