/*
 * Draws a ring gauge for a 0 to 100 value with a text label centered inside it. Each constructor
 * sets up the same paints and a 50dp default size, except in the layout editor, where the paints
 * keep their defaults. onMeasure stores the chosen size in this class's own width and height
 * fields, which onDraw then uses for the ring bounds and the text position. Setters change
 * progress, text or colors and call invalidate only when redraw is true, so several changes can be
 * made before a single redraw.
 */
package oms.mmc.fortunetelling.baselibrary.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.graphics.toColorInt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

/**
 * 描述: 雨量概率Widget<br>
 */
class RainProgressCircleAndNumberView : View {
    private var defaultWidth = 0 // 设置默认的宽度
    private var defaultHeight = 0 // 设置默认的高度
    /**
     * Inside this class these names mean these fields, not View's measured size; only the
     * non-editor branch of onMeasure writes them.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0
    private var progressPaint = Paint() // 进度的画笔
    private var backgroundPaint = Paint() // 背景的画笔
    private var textPaint = Paint() // 字体的画笔
    private var progressText = ""  // 设置进度的文本
    /**
     * Shows 60 percent until setProgress is called.
     */
    private var progress = 60 // 进度 最大是100

    constructor(context: Context) : super(context) {
        // In the layout editor this setup is skipped, leaving the default size at 0; onMeasure
        // then falls back to View's own measuring.
        if (!isInEditMode) {
            defaultWidth = dp2pxExt(50f)
            defaultHeight = dp2pxExt(50f)
            progressPaint.color = "#6997FF".toColorInt() // 设置进度的颜色
            progressPaint.isAntiAlias = true // 设置画笔为抗锯齿
            progressPaint.style = Paint.Style.STROKE // 设置画笔效果为空心的花
            progressPaint.strokeWidth =  dp2pxExt(4f).toFloat() // 设置描边的寬度
            progressPaint.strokeCap = Paint.Cap.ROUND // 进度的笔锋 设置圆角。

            backgroundPaint.color = "#b3ffffff".toColorInt() // 设置背景的颜色
            backgroundPaint.isAntiAlias = true// 设置画笔为抗锯齿
            backgroundPaint.style = Paint.Style.STROKE// 设置画笔效果为空心的花
            backgroundPaint.strokeWidth =  dp2pxExt(4f).toFloat()
            backgroundPaint.strokeCap = Paint.Cap.ROUND// 进度的笔锋 设置圆角。

            textPaint.textSize =  dp2pxExt(12f).toFloat()// 设置字体的大小
            textPaint.color = "#D2A771".toColorInt()// 设置字体的颜色
            textPaint.isAntiAlias = true// 字体抗锯齿
            textPaint.style = Paint.Style.FILL// 设置画笔效果为实心
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (!isInEditMode) {
            defaultWidth = dp2pxExt(50f)
            defaultHeight = dp2pxExt(50f)
            progressPaint.color = "#6997FF".toColorInt() // 设置进度的颜色
            progressPaint.isAntiAlias = true // 设置画笔为抗锯齿
            progressPaint.style = Paint.Style.STROKE // 设置画笔效果为空心的花
            progressPaint.strokeWidth =  dp2pxExt(4f).toFloat() // 设置描边的寬度
            progressPaint.strokeCap = Paint.Cap.ROUND // 进度的笔锋 设置圆角。

            backgroundPaint.color = "#b3ffffff".toColorInt()  // 设置背景的颜色
            backgroundPaint.isAntiAlias = true// 设置画笔为抗锯齿
            backgroundPaint.style = Paint.Style.STROKE// 设置画笔效果为空心的花
            backgroundPaint.strokeWidth =  dp2pxExt(4f).toFloat()
            backgroundPaint.strokeCap = Paint.Cap.ROUND// 进度的笔锋 设置圆角。

            textPaint.textSize =  dp2pxExt(12f).toFloat()// 设置字体的大小
            textPaint.color = "#D2A771".toColorInt()// 设置字体的颜色
            textPaint.isAntiAlias = true// 字体抗锯齿
            textPaint.style = Paint.Style.FILL// 设置画笔效果为实心
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        if (!isInEditMode) {
            defaultWidth = dp2pxExt(50f)
            defaultHeight = dp2pxExt(50f)
            progressPaint.color = "#6997FF".toColorInt() // 设置进度的颜色
            progressPaint.isAntiAlias = true // 设置画笔为抗锯齿
            progressPaint.style = Paint.Style.STROKE // 设置画笔效果为空心的花
            progressPaint.strokeWidth =  dp2pxExt(4f).toFloat() // 设置描边的寬度
            progressPaint.strokeCap = Paint.Cap.ROUND // 进度的笔锋 设置圆角。

            backgroundPaint.color = "#b3ffffff".toColorInt() // 设置背景的颜色
            backgroundPaint.isAntiAlias = true// 设置画笔为抗锯齿
            backgroundPaint.style = Paint.Style.STROKE// 设置画笔效果为空心的花
            backgroundPaint.strokeWidth =  dp2pxExt(4f).toFloat()
            backgroundPaint.strokeCap = Paint.Cap.ROUND// 进度的笔锋 设置圆角。

            textPaint.textSize =  dp2pxExt(12f).toFloat()// 设置字体的大小
            textPaint.color = "#D2A771".toColorInt()// 设置字体的颜色
            textPaint.isAntiAlias = true// 字体抗锯齿
            textPaint.style = Paint.Style.FILL// 设置画笔效果为实心
        }
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas != null) {
            // Drawing is skipped only when the text is empty and progress is 0 together; either
            // one alone still draws the ring.
            if (progressText.isEmpty() && progress == 0) {  //进度为0(无效数据不绘制)
                return
            }
            canvas.apply {
                val rectF = RectF()
                // Inset by a full stroke width from each padded edge, leaving half a stroke of
                // space outside the ring line.
                rectF.left = paddingLeft + progressPaint.strokeWidth
                rectF.top = paddingTop + progressPaint.strokeWidth
                rectF.right = measuredWidth - paddingRight - progressPaint.strokeWidth
                rectF.bottom = measuredHeight - paddingBottom - progressPaint.strokeWidth
                drawArc(rectF, -90f, 360f, false, backgroundPaint)// 这是背景圆
                // Both arcs start at -90 degrees, twelve o'clock; progress 60 sweeps 216 degrees
                // clockwise.
                drawArc(rectF, -90f, (progress * 3.6).toFloat(), false, progressPaint)// 这是进度圆

                val rect = Rect()  // 用于计算字体的宽度和高度
                textPaint.getTextBounds(progressText, 0, progressText.length, rect)
                // 通过rect 进行计算，自适应的获取基线和起点
                val x = (measuredWidth - rect.width()) / 2
                // Integer division; y is the baseline, set one text height below the top of the
                // centered text box, so a 100 by 100 view with 20 by 10 text bounds gives x 40 and
                // y 55.
                val y = (measuredHeight - rect.height()) / 2 + rect.height()
                drawText(progressText, x.toFloat(), y.toFloat(), textPaint) // 文字进度
            }
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        //预览时调用系统默认方法
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            // AT_MOST and UNSPECIFIED both use the 50dp default, ignoring any parent maximum; only
            // EXACTLY takes the given size.
            when (MeasureSpec.getMode(widthMeasureSpec)) {
                MeasureSpec.AT_MOST     // 最大尺寸
                -> measuredWidth = defaultWidth
                MeasureSpec.EXACTLY     //具体尺寸
                -> measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
                MeasureSpec.UNSPECIFIED //未指定尺寸
                -> measuredWidth = defaultWidth
            }

            when (MeasureSpec.getMode(heightMeasureSpec)) {
                MeasureSpec.AT_MOST     // 最大尺寸
                -> measuredHeight = defaultHeight
                MeasureSpec.EXACTLY     //具体尺寸
                -> measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
                MeasureSpec.UNSPECIFIED //未指定尺寸
                -> measuredHeight = defaultHeight
            }
            setMeasuredDimension(measuredWidth, measuredHeight)
        }
    }

    /**
     *处理异常数据
     */
    fun setProgress(progress: Int, redraw: Boolean = false) {
        // Clamps to 0..100: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            this.progress = 0
        } else if (progress > 100) {
            this.progress = 100
        } else {
            this.progress = progress
        }
        if (redraw) {
            invalidate() // 更新样式
        }
    }

    fun setProgressText(text: String, redraw: Boolean = false) {
        this.progressText = text
        if (redraw) {
            invalidate() // 更新样式
        }
    }
    /**
     *进度背景颜色
     */
    fun setProgressBgColor(color: String?, redraw: Boolean = false) {
        if (color.isNullOrEmpty()) {
            return
        }
        // toColorInt throws IllegalArgumentException for a string it cannot parse; it is caught
        // here, so the paint keeps its old color, as it does for null or empty input.
        try {
            backgroundPaint.color = color.toColorInt()
            if (redraw) {
                invalidate() // 更新样式
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *圆进度的颜色
     */
    fun setProgressColor(color: String?, redraw: Boolean = false) {
        // Null, empty or unparsable strings leave the progress color as it was.
        if (color.isNullOrEmpty()) {
            return
        }
        try {
            progressPaint.color = color.toColorInt()
            if (redraw) {
                invalidate() // 更新样式
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *进度文本的颜色
     */
    fun setProgressTextColor(color: String?, redraw: Boolean = false) {
        // Same handling for the text color: bad input keeps the old value.
        if (color.isNullOrEmpty()) {
            return
        }
        try {
            textPaint.color = color.toColorInt()
            if (redraw) {
                invalidate() // 更新样式
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //进度文本的大小
    fun setProgressTextSize(size : Float, redraw: Boolean = false){
        // size is in dp and is converted to pixels here, like the 12dp default.
        textPaint.textSize = dp2pxExt(size).toFloat()
        if (redraw) {
            invalidate() // 更新样式
        }
    }
    /**
     *进度背景颜色
     */
    fun setProgressBgColor(color: Int?, redraw: Boolean = false) {
        // Int overloads: null leaves the color unchanged, any other value is used directly as an
        // ARGB color int.
        if (color == null) {
            return
        }
        try {
            backgroundPaint.color = color
            if (redraw) {
                invalidate() // 更新样式
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *圆进度的颜色
     */
    fun setProgressColor(color: Int?, redraw: Boolean = false) {
        if (color == null) {
            return
        }
        try {
            progressPaint.color = color
            if (redraw) {
                invalidate() // 更新样式
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     *进度文本的颜色
     */
    fun setProgressTextColor(color: Int?, redraw: Boolean = false) {
        if (color == null) {
            return
        }
        try {
            textPaint.color = color
            if (redraw) {
                invalidate() // 更新样式
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
