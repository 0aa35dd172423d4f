/*
 * Holds one result's text as an immutable Serializable data class.
 */
package com.velviria.garratix.bean

import java.io.Serializable

/**
 * Both list fields and their entries may be null, while the four String fields may not.
 */
data class GuanGongContent(val signAllusion: String,
        val signAnalysisText: List<String?>?,
        val signNum: String,
        val signPoem: List<String?>?,
        val signProperty: String,
        val title: String) : Serializable
