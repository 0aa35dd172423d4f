/*
 * Holds a nullable code, message and SignData payload, each defaulting to null.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class SignBean(
    val code: Int? = null,
    val data: SignData? = null,
    val msg: String? = null
) : Serializable
