/*
 * Pairs an optional name with a nullable list of SignDetailX items.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class SignDetail(
    val list: List<SignDetailX>? = null,
    val name: String? = null
) : Serializable
