/*
 * Has exactly the fields of GuanGongContent but is a separate type, so a value of one cannot be
 * passed as the other.
 */
package com.velviria.garratix.bean

import java.io.Serializable

data class GuanGongGuanDiQian(val signAllusion: String,
        val signAnalysisText: List<String?>?,
        val signNum: String,
        val signPoem: List<String?>?,
        val signProperty: String,
        val title: String) : Serializable
