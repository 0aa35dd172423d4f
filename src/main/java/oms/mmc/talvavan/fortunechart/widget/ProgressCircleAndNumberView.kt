/*
 * Draws a circular progress ring with a centred text label: a full-circle background track, then
 * an arc running clockwise from the top whose sweep grows with a progress value from 0 to 100. The
 * three constructors set up the three paints the same way. onMeasure caches the view size in width
 * and height, and onDraw reads those cached sizes together with the progress, the text and the
 * paints. Each setter changes its state but redraws only when flush is true, so a caller making
 * several changes can pass flush on the last one alone.
 */
package oms.mmc.talvavan.fortunechart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import lib.app.ui.base.util.DensityHelper

class ProgressCircleAndNumberView : View {

    /**
     * Both the track and the arc use a 4dp stroke with round caps; the other two constructors
     * repeat this setup, so a change here needs the same change there to keep them alike.
     */
    constructor(context: Context) : super(context){
        progressPaint.color = Color.parseColor("#D2A771")
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = DensityHelper.dp2px(4f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.color = Color.parseColor("#FAFAFA")
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = DensityHelper.dp2px(4f).toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        textPaint.textSize = DensityHelper.dp2px(12f).toFloat()
        textPaint.color = Color.parseColor("#D2A771")
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        progressPaint.color = Color.parseColor("#D2A771")
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = DensityHelper.dp2px(4f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.color = Color.parseColor("#FAFAFA")
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = DensityHelper.dp2px(4f).toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        textPaint.textSize = DensityHelper.dp2px(12f).toFloat()
        textPaint.color = Color.parseColor("#D2A771")
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ){
        progressPaint.color = Color.parseColor("#D2A771")
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = DensityHelper.dp2px(4f).toFloat()
        progressPaint.strokeCap = Paint.Cap.ROUND
        backgroundPaint.color = Color.parseColor("#FAFAFA")
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = DensityHelper.dp2px(4f).toFloat()
        backgroundPaint.strokeCap = Paint.Cap.ROUND
        textPaint.textSize = DensityHelper.dp2px(12f).toFloat()
        textPaint.color = Color.parseColor("#D2A771")
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    /**
     * Measured size in pixels, written only by onMeasure; onDraw reads it to place the ring and
     * the text.
     */
    private var width = 0
    private var height = 0
    /**
     * Size in pixels used whenever the parent does not give an exact size, which makes the view
     * 50dp square.
     */
    private var defaultWidth = DensityHelper.dp2px(50f)
    private var defaultHeight = DensityHelper.dp2px(50f)
    private var progressPaint = Paint()
    private var backgroundPaint = Paint()
    private var textPaint = Paint()
    /**
     * Kept within 0..100 by setProgress; each unit is 3.6 degrees of arc.
     */
    private var progress = 60
    private var text = ""

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // Nothing is drawn only when both are missing: empty text with nonzero progress still
            // draws the ring, and zero progress with text still draws the track and the text.
            if(text.isEmpty() && progress == 0){
                return
            }
            // The stroke is centred on the arc's path, so insetting the bounds by the stroke width
            // on every side keeps the whole stroke inside the padded area.
            val rectf = RectF()
            rectf.left = paddingLeft + progressPaint.strokeWidth
            rectf.top = paddingTop + progressPaint.strokeWidth
            rectf.right = width - paddingRight - progressPaint.strokeWidth
            rectf.bottom = height - paddingBottom - progressPaint.strokeWidth
            // The track is drawn first so the progress arc paints over it; -90 degrees is the top
            // of the circle.
            it.drawArc(rectf, -90f, 360f, false, backgroundPaint)
            // The sweep is 3.6 degrees per percent, so progress 60 gives a 216-degree arc.
            it.drawArc(rectf, -90f, (3.6*progress).toFloat(), false, progressPaint)
            //进度文案
            val bound = Rect()
            textPaint.getTextBounds(text, 0, text.length, bound)
            // Centres the text bounds using integer division; y is the baseline, so the bound
            // height is added to the top offset, e.g. height 50 and bound height 12 give y = 19 +
            // 12 = 31.
            val x = (width - bound.width()) / 2
            val y = (height - bound.height()) / 2 + bound.height()
            it.drawText(text, x.toFloat(), y.toFloat(), textPaint)
        }
    }

    /**
     * Both AT_MOST and UNSPECIFIED fall back to the default size, so wrap_content gives 50dp even
     * when the parent allows less; only EXACTLY uses the size from the spec.
     */
    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> width = defaultWidth
            MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec)
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.UNSPECIFIED, MeasureSpec.AT_MOST -> height = defaultHeight
            MeasureSpec.EXACTLY -> height = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width, height)
    }

    /**
     * Clamps the value to 0..100, so 150 becomes 100 and -5 becomes 0; without flush the new value
     * appears at the next redraw started elsewhere.
     */
    fun setProgress(progress: Int, flush: Boolean = false){
        if(progress < 0){
            this.progress = 0
        }else if(progress > 100){
            this.progress = 100
        }else{
            this.progress = progress
        }
        if(flush) invalidate()
    }

    /**
     * Null or empty input is ignored; a string Color.parseColor cannot parse throws, the exception
     * is logged, and the current color stays.
     */
    fun setProgressBgColor(color: String?, flush: Boolean = false){
        if(color.isNullOrEmpty()) return
        try{
            backgroundPaint.color = Color.parseColor(color)
            if(flush) invalidate()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Applies the same null, empty and parse-failure handling as setProgressBgColor, but to the
     * arc paint.
     */
    fun setProgressColor(color: String?, flush: Boolean = false){
        if(color.isNullOrEmpty()) return
        try{
            progressPaint.color = Color.parseColor(color)
            if(flush) invalidate()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Setting text on a view with zero progress lets onDraw draw again, because of the check at
     * the start of onDraw.
     */
    fun setProgressText(text: String, flush: Boolean = false){
        this.text = text
        if(flush) invalidate()
    }

    fun setProgressTextColor(color: String?, flush: Boolean = false){
        if(color.isNullOrEmpty()) return
        try{
            textPaint.color = Color.parseColor(color)
            if(flush) invalidate()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Takes a size in dp and converts it to pixels before storing it on the paint.
     */
    fun setProgressTextSize(textSize: Float, flush: Boolean = false){
        textPaint.textSize = DensityHelper.dp2px(textSize).toFloat()
        if(flush) invalidate()
    }
}
