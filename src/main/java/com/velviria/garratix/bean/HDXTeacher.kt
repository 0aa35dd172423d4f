/*
 * Immutable holder of four non-null strings, serialized along with its enclosing HDXBean.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class HDXTeacher(
    val img: String,
    val intro: String,
    val name: String,
    val tag: String
) : Serializable
