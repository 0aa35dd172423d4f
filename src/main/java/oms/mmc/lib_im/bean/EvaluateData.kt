/*
 * Wraps a list of Evaluate entries, which stays null when absent.
 */
package oms.mmc.lib_im.bean

import java.io.Serializable

data class EvaluateData(
    val data: List<Evaluate>? = null
) : Serializable
