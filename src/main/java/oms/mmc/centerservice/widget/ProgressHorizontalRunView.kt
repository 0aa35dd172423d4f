/*
 * Draws a horizontal progress bar whose end carries a round knob and a score bubble with a
 * pointer. The bubble is drawn above the bar and shows the progress number followed by "分".
 * onMeasure stores the chosen size in viewWidth and viewHeight, and onDraw lays everything out
 * from those two fields and the padding. The setters change the stored progress and colours, and
 * they redraw only when invalidate is true. onDraw copies each colour into the shared paint just
 * before each shape, so colour changes take effect on the next draw.
 */
package oms.mmc.centerservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class ProgressHorizontalRunView : View {
    /**
     * Set only in onMeasure and read by onDraw in place of the View's own width and height.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Used when a measure mode is AT_MOST or UNSPECIFIED, and converted from dp to px through
     * dp2pxExt.
     */
    private var defaultHeight = 15f.dp2pxExt()
    private var defaultWidth = 130f.dp2pxExt()
    private var paint = Paint()
    private var textPaint = TextPaint()

    /**
     * Kept between 0 and 100 by setProgress.
     */
    private var progress = 0  // 0 - 100
    private var roundRadius = 15f.dp2pxExt().toFloat()
    private var progressBgColor = Color.parseColor("#87D8D8D8")
    private var progressColor = Color.parseColor("#FF6183")
    private var circleBgColor = Color.parseColor("#FF6183")
    private var circleOuterBgColor = Color.parseColor("#FFFFFF")

    private var rect = RectF()
    private var path = Path()

    /**
     * Shape of the bubble: cornerRadius rounds its four corners, tipSize is both the half-width
     * and the depth of the pointer triangle, and offset is vertical space taken from the bar band.
     */
    private var cornerRadius = 4f.dp2pxExt().toFloat()
    private var tipSize = 3f.dp2pxExt().toFloat()
    private var offset = 2f.dp2pxExt().toFloat()
    private var tipWidth = 30f.dp2pxExt().toFloat()
    private var tipHeight = 20f.dp2pxExt().toFloat()

    init {
        paint.color = progressColor
        paint.isAntiAlias = true
        // 绘制字体
        textPaint.color = circleOuterBgColor
        textPaint.textSize = 11f.dp2pxExt().toFloat()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(
        context,
        attributeSet,
        defStyleAttr
    )

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let { canvas ->
            // 底部高度为减去进度条突出高度，宽度为等宽
            // 背景
            val bgLeft = paddingLeft.toFloat()
            val bgRight = (viewWidth - paddingRight).toFloat()
            // The bar band is what remains under the bubble. With an exact height of 40dp, no
            // padding, tipHeight 20 and offset 2, bgHeight is 18dp and bgTop is 22dp.
            val bgHeight = viewHeight - tipHeight - offset - paddingTop - paddingBottom
            val bgBottom = (viewHeight - paddingBottom).toFloat()
            val bgTop = bgBottom - bgHeight

            // 进度条
            val progressLeft = bgLeft
            // The fill width scales the inner width by progress. With 130dp inner width and
            // progress 50, the fill ends 65dp from the left padding.
            val progressRight = progressLeft + ((viewWidth - bgLeft - paddingRight) / 100.0f * progress)

            // 圆形部分
            val centerX = (bgLeft + ((viewWidth - bgLeft - paddingRight) / 100.0f * progress))
            val radius = bgHeight / 2.0f
            // The knob radius is half the band, so the knob fills the whole band height. With
            // bgHeight 18dp, centerY is 31dp.
            val centerY = bgBottom - radius

            // 背景色
            paint.color = progressBgColor
            // 进度条背景
            canvas.drawRoundRect(
                bgLeft, bgTop + radius / 2.0f, bgRight, bgBottom - radius / 2.0f, roundRadius, roundRadius, paint
            )

            // 进度色
            paint.color = progressColor
            // The track above and this fill are both inset by radius/2 from the band edges, so the
            // bar is half as thick as the knob. With bgHeight 18dp, the bar runs from 26.5 to
            // 35.5dp.
            canvas.drawRoundRect(
                progressLeft,
                bgTop + radius / 2.0f,
                progressRight,
                bgBottom - radius / 2.0f,
                roundRadius,
                roundRadius,
                paint
            )

            // The outer disc is drawn first and the half-size inner disc is drawn on top, which
            // leaves a ring of the outer colour.
            paint.color = circleOuterBgColor
            canvas.drawCircle(centerX, centerY, radius, paint)

            paint.color = circleBgColor
            canvas.drawCircle(centerX, centerY, radius / 2.0f, paint)

            // 绘制上空白部分
            rect.setEmpty()
            // path and rect are reused on every draw. Without the reset, the outlines from earlier
            // frames would pile up in the path.
            path.reset()
            // The bubble box is tipWidth wide, centred on the knob x, and starts at paddingTop.
            // Near 0 or 100 it extends past the bar ends.
            rect.set(centerX - (tipWidth / 2.0f), paddingTop.toFloat(), centerX + (tipWidth / 2.0f), paddingTop + tipHeight)
            path.moveTo(rect.left, rect.top + cornerRadius)
            path.quadTo(rect.left, rect.top, rect.left + cornerRadius, rect.top)
            // 向右
            path.rLineTo(rect.width() - cornerRadius * 2, 0f)
            // 画右上角
            path.quadTo(rect.right, rect.top, rect.right, rect.top + cornerRadius)
            // 画右边
            path.rLineTo(0.0f, rect.height() - tipSize - cornerRadius * 2.0f)
            // 画右下角
            path.quadTo(rect.right, rect.top + rect.height() - tipSize, rect.right - cornerRadius, rect.top + rect.height() - tipSize)
            // 下面三角
            path.rLineTo(-rect.width() / 2f + tipSize + cornerRadius, 0.0f)
            // The first leg starts tipSize right of centre. These two legs put the pointer apex at
            // centerX on the box bottom, while the bubble body stops tipSize higher.
            path.rLineTo(-tipSize, tipSize)
            path.rLineTo(-tipSize, -tipSize)

            // Ends at rect.left + cornerRadius, which mirrors the leg on the right.
            path.rLineTo(-rect.width() / 2f + tipSize + cornerRadius, 0f)
            // 画左下角
            path.quadTo(rect.left, rect.top + rect.height() - tipSize, rect.left, rect.top + rect.height() - tipSize - cornerRadius)
            // Closing draws the left edge back up to the starting point below the top-left corner.
            path.close()
            paint.color = progressColor
            canvas.drawPath(path, paint)
            // 字体居中
            canvas.drawText(progress.toString() + "分", rect.centerX(), rect.centerY() + 2f.dp2pxExt(), textPaint)
        }
    }

    @SuppressLint("SwitchIntDef")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // AT_MOST and UNSPECIFIED both ignore the offered size and use the default. Only EXACTLY
        // takes the spec size.
        when (MeasureSpec.getMode(widthMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                viewWidth = defaultWidth
            }
            MeasureSpec.UNSPECIFIED -> {
                viewWidth = defaultWidth
            }
            MeasureSpec.EXACTLY -> {
                viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            }
        }
        when (MeasureSpec.getMode(heightMeasureSpec)) {
            MeasureSpec.AT_MOST -> {
                viewHeight = defaultHeight
            }
            MeasureSpec.UNSPECIFIED -> {
                viewHeight = defaultHeight
            }
            MeasureSpec.EXACTLY -> {
                viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
        }
        setMeasuredDimension(viewWidth, viewHeight)
    }

    fun setCircleBgColor(circleBgColor: String?, invalidate: Boolean = false) {
        // Null or empty input leaves the colour unchanged. A string that Color.parseColor rejects
        // is caught and logged, and the old colour stays.
        if (circleBgColor.isNullOrEmpty()) return
        try {
            this.circleBgColor = Color.parseColor(circleBgColor)
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setCircleOuterBgColor(circleOuterBgColor: String?, invalidate: Boolean = false) {
        if (circleOuterBgColor.isNullOrEmpty()) return
        try {
            this.circleOuterBgColor = Color.parseColor(circleOuterBgColor)
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Out-of-range values are clamped, so 150 becomes 100 and -5 becomes 0.
     */
    fun setProgress(progress: Int, invalidate: Boolean = false) {
        if (progress < 0) {
            this.progress = 0
        } else if (progress > 100) {
            this.progress = 100
        } else {
            this.progress = progress
        }
        if (invalidate) invalidate()
    }

    /**
     * Unlike the other colour setters, this one takes a non-null String, so only the empty check
     * is needed.
     */
    fun setProgressBgColor(color: String, invalidate: Boolean = false) {
        if (color.isEmpty()) return

        try {
            this.progressBgColor = Color.parseColor(color)
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setProgressColor(progressColor: String?, invalidate: Boolean = false) {
        if (progressColor.isNullOrEmpty()) return

        try {
            this.progressColor = Color.parseColor(progressColor)
            if (invalidate) invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
