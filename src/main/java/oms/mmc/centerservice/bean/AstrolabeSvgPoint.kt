package oms.mmc.centerservice.bean

import java.io.Serializable

/**
 * The drawing data of one astrolabe (star chart) in viewBox units (setViewBox: "x,y,width,height"), as AstrolabeView draws it:
 * circles are [cx, cy, r], lines [x1, y1, x2, y2, ...], glyphs and points carry their key text.
 */
data class AstrolabeSvgPoint(
    val setViewBox: String? = null,
    val line_circle_1: List<Double> = emptyList(),
    val line_circle_2: List<Double> = emptyList(),
    val line_circle_3: List<Double> = emptyList(),
    val line_sign_12: List<List<Double>> = emptyList(),
    val pan_sign_glyph: List<List<String>> = emptyList(),
    val line_house_num: List<List<Double>> = emptyList(),
    val line_spoke: List<List<Double>> = emptyList(),
    val line_ASC: List<Double> = emptyList(),
    val line_DES: List<Double> = emptyList(),
    val line_IC: List<Double> = emptyList(),
    val line_MC: List<Double> = emptyList(),
    val line_house: List<List<Double>> = emptyList(),
    val pan_planets_lines: List<List<Double>> = emptyList(),
    val pan_planets_aspect_lines: List<List<String>> = emptyList(),
    val pan_planets_points: List<List<String>> = emptyList(),
    val pan_planets_glyph: List<List<String>> = emptyList(),
) : Serializable
