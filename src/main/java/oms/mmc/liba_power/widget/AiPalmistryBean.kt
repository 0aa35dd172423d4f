/*
 * Serializable data holder pairing a text with a side flag and an end point; the rect and the
 * start and center points start empty, and isDraw starts false.
 */
package oms.mmc.liba_power.widget

import android.graphics.PointF
import android.graphics.RectF

import java.io.Serializable

data class AiPalmistryBean(var text: String,
                           var isLeft: Boolean = true,
                           var endPoint: PointF,
                           var rectF: RectF = RectF(),
                           var startPoint: PointF = PointF(),
                           var centerPoint: PointF = PointF(),
                           var isDraw: Boolean = false) : Serializable
