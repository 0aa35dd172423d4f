/*
 * Titled group of text lines; the list itself and each line may be null.
 */
package oms.mmc.zwplus.bean

import java.io.Serializable

data class ZwHomeFenXi(
    val content: List<String?>? = null,
    val title: String? = null
) : Serializable
