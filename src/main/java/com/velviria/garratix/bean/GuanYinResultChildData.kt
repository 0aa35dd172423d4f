/*
 * The lists field itself is non-null, but its entries may be null; title is required.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class GuanYinResultChildData(val lists: List<String?>,
        val title: String) : Serializable
