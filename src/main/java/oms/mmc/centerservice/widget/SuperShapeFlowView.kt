/*
 * Draws a list of BaseDot entities, placing each bitmap with the entity's own rotation, scale,
 * translation and alpha. A 0-to-1 ValueAnimator, whose values are ignored, keeps them moving. On
 * each frame ShapeFlowUpdateListener passes the wall-clock time since its previous frame to
 * caculate on every entity whose isValid is true, then invalidates so onDraw repaints from the
 * entities' fields. Once every entity is invalid, it cancels the animator instead.
 */
package oms.mmc.centerservice.widget

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import java.lang.ref.WeakReference

import oms.mmc.util.CommonUtils

class SuperShapeFlowView : View {

    private  val matrix:Matrix= Matrix()
    private  val paint:Paint
    private  val shapeAnimator: ValueAnimator
    /**
     * setShapeEntity clears and refills this same instance, which the update listener also reads.
     */
    private  val shapeEntities = ArrayList<BaseDot>()

    constructor(context: Context) : super(context) {
        paint = Paint()
        shapeAnimator = ValueAnimator.ofFloat(0f, 1f)
        if (CommonUtils.hasHoneycomb()) {
            setLayerType(View.LAYER_TYPE_NONE, null)
        }

        // 动画每帧更新形状数据
        shapeAnimator.addUpdateListener(ShapeFlowUpdateListener(shapeEntities, shapeAnimator, this))
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        paint = Paint()
        shapeAnimator = ValueAnimator.ofFloat(0f, 1f)
        if (CommonUtils.hasHoneycomb()) {
            setLayerType(View.LAYER_TYPE_NONE, null)
        }

        // 动画每帧更新形状数据
        shapeAnimator.addUpdateListener(ShapeFlowUpdateListener(shapeEntities, shapeAnimator, this))
        setLayerType(View.LAYER_TYPE_NONE, null)
    }

    constructor(context: Context, attributeSet: AttributeSet, i: Int) : super(context, attributeSet, i) {
        paint = Paint()
        shapeAnimator = ValueAnimator.ofFloat(0f, 1f)
        if (CommonUtils.hasHoneycomb()) {
            setLayerType(View.LAYER_TYPE_NONE, null)
        }
        shapeAnimator.addUpdateListener(ShapeFlowUpdateListener(shapeEntities, shapeAnimator, this))
    }



    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for(shapeEntity in shapeEntities){
            // Clears the previous entity's alpha before this one's is applied.
            paint.reset()
            matrix.reset()
            val scale = shapeEntity.scale
            val translate = shapeEntity.translate
            // Moving the bitmap's centre to the origin makes rotation and scaling happen about
            // that centre, and the last translate puts the centre at translate. A 40x20 bitmap
            // with scale 1 and translate (100, 200) spans x 80 to 120 and y 190 to 210.
            matrix.setTranslate(-shapeEntity.width / 2f, -shapeEntity.height / 2f)
            matrix.postRotate(shapeEntity.rotation)
            matrix.postScale(scale[0], scale[1])
            matrix.postTranslate(translate[0], translate[1])
            paint.alpha = shapeEntity.alpha
            val bitmap = shapeEntity.bitmap
            if(bitmap!=null){
                canvas.drawBitmap(bitmap, matrix, paint)
            }
        }
    }

    fun hasEntity(): Boolean {
        return shapeEntities.size != 0
    }

    fun setShapeEntity(list: List<BaseDot>) {
        shapeEntities.clear()
        shapeEntities.addAll(list)
    }

    fun getShapeEntity() : List<BaseDot> {
        // Returns the internal list itself, not a copy.
        return shapeEntities
    }

    /**
     * 开始
     * @param repeat 是否重复
     * @param duration 动画的总时长
     * @param startDelay 延迟多少毫秒开始
     * @param listener 动画的监听
     */
    fun start(repeat: Boolean, duration: Long, startDelay: Long, listener: Animator.AnimatorListener?) {
        // repeat = false resets a count set to INFINITE by an earlier call.
        if (repeat) {
            shapeAnimator.repeatCount = ValueAnimator.INFINITE
        } else {
            shapeAnimator.repeatCount = 0
        }
        if (listener != null) {
            // Listeners are added on every call and stay until reset or cancel removes them, so
            // repeated starts with listeners stack them.
            shapeAnimator.addListener(listener)
        }
        shapeAnimator.startDelay = startDelay
        shapeAnimator.duration = duration
        shapeAnimator.start()
    }

    fun start(repeat: Boolean, duration: Long, startDelay: Long) {
        start(repeat, duration, startDelay, null)
    }

    /**
     * Defaults: repeat forever, 3000 ms per cycle, 300 ms start delay.
     */
    fun start() {
        start(true, 3000, 300)
    }

    fun start(repeat: Boolean, duration: Long) {
        start(repeat, duration, 300)
    }

    fun start(repeat: Boolean) {
        start(repeat, 3000, 300)
    }

    fun start(listener: Animator.AnimatorListener?) {
        start(true, 3000, 300, listener)
    }

    fun start(startDelay: Long, listener: Animator.AnimatorListener?) {
        start(true, 3000, startDelay, listener)
    }

    fun reset() {
        // removeAllListeners drops the start listeners but not the frame update listener added in
        // the constructor, so a later start animates again.
        shapeAnimator.removeAllListeners()
        shapeAnimator.cancel()
        for (shapeEntity in shapeEntities) {
            shapeEntity.reset()
        }
    }

    fun pause() {
        // Unlike reset and cancel, this keeps the listeners attached and leaves the entities
        // untouched; resume restarts the animator from the beginning with the last delay and
        // duration.
        shapeAnimator.cancel()
    }

    fun resume() {
        shapeAnimator.start()
    }

    fun cancel() {
        shapeAnimator.removeAllListeners()
        shapeAnimator.cancel()

        for (shapeEntity in shapeEntities) {
            shapeEntity.remove()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops a running animator when the view leaves the window, so it no longer updates the
        // entities.
        if (shapeAnimator.isStarted) {
            shapeAnimator.end()
        }
    }

    /**
     * 动画更新监听,弱引用持有视图、数据和动画
     */

    class ShapeFlowUpdateListener(shapeEntities: List<BaseDot>,
                                  shapeAnimator: ValueAnimator,
                                  shapeFlowView: SuperShapeFlowView
    ) : ValueAnimator.AnimatorUpdateListener {

        private val entitiesRef: WeakReference<List<BaseDot>> = WeakReference(shapeEntities)
        private val viewRef: WeakReference<SuperShapeFlowView> = WeakReference(shapeFlowView)
        private val animatorRef: WeakReference<ValueAnimator> = WeakReference(shapeAnimator)
        /**
         * Starts at 0, so the first frame yields an interval of many seconds and only records the
         * time. The same happens to the first frame after any gap of one second or more.
         */
        private var lastFrameTime: Long = 0

        override fun onAnimationUpdate(animation: ValueAnimator) {

            val view = viewRef.get()
            val shapeEntities = entitiesRef.get()
            val animator = animatorRef.get()

            if (view != null && shapeEntities != null && animator != null) {
                // 当前时间
                val current = System.currentTimeMillis()
                // 相对时间间隔,不能大于一秒
                val interval = (current - lastFrameTime) / 1000f
                lastFrameTime = current
                // At 60 frames a second, consecutive frames give an interval of about 0.016.
                if (interval < 1) {
                    // 更新数据
                    var expired = 0
                    for (shapeEntity in shapeEntities) {
                        if (!shapeEntity.isValid) {
                            // 已销毁的,计数
                            expired++
                            continue
                        }
                        shapeEntity.caculate(interval)
                    }
                    // An empty list also lands in the else branch: expired 0 equals size 0, so the
                    // animator is cancelled on the first counted frame.
                    if (expired != shapeEntities.size) {
                        // 更新界面
                        view.invalidate()
                    } else {
                        // 当前数据已经全部失效,停止动画
                        animator.cancel()
                    }
                }
            }
        }
    }
}
