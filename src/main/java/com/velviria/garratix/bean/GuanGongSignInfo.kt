/*
 * Keeps three required String fields as immutable values; time stays as text and is never parsed
 * here.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class GuanGongSignInfo(val garraTix: String,
        val time: String,
        val title: String) : Serializable
