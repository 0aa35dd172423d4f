/*
 * Draws an animated chart from the first AstrolabeSvgPoint given to setUpData. Each data
 * coordinate is scaled from a view box, parsed from setViewBox, to pixels inside a padded square.
 * setUpData stores the points, reads the view box and starts a ValueAnimator, and each frame
 * updates three rotation angles and three layer alphas, then asks for a redraw. onDraw paints
 * three layers in turn, each in its own saveLayerAlpha and rotated about the chart centre, through
 * draw helpers that share three Paint objects and change their colour, style, size and path effect
 * as they go. Scale needs the radius from onMeasure and the width from setUpData, so whichever
 * runs second sets the scale used.
 */
package oms.mmc.centerservice.widget

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Rect
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import oms.mmc.centerservice.bean.AstrolabeSvgPoint
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.stringToListExt
import kotlin.math.cos

/**
 * Description: 动态星盘View
 *
 */
class AstrolabeView : View {
    /**
     * Degrees each layer is turned about the chart centre; written by the animator listener and
     * read in onDraw, and all three reach 0 when the animation ends.
     */
    private var innerRotation = 0f
    private var middleRotation = 0f
    private var outerRotation = 0f
    /**
     * Values returned by saveLayerAlpha, handed back to restoreToCount to close each layer.
     */
    private var layer1SaveCount = 0
    private var layer2SaveCount = 0
    private var layer3SaveCount = 0
    /**
     * Layer opacities, where 255 is opaque; they stay 0 until the first animation frame sets them.
     */
    private var layer1Alpha = 0
    private var layer2Alpha = 0
    private var layer3Alpha = 0
    /**
     * Measured size in pixels, set in onMeasure and used as the bounds of every saved layer.
     */
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Pixels per data unit; it stays 0 until both a view box width and a radius are known, which
     * puts every drawn point at (padding, padding).
     */
    private var scale = 0.0
    /**
     * Read from the first two setViewBox fields; viewBoxX enters the scale denominator.
     */
    private var viewBoxX = 0.0
    private var viewBoxY = 0.0
    /**
     * Chart radius in pixels, computed from the shorter side less padding on both sides.
     */
    private var radius = 0f
    /**
     * Null until setUpData parses a numeric third field; computeScale does nothing while it is
     * null.
     */
    private var viewBoxWidth: Double? = null
    /**
     * Kept so the next startAnimation call can cancel it.
     */
    private var currentAnimator: ValueAnimator? = null

    // Paint
    private var textPaint = TextPaint()
    /**
     * Used for rings and planet dots; drawCircle leaves its colour at strokeColor and its style at
     * STROKE, so callers set the colour before each use.
     */
    private var ringPaint = Paint()
    /**
     * Shared by every straight line, with a 1dp width set in init; the helpers and onDraw change
     * its colour and path effect per line group.
     */
    private var linePaint = Paint()
    /**
     * Reused by each text helper to hold the bounds of the string it is about to draw.
     */
    private var textBounds = Rect()

    // 默认颜色
    private var strokeColor = Color.parseColor("#64BCD4")
    private var circle1Color = Color.parseColor("#ABE2EF")
    private var circle2Color = Color.parseColor("#D4F4F9")
    private var circle3Color = Color.parseColor("#EEF7F9")
    private var ascColor = Color.parseColor("#64BCD4")
    private var desColor = Color.parseColor("#64BCD4")
    private var mcColor = Color.parseColor("#64BCD4")
    private var icColor = Color.parseColor("#64BCD4")
    private var sign12Color = Color.parseColor("#64BCD4")
    private var houseColor = Color.parseColor("#ABDDE4")
    private var spokeColor = Color.parseColor("#64BCD4")
    private var planetLineColor = Color.parseColor("#ABDDE4")
    /**
     * Four pixels on, four off, applied to planet lines flagged with 1.0.
     */
    private var dashEffect = DashPathEffect(floatArrayOf(4f, 4f), 0f)
    /**
     * Assigned after each planet line in place of dashEffect.
     */
    private var noDashEffect = DashPathEffect(floatArrayOf(0f, 0f), 0f)

    // data
    private var points = ArrayList<AstrolabeSvgPoint>()

    /**
     * 转动角度
     */
    private var animationSpan = 300f

    // View default size
    private var defaultWidth = 0
    /**
     * Set to 200dp in init like defaultWidth; used by onMeasure for AT_MOST and UNSPECIFIED specs.
     */
    private var defaultHeight = 0

    // 内边距
    private var padding = 0

    // 点的半径
    private var pointRadius = 0f

    /**
     * All three constructors run the init block below, so sizes and paints are set however the
     * view is created.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr)

    /**
     * Converts the dp sizes to pixels with dp2pxExt; skipped in the layout editor, where onMeasure
     * falls back to the default measuring.
     */
    init {
        if (!isInEditMode) {
            defaultWidth = dp2pxExt(200f)
            defaultHeight = dp2pxExt(200f)
            padding = dp2pxExt(10f)
            pointRadius = dp2pxExt(2f).toFloat()
            textPaint.isAntiAlias = true
            ringPaint.isAntiAlias = true
            linePaint.isAntiAlias = true
            linePaint.style = Paint.Style.FILL
            linePaint.strokeWidth = dp2pxExt(1f).toFloat()
            textPaint.textSize = dp2pxExt(12f).toFloat()
        }
    }

    /**
     * 开始动画
     *
     * @param time 动画时间
     */
    fun startAnimation(time: Long) {
        // A new animator starts on each call and any earlier one is cancelled first, so only one
        // writes to the rotation and alpha fields.
        currentAnimator?.cancel()
        // The animated value runs from 0 to animationSpan (300), and the listener derives every
        // rotation and alpha from it.
        val animator = ValueAnimator.ofFloat(0f, animationSpan)
        currentAnimator = animator
        animator.addUpdateListener { animation: ValueAnimator ->
            val dAlpha: Float = if (animation.animatedValue is Float) {
                animation.animatedValue as Float
            } else {
                null
            } ?: return@addUpdateListener
            // With d the animated value, inner goes from -300 to 0, middle from 100 to 0 and outer
            // from -450 to 0, so the layers turn at different speeds and in opposite senses and
            // line up at d = 300; at d = 150 they are -150, 50 and -225.
            innerRotation = dAlpha - animationSpan
            middleRotation = animationSpan / 3 - dAlpha / 3
            outerRotation = -animationSpan / 2 * 3 + dAlpha / 2 * 3
            // Layer 1 alpha is d - 45, reaching 255 at d = 300 and 105 at d = 150; layer 3 is 105
            // + d / 2, going from 105 to 255; layer 2 stays opaque.
            layer1Alpha = (255 - animationSpan + dAlpha).toInt()
            layer2Alpha = 255
            layer3Alpha = (255 - animationSpan / 2 + dAlpha / 2).toInt()
            // postInvalidate schedules onDraw and can be called from a thread other than the UI
            // thread.
            postInvalidate()
        }
        animator.duration = time
        // Replaces the default evaluator so the value eases in and out; see SineFloatEvaluator.
        animator.setEvaluator(SineFloatEvaluator())
        animator.start()
    }

    /**
     * 画圆圈
     *
     * @param canvas     画布
     * @param doubleList 数据列表
     * @param paint      画笔
     * @param isDark     为 true 时以第二项作半径
     */
    private fun drawCircle(canvas: Canvas, doubleList: List<Double>, paint: Paint, isDark: Boolean = false) {
        // Needs x, y and radius in that order; shorter lists draw nothing.
        if (doubleList.size < 3) {
            return
        }
        if (isDark) {
            paint.style = Paint.Style.FILL
            canvas.drawCircle(
                padding + (doubleList[0] * scale).toFloat(),
                padding + (doubleList[1] * scale).toFloat(),
                (doubleList[1] * scale).toFloat(),
                paint
            )
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            canvas.drawCircle(
                padding + (doubleList[0] * scale).toFloat(),
                padding + (doubleList[1] * scale).toFloat(),
                (doubleList[1] * scale).toFloat(),
                paint
            )
        } else {
            // Fills with the caller's colour, then outlines in strokeColor; the colour and STROKE
            // style remain on the paint after return.
            paint.style = Paint.Style.FILL
            canvas.drawCircle(
                padding + (doubleList[0] * scale).toFloat(),
                padding + (doubleList[1] * scale).toFloat(),
                (doubleList[2] * scale).toFloat(),
                paint
            )
            paint.style = Paint.Style.STROKE
            paint.color = strokeColor
            canvas.drawCircle(
                padding + (doubleList[0] * scale).toFloat(),
                padding + (doubleList[1] * scale).toFloat(),
                (doubleList[2] * scale).toFloat(),
                paint
            )
        }
    }

    /**
     * 画点
     *
     * @param canvas     画布
     * @param stringList 数据列表
     * @param paint      画笔
     */
    private fun drawPointDot(canvas: Canvas, stringList: List<String>, paint: Paint) {
        // Fields are x, y and a colour name read by getNamedColor; a non-numeric coordinate throws
        // NumberFormatException, which is caught and skips only this dot.
        if (stringList.size < 3) {
            return
        }
        try {
            paint.color = Color.parseColor(getNamedColor(stringList[2]))
            paint.style = Paint.Style.FILL
            canvas.drawCircle(
                padding + (stringList[0].toDouble() * scale).toFloat(),
                padding + (stringList[1].toDouble() * scale).toFloat(),
                pointRadius,
                paint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 画宫位数字
     *
     * @param canvas     画布
     * @param doubleList 数据列表
     * @param paint      画笔
     */
    private fun drawHouseNumber(canvas: Canvas, doubleList: List<Double>, paint: TextPaint) {
        // Fields are the house number, truncated to Int, then x and y.
        if (doubleList.size < 3) {
            return
        }
        try {
            // Sets an 8dp size that stays on textPaint; the glyph helpers set 12dp again before
            // they draw.
            paint.textSize = dp2pxExt(8f).toFloat()
            paint.color = houseColor
            paint.getTextBounds(doubleList[0].toInt().toString(), 0, doubleList[0].toInt().toString().length, textBounds)
            // Shifts the text left by a third of its width and down by half its height, both
            // integer divisions; a 10 by 7 pixel box moves 3 left and 3 down.
            canvas.drawText(
                doubleList[0].toInt().toString(), 0, doubleList[0].toInt().toString().length,
                padding + (doubleList[1] * scale).toFloat() - textBounds.width() / 3,
                padding + (doubleList[2] * scale).toFloat() + textBounds.height() / 2, paint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 画线
     *
     * @param canvas     画布
     * @param doubleList 数据列表
     * @param paint      画笔
     */
    private fun drawLine(canvas: Canvas, doubleList: List<Double>, paint: Paint) {
        // Needs x1, y1, x2, y2; colour and width come from the paint as the caller left it.
        if (doubleList.size < 4) {
            return
        }
        canvas.drawLine(
            padding + (doubleList[0] * scale).toFloat(),
            padding + (doubleList[1] * scale).toFloat(),
            padding + (doubleList[2] * scale).toFloat(),
            padding + (doubleList[3] * scale).toFloat(),
            paint
        )
    }

    /**
     * 画十二星座图案
     *
     * @param canvas     画布
     * @param stringList 数据列表
     * @param paint      画笔
     */
    private fun drawSignGlyph(canvas: Canvas, stringList: List<String>, paint: TextPaint) {
        if (stringList.size < 3) {
            return
        }
        // Fields are x, y and a sign key at index 2 that picks both glyph and colour; an unknown
        // key gives an empty glyph in white, so nothing shows and nothing throws.
        try {
            paint.color = Color.parseColor(getSignColor(stringList[2]))
            paint.textSize = dp2pxExt(12f).toFloat()
            paint.getTextBounds(getSignGlyph(stringList[2]), 0, getSignGlyph(stringList[2]).length, textBounds)
            canvas.drawText(
                getSignGlyph(stringList[2]), 0,
                getSignGlyph(stringList[2]).length,
                padding + (stringList[0].toDouble() * scale).toFloat() - textBounds.width() / 3,
                padding + (stringList[1].toDouble() * scale).toFloat() + textBounds.height() / 2,
                paint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 画星体图案
     *
     * @param canvas     画布
     * @param stringList 数据列表
     * @param paint      画笔
     */
    private fun drawPlanetGlyph(canvas: Canvas, stringList: List<String>, paint: TextPaint) {
        if (stringList.size < 3) {
            return
        }
        try {
            // Placed like drawSignGlyph; an unknown key gives an empty glyph and the fallback
            // colour from getPlanetColor.
            paint.color = Color.parseColor(getPlanetColor(stringList[2]))
            paint.textSize = dp2pxExt(12f).toFloat()
            paint.getTextBounds(getPlanetGlyph(stringList[2]), 0, getPlanetGlyph(stringList[2]).length, textBounds)
            canvas.drawText(
                getPlanetGlyph(stringList[2]), 0, getPlanetGlyph(stringList[2]).length,
                padding + (stringList[0].toDouble() * scale).toFloat() - textBounds.width() / 3,
                padding + (stringList[1].toDouble() * scale).toFloat() + textBounds.height() / 2,
                paint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 画星体相位连线
     *
     * @param canvas     画布
     * @param stringList 数据列表
     * @param paint      画笔
     */
    private fun drawAspectLine(canvas: Canvas, stringList: List<String>, paint: Paint) {
        // Reads the four coordinates and a colour name at index 4; the colour stays on linePaint
        // afterwards, and each call sets its own before drawing.
        if (stringList.size < 6) {
            return
        }
        try {
            paint.color = Color.parseColor(getNamedColor(stringList[4]))
            canvas.drawLine(
                padding + (stringList[0].toDouble() * scale).toFloat(),
                padding + (stringList[1].toDouble() * scale).toFloat(),
                padding + (stringList[2].toDouble() * scale).toFloat(),
                padding + (stringList[3].toDouble() * scale).toFloat(), paint
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 画星体连线
     *
     * @param canvas     画布
     * @param doubleList 数据列表
     * @param paint      画笔
     */
    private fun drawPlanetLine(canvas: Canvas, doubleList: List<Double>, paint: Paint) {
        if (doubleList.size < 5) {
            return
        }
        // Index 4 equal to 1.0 selects the dashed effect; any other value draws with the effect
        // the paint already has, which after any earlier call is noDashEffect.
        if (doubleList[4] == 1.0) {
            paint.pathEffect = dashEffect
        }
        canvas.drawLine(
            padding + (doubleList[0] * scale).toFloat(),
            padding + (doubleList[1] * scale).toFloat(),
            padding + (doubleList[2] * scale).toFloat(),
            padding + (doubleList[3] * scale).toFloat(),
            paint
        )
        // Put back so the next line drawn with this paint does not inherit the dash.
        paint.pathEffect = noDashEffect
    }

    /**
     * 获取星座图案
     *
     * @param index 星座序号
     * @return 星座图案
     */
    private fun getSignGlyph(index: String?): String {
        // Maps a one-letter key to a single character; any other key, null included, gives an
        // empty string.
        when (index) {
            "a" -> {
                return "羊"
            }

            "c" -> {
                return "鱼"
            }

            "d" -> {
                return "双"
            }

            "f" -> {
                return "蟹"
            }

            "g" -> {
                return "狮"
            }

            "h" -> {
                return "处"
            }

            "j" -> {
                return "秤"
            }

            "k" -> {
                return "蝎"
            }

            "l" -> {
                return "射"
            }

            "s" -> {
                return "牛"
            }

            "x" -> {
                return "瓶"
            }

            "z" -> {
                return "羯"
            }
        }
        return ""
    }

    /**
     * 获取颜色
     *
     * @param index 索引
     * @return 颜色
     */
    private fun getSignColor(index: String?): String {
        // Uses the same keys as getSignGlyph; unknown keys and null give white.
        when (index) {
            "a" -> {
                return "#DD504B"
            }

            "c" -> {
                return "#007BFF"
            }

            "d" -> {
                return "#4BD96C"
            }

            "f" -> {
                return "#007BFF"
            }

            "g" -> {
                return "#DD504B"
            }

            "h" -> {
                return "#EFAD4E"
            }

            "j" -> {
                return "#4BD96C"
            }

            "k" -> {
                return "#007BFF"
            }

            "l" -> {
                return "#DD504B"
            }

            "s" -> {
                return "#EFAD4E"
            }

            "x" -> {
                return "#4BD96C"
            }

            "z" -> {
                return "#EFAD4E"
            }
        }
        return "#ffffff"
    }

    /**
     * 获取星体图案
     *
     * @param index 索引
     * @return 星体图案
     */
    private fun getPlanetGlyph(index: String?): String {
        // Keys are case-sensitive and include '@' and '?'; any other key gives an empty string.
        when (index) {
            "v" -> {
                return "北"
            }

            "W" -> {
                return "月"
            }

            "X" -> {
                return "顶"
            }

            "Y" -> {
                return "木"
            }

            "Z" -> {
                return "升"
            }

            "B" -> {
                return "婚"
            }

            "E" -> {
                return "水"
            }

            "I" -> {
                return "天"
            }

            "M" -> {
                return "凯"
            }

            "O" -> {
                return "海"
            }

            "P" -> {
                return "冥"
            }

            "Q" -> {
                return "日"
            }

            "R" -> {
                return "金"
            }

            "T" -> {
                return "火"
            }

            "U" -> {
                return "土"
            }

            "@" -> {
                return "底"
            }

            "?" -> {
                return "降"
            }
        }
        return ""
    }

    /**
     * 获取颜色
     *
     * @param index 索引
     * @return 颜色
     */
    private fun getPlanetColor(index: String?): String {
        // Covers the same keys as getPlanetGlyph; unknown keys fall back to the same blue that
        // several keys return.
        when (index) {
            "v" -> {
                return "#007BFF"
            }

            "W" -> {
                return "#007BFF"
            }

            "X" -> {
                return "#EFAD4E"
            }

            "Y" -> {
                return "#DD504B"
            }

            "Z" -> {
                return "#DD504B"
            }

            "E" -> {
                return "#4BD96C"
            }

            "I" -> {
                return "#4BD96C"
            }

            "@" -> {
                return "#007BFF"
            }

            "?" -> {
                return "#4BD96C"
            }

            "M" -> {
                return "#007BFF"
            }

            "O" -> {
                return "#007BFF"
            }

            "P" -> {
                return "#007BFF"
            }

            "Q" -> {
                return "#DD504B"
            }

            "T" -> {
                return "#DD504B"
            }

            "B" -> {
                return "#007BFF"
            }

            "R" -> {
                return "#EFAD4E"
            }

            "U" -> {
                return "#EFAD4E"
            }
        }
        return "#007BFF"
    }

    override fun onDraw(canvas: Canvas?) {
        try {
            // Nothing is drawn until setUpData supplies data.
            if (canvas != null && points.isNotEmpty()) {
                val point = points[0]
                // Layer 1, at layer1Alpha, holds circle 1, the twelve sign lines and the sign
                // glyphs; drawing into its own layer lets the group fade as one and keeps its
                // rotation from reaching later layers.
                layer1SaveCount = canvas.saveLayerAlpha(
                    0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(),
                    layer1Alpha
                )
                // Rotation is about the chart centre, which sits padding plus radius from the
                // top-left corner.
                canvas.rotate(innerRotation, padding + radius, padding + radius)
                ringPaint.color = circle1Color
                drawCircle(canvas, point.line_circle_1, ringPaint)
                linePaint.color = sign12Color
                for (other in point.line_sign_12) {
                    drawLine(canvas, other, linePaint)
                }
                for (other in point.pan_sign_glyph) {
                    drawSignGlyph(canvas, other, textPaint)
                }
                // restoreToCount composites the layer with its alpha and undoes the rotation
                // before the next layer starts.
                if (layer1SaveCount != -1) {
                    canvas.restoreToCount(layer1SaveCount)
                }
                // Layer 2, always opaque, holds circle 2, house numbers, spokes and the ASC, DES,
                // IC and MC lines, each line set given its own colour first.
                layer2SaveCount = canvas.saveLayerAlpha(
                    0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(),
                    layer2Alpha
                )
                canvas.rotate(
                    middleRotation,
                    padding + radius,
                    padding + radius
                )
                ringPaint.color = circle2Color
                drawCircle(canvas, point.line_circle_2, ringPaint)
                // House numbers leave textPaint at 8dp; the glyph helpers in layers 1 and 3 set
                // the size again.
                for (other in point.line_house_num) {
                    drawHouseNumber(canvas, other, textPaint)
                }
                linePaint.color = spokeColor
                for (other in point.line_spoke) {
                    drawLine(canvas, other, linePaint)
                }
                linePaint.color = ascColor
                drawLine(canvas, point.line_ASC, linePaint)
                linePaint.color = desColor
                drawLine(canvas, point.line_DES, linePaint)
                linePaint.color = icColor
                drawLine(canvas, point.line_IC, linePaint)
                linePaint.color = mcColor
                drawLine(canvas, point.line_MC, linePaint)
                if (layer2SaveCount != -1) {
                    canvas.restoreToCount(layer2SaveCount)
                }
                // Layer 3 draws circle 3, house lines, planet lines and aspect lines, then dots
                // and glyphs last so they sit above the lines.
                layer3SaveCount = canvas.saveLayerAlpha(
                    0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(),
                    layer3Alpha
                )
                canvas.rotate(
                    outerRotation,
                    padding + radius,
                    padding + radius
                )
                ringPaint.color = circle3Color
                drawCircle(canvas, point.line_circle_3, ringPaint)
                linePaint.color = houseColor
                for (other in point.line_house) {
                    drawLine(canvas, other, linePaint)
                }
                linePaint.color = planetLineColor
                for (other in point.pan_planets_lines) {
                    drawPlanetLine(canvas, other, linePaint)
                }
                // Aspect lines reuse linePaint and overwrite planetLineColor with colours from the
                // data; the next frame sets planetLineColor again before planet lines.
                for (other in point.pan_planets_aspect_lines) {
                    drawAspectLine(canvas, other, linePaint)
                }
                // Dots use ringPaint with colours from the data; the next frame sets circle1Color
                // before the first ring.
                for (other in point.pan_planets_points) {
                    drawPointDot(canvas, other, ringPaint)
                }
                for (other in point.pan_planets_glyph) {
                    drawPlanetGlyph(canvas, other, textPaint)
                }
                if (layer3SaveCount != -1) {
                    canvas.restoreToCount(layer3SaveCount)
                }
            }
        } catch (e: Exception) {
            // Any exception ends drawing for the rest of this frame and is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Picks a size per axis from its MeasureSpec, then computes radius and scale, which depend on
     * that size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            val specModeW = MeasureSpec.getMode(widthMeasureSpec)
            when (specModeW) {
                // AT_MOST uses the 200dp default, limited to the offered size. The defaults are 0
                // in edit mode.
                MeasureSpec.AT_MOST -> viewWidth = Math.min(defaultWidth, MeasureSpec.getSize(widthMeasureSpec))
                MeasureSpec.UNSPECIFIED -> viewWidth = defaultWidth
                MeasureSpec.EXACTLY -> viewWidth = MeasureSpec.getSize(widthMeasureSpec)
            }
            val specModeH = MeasureSpec.getMode(heightMeasureSpec)
            when (specModeH) {
                MeasureSpec.AT_MOST -> viewHeight = Math.min(defaultHeight, MeasureSpec.getSize(heightMeasureSpec))
                MeasureSpec.UNSPECIFIED -> viewHeight = defaultHeight
                MeasureSpec.EXACTLY -> viewHeight = MeasureSpec.getSize(heightMeasureSpec)
            }
            setMeasuredDimension(viewWidth, viewHeight)
            // computeRadius must run before computeScale, which reads radius.
            computeRadius()
            computeScale()
        }
    }

    /**
     * 按较短边减去内边距计算半径
     */
    private fun computeRadius() {
        // A 300 by 200 pixel view with 10 pixel padding gives (200 - 20) / 2 = 90, and the centre
        // at padding plus radius is 100, so the chart sits at the left of the longer side.
        radius = (Math.min(viewWidth, viewHeight) - padding * 2) / 2f
    }

    private fun computeScale() {
        // Runs from both onMeasure and setUpData and does nothing until a view box width is known.
        viewBoxWidth?.let { scale = radius * 2 / (it + viewBoxX * 2) }
    }

    /**
     * 获取颜色
     *
     * @param str 颜色名称
     * @return 颜色
     */
    private fun getNamedColor(str: String?): String {
        // Maps colour names found in the data to hex strings for Color.parseColor; unknown names
        // and null give dark grey #333333.
        return when (str) {
            "red" -> {
                "#dd504b"
            }

            "blue" -> {
                "#007bff"
            }

            "green" -> {
                "#4bd96c"
            }

            "pink" -> {
                "#FFC0CB"
            }

            "cyan" -> {
                "#00FFFF"
            }

            "yellow" -> {
                "#efad4e"
            }

            "darkgreen" -> {
                "#006400"
            }

            else -> {
                "#333333"
            }
        }
    }

    /**
     * 先正弦由少到多转，再正弦由多到少转
     */
    private class SineFloatEvaluator : FloatEvaluator() {
        /**
         * With p = 0.5 + 0.5 * cos(pi * (1 + fraction)), p is 0 at fraction 0, 0.5 at 0.5 and 1 at
         * 1, changing slowly at both ends and fastest in the middle; from 0 to 300 it gives 150 at
         * the half-way point.
         */
        override fun evaluate(fraction: Float, startValue: Number?, endValue: Number?): Float {
            // A null start or end falls back to the linear FloatEvaluator.
            val startFloat = startValue?.toFloat() ?: return super.evaluate(
                fraction, startValue,
                endValue
            )
            val endFloat = endValue?.toFloat() ?: return super.evaluate(
                fraction, startValue,
                endValue
            )
            return (startFloat + (0.5f + 0.5f * cos(Math.PI * (1 + fraction))) * (endFloat - startFloat)).toFloat()
        }
    }

    /**
     * 设置数据并开始动画
     *
     * @param pointList 数据列表
     * @param time      动画时间
     */
    fun setUpData(pointList: List<AstrolabeSvgPoint>, time: Long) {
        // The list is copied, so later changes to pointList do not reach the view.
        points.clear()
        points.addAll(pointList)
        if (points.isNotEmpty()) {
            // setViewBox is broken into parts by stringToListExt with a comma; at least four parts
            // are needed, and parts that are not numbers leave the earlier value in place.
            val array = points[0].setViewBox.stringToListExt(",")
            if (array.size >= 4) {
                array[0].toDoubleOrNull()?.let { viewBoxX = it }
                array[1].toDoubleOrNull()?.let { viewBoxY = it }
                // Scale maps data units to pixels so that the width value plus twice the x offset
                // spans the full diameter. For radius 90 and width 500 with x offset 0, scale is
                // 180 / 500 = 0.36. The width is kept so that scale is computed again in onMeasure
                // once the radius is known or changes.
                array[2].toDoubleOrNull()?.let { viewBoxWidth = it; computeScale() }
            }
            // The animation starts only when data is present; the invalidate below runs either
            // way, so an empty list blanks the view.
            startAnimation(time)
        }
        invalidate()
    }
}
