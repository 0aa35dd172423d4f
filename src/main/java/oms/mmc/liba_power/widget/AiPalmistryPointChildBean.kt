/*
 * Serializable holder for one point plus an isDraw flag that starts false.
 */
package oms.mmc.liba_power.widget

import android.graphics.PointF

import java.io.Serializable

data class AiPalmistryPointChildBean(var point: PointF,
                                     var isDraw: Boolean = false)
    : Serializable
