/*
 * Computes a point on a quadratic Bezier curve for PointF animators, running from start through
 * the mutable control point to end.
 */
package oms.mmc.centerservice.manage

import android.animation.TypeEvaluator
import android.graphics.PointF

class BezierPointEvaluator(var controlPointF: PointF) : TypeEvaluator<PointF> {
    override fun evaluate(fraction: Float, startValue: PointF?, endValue: PointF?): PointF {
        val res = PointF()
        var f = startValue ?: PointF()
        var e = endValue ?: PointF()
        // At fraction 0.5, start (0,0), control (10,20) and end (20,0) give (10,10).
        res.x = (1 - fraction) * (1 - fraction) * f.x + 2 * (1 - fraction) * fraction * controlPointF.x + fraction * fraction * e.x
        res.y = (1 - fraction) * (1 - fraction) * f.y + 2 * (1 - fraction) * fraction * controlPointF.y + fraction * fraction * e.y
        return res
    }
}
