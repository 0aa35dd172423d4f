/*
 * Holds two required String fields, dec and title, with equality generated by the data class.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class GuanYinResultMaster(val dec: String,
        val title: String) : Serializable
