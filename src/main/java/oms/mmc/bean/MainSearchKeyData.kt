/*
 * Key entry pairing a name with a count held as a String.
 */
package oms.mmc.bean

import java.io.Serializable

data class MainSearchKeyData(
        val count: String? = null,
        val name: String? = null

) : Serializable
