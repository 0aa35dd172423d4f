package oms.mmc.centerservice.widget

import android.graphics.PointF
import java.io.Serializable

/**
 * 折线图数据实体类
 */
data class TrendViewBean(
    val xContent: String,
    val score: Float,
    var isCheck:Boolean = false,
    var pointF: PointF = PointF()
) : Serializable
