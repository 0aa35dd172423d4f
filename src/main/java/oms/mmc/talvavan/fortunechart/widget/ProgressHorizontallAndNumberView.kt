/*
 * Draws a horizontal rounded progress bar: a full-width track, a filled bar from the left edge
 * whose length follows a progress value from 0 to 100, and a text label placed just inside the
 * right end of the filled bar. The XML constructors read the colors, text, corner radius, text
 * size and text padding from the CustomProgressAndNumberStyle attributes through initStyle, while
 * the code-only constructor keeps the field defaults; in both cases the values are then copied
 * into the three paints. onMeasure caches the size that onDraw uses, and each setter updates both
 * its stored value and its paint but invalidates only when flush is true.
 */
package oms.mmc.talvavan.fortunechart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.velviria.talvavan.fortunechart.R
import lib.app.ui.base.util.DensityHelper

class ProgressHorizontallAndNumberView : View {

    /**
     * Applies the field defaults directly to the paints, matching the end of initStyle but without
     * reading any attributes.
     */
    constructor(context: Context) : super(context){
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        backgroundPaint.color = backgroundColor
        backgroundPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet){
        initStyle(attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    ){
        initStyle(attributeSet)
    }

    /**
     * Written only by onMeasure; onDraw uses these cached values to lay out the bars and the text.
     */
    private var width = 0
    private var height = 0
    /**
     * Fallback size in pixels for specs that are not EXACTLY: 130dp wide by 15dp high.
     */
    private var defaultWidth = DensityHelper.dp2px(130f)
    private var defaultHeight = DensityHelper.dp2px(15f)
    private var progressPaint = Paint()
    private var backgroundPaint = Paint()
    private var textPaint = TextPaint()
    private var progress = 60
    private var roundRadius = DensityHelper.dp2px(15f).toFloat()
    private var text = ""
    private var backgroundColor = Color.parseColor("#F1F1F1")
    private var progressColor = Color.parseColor("#D2A771")
    private var textColor = Color.WHITE
    private var textSize = DensityHelper.dp2px(10f).toFloat()
    /**
     * Gap in pixels between the text and the right end of the filled bar; it is also the smallest
     * gap allowed from the left padding.
     */
    private var textPadding = DensityHelper.dp2px(5f).toFloat()
    /**
     * Reused on every draw so onDraw does not allocate a new Rect.
     */
    private var textBounds = Rect()

    /**
     * The attribute defaults match the fields' initial values, so an unset attribute gives the
     * same result as the code-only constructor; getDimension returns pixels. The TypedArray is
     * recycled before the paints are set, because only the copied values are needed after that
     * point.
     */
    fun initStyle(attrs: AttributeSet){
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.CustomProgressAndNumberStyle)
        backgroundColor = typeArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressBgColor, Color.parseColor("#F1F1F1"))
        progressColor = typeArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressFinishColor, Color.parseColor("#D2A771"))
        textColor = typeArray.getColor(R.styleable.CustomProgressAndNumberStyle_ProgressTextColor, Color.WHITE)
        typeArray.getString(R.styleable.CustomProgressAndNumberStyle_ProgressText)?.let {
            text = it
        }
        roundRadius = typeArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressRoundRadius, DensityHelper.dp2px(15f).toFloat())
        textSize = typeArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextSize, DensityHelper.dp2px(10f).toFloat())
        textPadding = typeArray.getDimension(R.styleable.CustomProgressAndNumberStyle_ProgressTextPadding, DensityHelper.dp2px(5f).toFloat())
        typeArray.recycle()
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        backgroundPaint.color = backgroundColor
        backgroundPaint.isAntiAlias = true
        textPaint.textSize = textSize
        textPaint.color = textColor
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // The drawRoundRect overload that takes float coordinates exists only from API 21, so
        // earlier devices draw nothing.
        if(canvas == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
            return
        }
        canvas.drawRoundRect(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            (width - paddingRight).toFloat(),
            (height - paddingBottom).toFloat(),
            roundRadius,
            roundRadius, backgroundPaint)
        // The right edge is the left padding plus the progress share of the padded width, e.g.
        // width 130, no padding and progress 60 give 78; at progress 0 the bar has zero width.
        canvas.drawRoundRect(
            paddingLeft.toFloat(),
            paddingTop.toFloat(),
            paddingLeft + (width - paddingLeft - paddingRight)/100f*progress,
            (height - paddingBottom).toFloat(),
            roundRadius,
            roundRadius, progressPaint)
        textBounds.setEmpty()
        textPaint.getTextBounds(text, 0, text.length, textBounds)
        // x sets the text's right edge one textPadding before the bar's end but never less than
        // textPadding from the left padding, e.g. bar end 78, text width 20 and padding 5 give 53,
        // while bar end 13 gives -12 and falls back to 5; y centres the text bounds in the padded
        // height using integer division and adds the bound height to get the baseline.
        canvas.drawText(
            text,
            maxOf(paddingLeft + textPadding, paddingLeft + (width - paddingLeft - paddingRight)/100f*progress - textBounds.width() - textPadding),
            ((height - paddingTop - paddingBottom - textBounds.height())/2 + paddingTop + textBounds.height()).toFloat(),
            textPaint
        )
    }

    /**
     * AT_MOST and UNSPECIFIED both use the default size, so wrap_content gives 130dp by 15dp
     * whatever limit the parent sets.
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
     * Clamping to 0..100 keeps the filled bar from running past the padded width.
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
     * Unlike the other color setters, this one takes a non-null String; empty input is ignored,
     * and a color that cannot be parsed is logged while the previous color stays.
     */
    fun setProgressBgColor(color: String, flush: Boolean = false){
        if(color.isEmpty()) return
        try{
            backgroundColor = Color.parseColor(color)
            backgroundPaint.color = backgroundColor
            if(flush) invalidate()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Stores the parsed color and applies it to the bar paint; null, empty or unparsable input
     * keeps the previous color.
     */
    fun setProgressColor(color: String?, flush: Boolean = false){
        if(color.isNullOrEmpty()) return
        try{
            progressColor = Color.parseColor(color)
            progressPaint.color = progressColor
            if(flush) invalidate()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The text is measured at draw time, so a longer label moves further left without any extra
     * work here.
     */
    fun setProgressText(text: String, flush: Boolean = false){
        this.text = text
        if(flush) invalidate()
    }

    fun setProgressTextColor(color: String?, flush: Boolean = false){
        if(color.isNullOrEmpty()) return
        try{
            textColor = Color.parseColor(color)
            textPaint.color = textColor
            if(flush) invalidate()
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * The stored textSize keeps the dp value passed in while the paint gets the converted pixel
     * size; onDraw reads only the paint.
     */
    fun setProgressTextSize(textSize: Float, flush: Boolean = false){
        this.textSize = textSize
        textPaint.textSize = DensityHelper.dp2px(textSize).toFloat()
        if(flush) invalidate()
    }
}
