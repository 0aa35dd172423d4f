/*
 * Draws a circular progress ring with a centred text label on a Canvas. The setters write into the
 * progress and text fields and three Paint objects, clamping progress and ignoring bad colour
 * strings. onMeasure stores the chosen size in this class's own measuredWidth/measuredHeight
 * fields, and onDraw reads those fields to place the ring and the label. No setter repaints unless
 * its redraw flag is true.
 */
package oms.mmc.centerservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * 描述：  中心的环形进度条，带有文本提示功能，Canvas实现
 * 说明：  文本提示位于中心位置
 */
class ProgressCircleAndNumberView : View {
    /**
     * Written only by onMeasure and read by onDraw; these are private fields of this class, so
     * they stay 0 until the first measure pass.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * Fallback size used whenever the parent does not give an EXACTLY spec.
     */
    private var defaultWidth = dp2pxExt(50f)
    private var defaultHeight = dp2pxExt(50f)
    private var progressPaint = Paint()
    private var textPaint = Paint()
    /**
     * Percentage kept within 0..100 by setProgress; it starts at 60, so the ring shows a partial
     * fill before any setter is called.
     */
    private var progress = 60
    private var text = ""
    private var bgPaint = Paint()

    /**
     * All three constructors repeat the same paint setup, so a change to a default colour, stroke
     * width or text size must be made in each of them.
     */
    constructor(context: Context) : super(context) {
        progressPaint.color = Color.parseColor("#D2A771")
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = dp2pxExt(4f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND//边沿的形状
        // The background ring uses the same stroke width as the progress arc, so the arc covers it
        // exactly where they overlap.
        bgPaint.color = Color.parseColor("#FAFAFA")
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = dp2pxExt(4f).toFloat()
        bgPaint.strokeCap = Paint.Cap.ROUND//边沿的形状

        textPaint.textSize = dp2pxExt(12f).toFloat()
        textPaint.color = Color.parseColor("#D2A771")
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        progressPaint.color = Color.parseColor("#D2A771")
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = dp2pxExt(4f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND//边沿的形状
        bgPaint.color = Color.parseColor("#FAFAFA")
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = dp2pxExt(4f).toFloat()
        bgPaint.strokeCap = Paint.Cap.ROUND//边沿的形状

        textPaint.textSize = dp2pxExt(12f).toFloat()
        textPaint.color = Color.parseColor("#D2A771")
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        progressPaint.color = Color.parseColor("#D2A771")
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = dp2pxExt(4f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND//边沿的形状
        bgPaint.color = Color.parseColor("#FAFAFA")
        bgPaint.isAntiAlias = true
        bgPaint.style = Paint.Style.STROKE
        bgPaint.strokeWidth = dp2pxExt(4f).toFloat()
        bgPaint.strokeCap = Paint.Cap.ROUND//边沿的形状

        textPaint.textSize = dp2pxExt(12f).toFloat()
        textPaint.color = Color.parseColor("#D2A771")
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        when (widthModel) {
            MeasureSpec.UNSPECIFIED -> measuredWidth = defaultWidth
            MeasureSpec.AT_MOST -> measuredWidth = defaultWidth
            MeasureSpec.EXACTLY -> measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        when (heightModel) {
            MeasureSpec.UNSPECIFIED -> measuredHeight = defaultHeight
            MeasureSpec.AT_MOST -> measuredHeight = defaultHeight
            MeasureSpec.EXACTLY -> measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(measuredWidth, measuredHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Nothing is drawn only when there is no label and progress is 0; progress 0 with a label
        // still draws the empty background ring.
        if (canvas == null || (text.isEmpty() && progress == 0)) {
            return
        }
        // Inset by the full stroke width inside the padding; the stroke is centred on this path,
        // so half of it lies outside. Example: a 100px view with no padding and an 8px stroke
        // gives the rect 8..92, and the ring's outer edge sits at 4px.
        val progressArcRectF = RectF(
            (paddingLeft + progressPaint.strokeWidth),
            (paddingTop + progressPaint.strokeWidth),
            (measuredWidth - paddingRight - progressPaint.strokeWidth),
            (measuredHeight - paddingBottom - progressPaint.strokeWidth)
        )
        // A 360° sweep starting at -90° draws the full track, beginning at the top.
        canvas.drawArc(progressArcRectF, -90f, 360f, false, bgPaint)//绘制进度背景
        // The sweep runs clockwise from the top; progress 25 gives 90°, ending at three o'clock,
        // and 100 gives 360°, covering the whole track.
        canvas.drawArc(
            progressArcRectF,
            -90f,
            (progress.times(3.6)).toFloat(),
            false,
            progressPaint
        )//绘制进度 ，progress * 3.6 表示进度对应的角度 progress的取值 0~100
        // A new Rect is made on each draw to hold the label's measured bounds.
        val rect = Rect()
        textPaint.getTextBounds(text, 0, text.length, rect)
        // Centring uses the full measured size, not the padded area, and uses integer division.
        // Example: a 100x100 view with 40x20 bounds gives x = 30 and baseline y = 40 + 20 = 60,
        // the bottom of a vertically centred bounds box.
        val textX = ((measuredWidth - rect.width()) / 2).toFloat()
        val textY = ((measuredHeight - rect.height()) / 2).plus(rect.height()).toFloat()
        canvas.drawText(text, textX, textY, textPaint)
    }

    /**
     * 进度 , default = 60
     * @param progress Int
     */
    fun setProgress(progress: Int, redraw : Boolean = false) {
        // Out-of-range values are clamped, not rejected: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            this.progress = 0
        } else if (progress > 100) {
            this.progress = 100
        } else {
            this.progress = progress
        }
        // Without redraw, the new value shows only on the next draw that something else triggers.
        if (redraw){
            invalidate()
        }
    }

    /**
     * 进度条底色
     * "#FAFAFA"
     * @param color String?
     * @param redraw Boolean
     */
    fun setProgressBgColor(color : String? , redraw : Boolean = false) {
        // Null or empty input is ignored. A string Color.parseColor cannot read throws, and the
        // exception is caught, so the paint keeps its colour and no redraw happens.
        if (color.isNullOrEmpty()){
            return
        }
        try {
            bgPaint.color = Color.parseColor(color)
            if (redraw){
                invalidate()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }
    /**
     * 进度条有效色
     * "#D2A771"
     * @param color String?
     * @param redraw Boolean
     */
    fun setProgressColor(color : String? , redraw : Boolean = false) {
        // Same handling as the background colour: empty input and unparseable strings leave the
        // paint unchanged.
        if (color.isNullOrEmpty()){
            return
        }
        try {
            progressPaint.color = Color.parseColor(color)
            if (redraw){
                invalidate()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 文本 , default = ""
     * @param text String
     * @param redraw Boolean
     */
    fun setProgressText(text: String, redraw : Boolean = false) {
        // An empty text with progress 0 makes onDraw draw nothing at all.
        this.text = text
        if (redraw){
            invalidate()
        }
    }

    /**
     * 进度条中心文本的颜色 "#D2A771"
     * @param textColor String?
     * @param redraw Boolean
     */
    fun setProgressTextColor(textColor : String? , redraw : Boolean = false) {
        if (textColor.isNullOrEmpty()){
            return
        }
        try {
            textPaint.color = Color.parseColor(textColor)
            if (redraw){
                invalidate()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 设置进度条中心文本的大小 float
     * @param size Float
     */
    fun setProgressTextSize(size : Float, redraw : Boolean = false){
        // The size goes through dp2pxExt, as the 12f default does in the constructors; it is not
        // range-checked.
        textPaint.textSize = dp2pxExt(size).toFloat()
        if (redraw){
            invalidate()
        }
    }
}
