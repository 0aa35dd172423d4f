/*
 * Draws a horizontal rounded progress bar with a label that rides at the end of the filled part.
 * Colours, text, corner radius, text size and text padding come from XML attributes through
 * initStyle, or from the field defaults for the code-only constructor. Each value is then copied
 * into the Paint objects. onMeasure stores the size in its own fields, and onDraw reads them to
 * size the track, the fill and the label position. Setters clamp progress, ignore empty or
 * unparseable colours, and repaint only when redraw is true.
 */
package oms.mmc.centerservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * 描述：  水平的进度条，带有文本提示功能，Canvas实现
 */
class ProgressHorizontalAndNumberView : View {
    /**
     * Set by onMeasure and read by onDraw; both stay 0 until measuring has run.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0
    /**
     * Starts at 0, so the fill has zero width until setProgress is called.
     */
    private var progress = 0
    private var defaultHeight = dp2pxExt(15f)
    private var defaultWidth = dp2pxExt(130f)
    private var progressPaint = Paint()
    private var bgPaint = Paint()
    private var textPaint = TextPaint()
    /**
     * Used as both the x and y corner radius for the track and for the fill.
     */
    private var roundRadius = dp2pxExt(15f).toFloat()
    private var text = ""
    /**
     * These colour fields mirror the paints; initStyle overwrites them from XML before copying
     * them into the paints.
     */
    private var bgColor = Color.parseColor("#F1F1F1")
    private var progressColor = Color.parseColor("#D2A771")
    private var textColor = Color.WHITE
    private var textSize = dp2pxExt(10f).toFloat()
    /**
     * Gap in pixels between the label's right edge and the end of the fill.
     */
    private var textPadding = dp2pxExt(5f).toFloat()
    /**
     * Reused on every draw to measure the label without allocating a new Rect.
     */
    private var textBounds = Rect()

    /**
     * The code-only constructor applies the field defaults directly, while the XML constructors go
     * through initStyle, whose fallback values repeat these defaults; keep the two sets in step.
     */
    constructor(context: Context) : super(context) {
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        bgPaint.color = bgColor
        bgPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initStyle(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        initStyle(attributeSet)
    }

    /**
     * 初始化样式
     */
    @SuppressLint("CustomViewStyleable")
    fun initStyle(attrs: AttributeSet) {
        // Every attribute has to be read before the TypedArray is recycled below; reading after
        // recycle is not allowed.
        val a = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAndNumberStyle)
        bgColor = a.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressBgColor, Color.parseColor("#F1F1F1"))
        progressColor =
            a.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressFinishColor, Color.parseColor("#D2A771"))
        textColor = a.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressTextColor, Color.WHITE)
        // A missing attribute returns null, in which case the text keeps its current value ("" by
        // default).
        val text = a.getString(R.styleable.CustomProgressAndNumberStyle_ProgressText)
        if (text != null){
            this.text = text
        }
        // getDimension returns pixels already, so these values need no further conversion.
        roundRadius =  a.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressRoundRadius, dp2pxExt(15f).toFloat())
        textSize = a.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextSize, dp2pxExt(10f).toFloat())
        textPadding = a.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextPadding, dp2pxExt(5f).toFloat())
        a.recycle()
        // The paints are updated only after all reads, so they carry the XML values, or the
        // fallbacks when an attribute is absent.
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        bgPaint.color = bgColor
        bgPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthModel = MeasureSpec.getMode(widthMeasureSpec)
        when(widthModel){
            MeasureSpec.UNSPECIFIED -> measuredWidth = defaultWidth
            MeasureSpec.AT_MOST -> measuredWidth = defaultWidth
            MeasureSpec.EXACTLY -> measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
        }
        val heightModel = MeasureSpec.getMode(heightMeasureSpec)
        when(heightModel){
            MeasureSpec.UNSPECIFIED -> measuredHeight = defaultHeight
            MeasureSpec.AT_MOST -> measuredHeight = defaultHeight
            MeasureSpec.EXACTLY -> measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(measuredWidth , measuredHeight)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // A null canvas draws nothing. The track fills the padded area. The fill's right edge is
        // paddingLeft + contentWidth / 100 × progress. Example: width 200, padding 10 on each
        // side, progress 40 gives a content width of 180 and a right edge of 10 + 72 = 82.
        canvas?.also {
            //绘制底色
            it.drawRoundRect(paddingLeft.toFloat() , paddingTop.toFloat() , (measuredWidth - paddingRight).toFloat() , (measuredHeight - paddingBottom).toFloat() , roundRadius , roundRadius , bgPaint)
            //绘制进度
            it.drawRoundRect(paddingLeft.toFloat() , paddingTop.toFloat() , paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 100f * progress , (measuredHeight - paddingBottom).toFloat() , roundRadius , roundRadius , progressPaint)
            //绘制文字
            textBounds.setEmpty()
            // Clearing first means a zero-length text leaves empty bounds instead of the previous
            // label's.
            textPaint.getTextBounds(text , 0 , text.length , textBounds)
            // The label is right-aligned to the fill end minus textPadding; continuing the
            // example, a 30px-wide label with 10px padding gets x = 82 − 30 − 10 = 42. The
            // baseline is paddingTop + (contentHeight − textHeight) / 2 + textHeight in integer
            // maths; a content height of 30 and text height of 10 give 10 + 10 = 20.
            it.drawText(text , paddingLeft + (measuredWidth - paddingLeft - paddingRight) / 100f * progress - textBounds.width() - textPadding , (paddingTop + (measuredHeight - paddingTop - paddingBottom - textBounds.height()) / 2 + textBounds.height()).toFloat() , textPaint)
        }
    }

    /**
     * 进度 int
     * @param progress Int
     */
    fun setProgress(progress: Int , redraw : Boolean = false) {
        // Clamped to 0..100: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            this.progress = 0
        } else if (progress > 100) {
            this.progress = 100
        } else {
            this.progress = progress
        }
        if (redraw){
            invalidate()
        }
    }

    /**
     * 进度条底色
     * "#F1F1F1"
     * @param color String
     * @param redraw Boolean
     */
    fun setProgressBgColor(color : String , redraw : Boolean = false) {
        // Takes a non-null String. Empty input is ignored, and a parse failure is caught, leaving
        // the field, the paint and the view unchanged.
        if (color.isEmpty()){
            return
        }
        try {
            bgColor = Color.parseColor(color)

            bgPaint.color = bgColor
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
        // A failed parse throws before either the field or the paint is changed.
        if (color.isNullOrEmpty()){
            return
        }
        try {
            progressColor = Color.parseColor(color)
            progressPaint.color = progressColor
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
        // Takes effect on the next draw, or at once when redraw is true.
        this.text = text
        if (redraw){
            invalidate()
        }
    }

    /**
     * 进度条文本的颜色 "#FFFFFF"
     * @param textColor String?
     * @param redraw Boolean
     */
    fun setProgressTextColor(textColor : String? , redraw : Boolean = false) {
        // Null, empty or unparseable input leaves the current text colour in place.
        if (textColor.isNullOrEmpty()){
            return
        }
        try {
            this.textColor = Color.parseColor(textColor)
            textPaint.color = this.textColor
            if (redraw){
                invalidate()
            }
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    /**
     * 设置进度条文本的大小  float
     * @param size Float
     */
    fun setProgressTextSize(size : Float, redraw : Boolean = false){
        // The field stores the argument as given, while the paint receives the dp2pxExt result;
        // onDraw uses only the paint.
        this.textSize = size
        textPaint.textSize = dp2pxExt(this.textSize).toFloat()
        if (redraw){
            invalidate()
        }
    }

}
