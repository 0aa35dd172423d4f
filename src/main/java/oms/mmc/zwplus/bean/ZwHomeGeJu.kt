/*
 * Holds ji_ge and xiong_ge string lists, each beside a ZwHomeJiGeDec list, plus a remark; lists
 * and elements are nullable.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeGeJu(
    val ji_ge: List<String?>? = null,
    val ji_ge_dec: List<ZwHomeJiGeDec?>? = null,
    val remark: String? = null,
    val xiong_ge: List<String?>? = null,
    val xiong_ge_dec: List<ZwHomeJiGeDec?>? = null
) : Serializable
