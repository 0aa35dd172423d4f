package oms.mmc.centerservice.widget

import android.graphics.Bitmap

/**
 * Base for a drawn dot: bitmap, size, rotation, scale, translate and alpha (0 to 255) describe how
 * one frame draws it.
 */
abstract class BaseDot {
    abstract val bitmap: Bitmap?
    /**
     * 大小
     */
    var width: Int = 0
    var height: Int = 0
    var rotation: Float = 0f
    /**
     * 放大缩小--集合
     */
    var scale: FloatArray = floatArrayOf(1f, 1f)

    /**
     * 平移--集合
     */
    var translate: FloatArray = floatArrayOf(0f, 0f)
    /**
     * 透明度
     */
    var alpha: Int = 255

    /**
     * Advances the dot by one frame; delta is the elapsed step that subclasses scale their motion
     * by.
     */
    abstract fun caculate(delta: Float)

    val isValid: Boolean get() = true


    /**
     * alpha      设为0
     * rotation    设为0
     * translate   设为0
     * scale       设为0
     */
    fun remove() {
        // Zeroing alpha and both scale factors makes the dot draw nothing until reset restores 255
        // and 1.
        alpha = 0
        rotation = 0f
        translate[0] = 0f
        translate[1] = 0f
        scale[0] = 0f
        scale[1] = 0f
    }


    /**
     * alpha	恢复默认
     * rotation	恢复默认
     * translate 恢复默认
     * scale		恢复默认
     */
    fun reset() {
        alpha = 255
        rotation = 0f
        translate[0] = 0f
        translate[1] = 0f
        scale[0] = 1f
        scale[1] = 1f
    }
}
