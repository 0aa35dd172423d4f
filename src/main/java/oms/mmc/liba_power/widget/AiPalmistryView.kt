/*
 * Draws an animated palm-scan overlay: corner brackets around a centered square, a rotating
 * gradient ring with a dot at its leading end, rounded label tags in the side strips joined by
 * elbow leader lines to hand points, and dotted polylines for palm lines. setRecognitionEffects
 * scales a recognition result into points, passes them to setPointData and setPointLineData, then
 * calls startDraw, which turns on each item's isDraw flag on a timer so onDraw reveals the items
 * one by one. onMeasure must run before labels are laid out usefully, because it sets the content
 * size, radius and strip widths that layoutBeans and the draw methods read. Rotation, reveal and
 * progress coroutines share one IO scope and repaint through postInvalidate.
 */
package oms.mmc.liba_power.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat as ColorCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.ReportResultNewBean
import oms.mmc.util.AppUtil
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

class AiPalmistryView : View {

    /**
     * SupervisorJob keeps a failure in one coroutine from cancelling the others;
     * onDetachedFromWindow cancels only its children.
     */
    private val job = SupervisorJob()
    /**
     * Every coroutine launched here runs on an IO thread, not the main thread, so state changes
     * are followed by postInvalidate rather than invalidate.
     */
    private val scope = CoroutineScope(Dispatchers.IO + job)

    constructor(context: Context) : super(context)

    constructor(context: Context, attr: AttributeSet) : super(context, attr)

    constructor(context: Context, attr: AttributeSet, defStyle: Int) : super(context, attr, defStyle)

    /**
     * Ring radius: half the shorter content side minus radiusPadding, set in onMeasure.
     */
    private var radius = 0f
    /**
     * Content size (measured size minus padding); inside this class these names mean these fields,
     * not View's own getWidth and getHeight.
     */
    private var height = 0f
    private var width = 0f
    /**
     * Height of one label row: content height divided by the label count, recomputed in both
     * layoutBeans and drawBeans.
     */
    private var itemHeight = 0f
    /**
     * Side of the centered square holding the ring and brackets; the strips to its left and right,
     * each horizontalOffset wide, hold the labels.
     */
    private var squareSize = 0f

    private var horizontalOffset = 0f
    /**
     * Width and height of the region the hand coordinates were scaled into; draw methods add
     * (width - dataOffsetX) / 2 and (height - dataOffsetY) / 2 to center that region in this view.
     */
    private var dataOffsetX = 0f
    private var dataOffsetY = 0f
    /**
     * Checked by the rotation loop on each step, so setting it ends the loop after its current 5
     * ms delay instead of cancelling the job.
     */
    private var rotationStopped = false
    private var rotateJob: Job? = null
    /**
     * Built in onMeasure; before that the arc paint gets no shader and draws in its plain colour.
     */
    private var sweepGradient: SweepGradient? = null

    /**
     * Fallback size for measure specs that are not EXACTLY; an EXACTLY pass overwrites it, so
     * later non-exact passes keep the last exact size.
     */
    private var defaultHeight = AppUtil.dipTopx(context, 200f).toFloat()
    private var defaultWidth = AppUtil.dipTopx(context, 350f).toFloat()
    private var radiusPadding = AppUtil.dipTopx(context, 10f).toFloat()
    /**
     * Width of each label tag, and the room each side strip must leave before labels are laid out
     * or drawn.
     */
    private var sideMargin = AppUtil.dipTopx(context, 40f)
    private var rectVerticalPadding = AppUtil.dipTopx(context, 15f)
    /**
     * Arm length of each corner bracket.
     */
    private var lineOffset = AppUtil.dipTopx(context, 20f)

    // 角度
    private var sweepAngle = 355.0
    /**
     * 270 is the top in Android's clockwise, 3-o'clock-zero angles; the 355-degree sweep leaves a
     * 5-degree gap, and the rotation loop advances startAngle.
     */
    private var startAngle = 270.0

    private var rotateEnabled = true
    /**
     * Transparent to white around the sweep gradient, so the ring fades from its trailing end to
     * its bright leading end.
     */
    private var gradientColors = intArrayOf(
            ColorCompat.getColor(context, android.R.color.transparent),
            ColorCompat.getColor(context, android.R.color.white)
    )

    private val mMatrix by lazy { Matrix() }

    private var arcPaint = Paint()
    private var roundRectPaint = Paint()
    private var linePaint = Paint()
    private var circlePaint = Paint()
    private var bracketPaint = Paint()
    private var textPaint = TextPaint()
    private var pointPaint = Paint()

    private var arcRect = RectF()
    private var textBounds = Rect()
    private var bracketPath = Path()
    private var linePath = Path()

    /**
     * Label entries; each one's list position fixes its row.
     */
    private var beans = arrayListOf<AiPalmistryBean>()
    /**
     * Palm-line groups, each a list of points drawn as dots and joined into one polyline.
     */
    private var pointBeans = arrayListOf<AiPalmistryPointBean>()

    /**
     * Receives (stage, percent) from startAnim on an IO thread, so any UI work inside it must be
     * posted to the main thread.
     */
    var progressCallback: (Int, Int) -> Unit = { _, _ -> }

    init {
        initPaints()
    }

    /**
     * Rotating the shader by startAngle around the center keeps the gradient's transparent start
     * on the arc start, so the fade travels with the ring. The dot sits at angle startAngle +
     * sweepAngle: initially 270 + 355 = 625, equal to 265, just counter-clockwise of the top. The
     * same paint switches to FILL for the dot, so the dot also takes the gradient colour at that
     * angle.
     */
    private fun drawProgressArc(canvas: Canvas) {
        mMatrix.setRotate(startAngle.toFloat(), width / 2.toDouble().toFloat(), height / 2.toDouble().toFloat())
        sweepGradient?.setLocalMatrix(mMatrix)
        arcPaint.shader = sweepGradient
        arcPaint.style = Paint.Style.STROKE
        arcRect.set(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius)
        canvas.drawArc(arcRect, startAngle.toFloat(), sweepAngle.toFloat(), false, arcPaint)
        arcPaint.style = Paint.Style.FILL
        val x: Float = (arcRect.left + arcRect.width() / 2 + radius * cos(Math.toRadians(sweepAngle + startAngle))).toFloat()
        val y: Float = (arcRect.top + arcRect.height() / 2 + radius * sin(Math.toRadians(sweepAngle + startAngle))).toFloat()
        canvas.drawCircle(x, y, AppUtil.dipTopx(context, 3f).toFloat(), arcPaint)
    }

    /**
     * Four L-shaped marks on the corners of the square that circumscribes the ring, each arm
     * lineOffset long; resetting the path before each corner keeps them separate strokes.
     */
    private fun drawBrackets(canvas: Canvas) {
        bracketPath.reset()
        bracketPath.moveTo(width / 2 - radius, height / 2 - radius + lineOffset)
        bracketPath.lineTo(width / 2 - radius, height / 2 - radius)
        bracketPath.lineTo(width / 2 - radius + lineOffset, height / 2 - radius)
        canvas.drawPath(bracketPath, bracketPaint)
        bracketPath.reset()
        bracketPath.moveTo(width / 2 + radius - lineOffset, height / 2 - radius)
        bracketPath.lineTo(width / 2 + radius, height / 2 - radius)
        bracketPath.lineTo(width / 2 + radius, height / 2 - radius + lineOffset)
        canvas.drawPath(bracketPath, bracketPaint)
        bracketPath.reset()
        bracketPath.moveTo(width / 2 - radius, height / 2 + radius - lineOffset)
        bracketPath.lineTo(width / 2 - radius, height / 2 + radius)
        bracketPath.lineTo(width / 2 - radius + lineOffset, height / 2 + radius)
        canvas.drawPath(bracketPath, bracketPaint)
        bracketPath.reset()
        bracketPath.moveTo(width / 2 + radius - lineOffset, height / 2 + radius)
        bracketPath.lineTo(width / 2 + radius, height / 2 + radius)
        bracketPath.lineTo(width / 2 + radius, height / 2 + radius - lineOffset)
        canvas.drawPath(bracketPath, bracketPaint)
    }

    /**
     * Dots appear one at a time as their own flags turn on, while a group's polyline is drawn only
     * once the group's flag is set, joining all its points in order whether or not each dot is
     * shown. The shared paint switches between FILL and STROKE, so each branch sets style and
     * width before drawing.
     */
    private fun drawPointLines(canvas: Canvas) {

        pointBeans.forEach { item ->
            item.bean.forEach {
                if (it.isDraw) {
                    pointPaint.style = Paint.Style.FILL
                    pointPaint.strokeWidth = AppUtil.dipTopx(context, 1f).toFloat()
                    canvas.drawCircle(it.point.x + (width - dataOffsetX) / 2, it.point.y + (height - dataOffsetY) / 2, AppUtil.dipTopx(context, 1f).toFloat(), pointPaint)
                }
            }

            if (item.isDraw) {
                linePath.reset()
                item.bean.forEachIndexed { index, point ->
                    if (index == 0) {
                        linePath.moveTo(point.point.x + (width - dataOffsetX) / 2, point.point.y + (height - dataOffsetY) / 2)
                    } else {
                        linePath.lineTo(point.point.x + (width - dataOffsetX) / 2, point.point.y + (height - dataOffsetY) / 2)
                    }
                }
                pointPaint.style = Paint.Style.STROKE
                pointPaint.strokeWidth = AppUtil.dipTopx(context, 2f).toFloat()
                canvas.drawPath(linePath, pointPaint)
            }
        }
    }


    /**
     * Draws nothing when width minus height is under two tag widths, the same test layoutBeans
     * uses before placing tags.
     */
    private fun drawBeans(canvas: Canvas) {

        itemHeight = height / beans.size
        if (width - height < sideMargin * 2) {
            return
        }
        if (beans.isNotEmpty()) {
            // Only the first label's text is measured, so every label uses that height for its
            // baseline.
            textPaint.getTextBounds(beans[0].text, 0, beans[0].text.length, textBounds)
        }
        beans.forEach {
            if (it.isDraw) {
                canvas.drawRoundRect(it.rectF, 40f, 40f, roundRectPaint)
                // Baseline is tag center plus half the measured text height (integer division)
                // minus 1 dp; center alignment comes from initPaints.
                canvas.drawText(it.text, it.rectF.centerX(), it.rectF.centerY() + textBounds.height() / 2 - AppUtil.dipTopx(context, 1f), textPaint)
                linePath.reset()
                // Elbow leader: horizontal from the tag's inner edge to centerPoint, then to the
                // hand point shifted into the centered data region.
                linePath.moveTo(it.startPoint.x, it.startPoint.y)
                linePath.lineTo(it.centerPoint.x, it.centerPoint.y)
                linePath.lineTo(it.endPoint.x + (width - dataOffsetX) / 2, it.endPoint.y + (height - dataOffsetY) / 2)
                linePaint.style = Paint.Style.STROKE
                canvas.drawPath(linePath, linePaint)
                // End marker is a 4 dp stroked ring then a 2 dp filled dot; the style left at FILL
                // is set back to STROKE before the next leader.
                canvas.drawCircle(it.endPoint.x + (width - dataOffsetX) / 2, it.endPoint.y + (height - dataOffsetY) / 2, AppUtil.dipTopx(context, 4f).toFloat(), linePaint)
                linePaint.style = Paint.Style.FILL
                canvas.drawCircle(it.endPoint.x + (width - dataOffsetX) / 2, it.endPoint.y + (height - dataOffsetY) / 2, AppUtil.dipTopx(context, 2f).toFloat(), linePaint)
            }
        }
    }

    /**
     * Runs once from init; the draw methods later change style and width on several of these
     * paints per call.
     */
    private fun initPaints() {
        arcPaint.color = context.resources.getColor(R.color.oms_mmc_white)
        arcPaint.isAntiAlias = true
        arcPaint.isDither = true
        arcPaint.style = Paint.Style.FILL
        arcPaint.strokeWidth = AppUtil.dipTopx(context, 2f).toFloat()

        circlePaint.color = context.resources.getColor(R.color.oms_mmc_white)
        circlePaint.isAntiAlias = true
        circlePaint.isDither = true
        circlePaint.style = Paint.Style.FILL
        circlePaint.strokeWidth = AppUtil.dipTopx(context, 1f).toFloat()

        // A 100 px horizontal gradient mirrored past its span, so tags wider than 100 px see the
        // colours reflect back.
        val shader = LinearGradient(0f, 0f, 100f, 0f,
                intArrayOf(Color.parseColor("#8843F1"), Color.parseColor("#4C17CB")), null, Shader.TileMode.MIRROR)

        linePaint.color = ColorCompat.getColor(context, android.R.color.white)
        linePaint.isAntiAlias = true
        // Alpha must follow the colour, because setting a colour also replaces the alpha.
        linePaint.alpha = 160
        linePaint.style = Paint.Style.STROKE
        linePaint.strokeWidth = AppUtil.dipTopx(context, 1f).toFloat()

        pointPaint.color = Color.parseColor("#FF6183")
        pointPaint.isAntiAlias = true
        pointPaint.style = Paint.Style.FILL
        pointPaint.strokeWidth = AppUtil.dipTopx(context, 1f).toFloat()

        roundRectPaint.color = ColorCompat.getColor(context, android.R.color.white)
        roundRectPaint.isAntiAlias = true
        // The shader takes over from the white colour for the tag fill.
        roundRectPaint.shader = shader

        textPaint.color = context.resources.getColor(R.color.colorWhite)
        textPaint.textSize = AppUtil.dipTopx(context, 10f).toFloat()
        textPaint.isAntiAlias = true
        textPaint.textAlign = Paint.Align.CENTER

        bracketPaint.color = context.resources.getColor(R.color.oms_mmc_white)
        bracketPaint.isAntiAlias = true
        bracketPaint.style = Paint.Style.STROKE
        bracketPaint.strokeWidth = AppUtil.dipTopx(context, 2f).toFloat()
    }

    /**
     * Rows split the content height evenly by list index across both sides; each tag is centered
     * in its strip, sideMargin wide and rectVerticalPadding tall. Example, 700x400 px content,
     * sideMargin 80: squareSize 400, horizontalOffset 150, so a left tag spans x 35..115 and a
     * right tag starts at 550 + 35 = 585; with 7 labels and padding 30, row 0 spans y about
     * 13.6..43.6.
     */
    private fun layoutBeans() {
        itemHeight = height / beans.size
        if (width - height < sideMargin * 2) {
            return
        }
        if (beans.isNotEmpty()) {
            textPaint.getTextBounds(beans[0].text, 0, beans[0].text.length, textBounds)
        }
        // 左侧离左边多少，右侧离右边多少，垂直平均
        beans.forEachIndexed { index, it ->
            if (it.isLeft) { // 左
                it.rectF = RectF((horizontalOffset - sideMargin) / 2f, index * itemHeight + (itemHeight - rectVerticalPadding) / 2f, (horizontalOffset + sideMargin) / 2f, index * itemHeight + (itemHeight + rectVerticalPadding) / 2f)
                it.startPoint.set(it.rectF.centerX() + sideMargin / 2, it.rectF.centerY())
            } else { // 右
                it.rectF = RectF((width + squareSize) / 2f + (horizontalOffset - sideMargin) / 2f, index * itemHeight + (itemHeight - rectVerticalPadding) / 2f, (width + squareSize) / 2f + (horizontalOffset + sideMargin) / 2f, index * itemHeight + (itemHeight + rectVerticalPadding) / 2f)
                it.startPoint.set(it.rectF.centerX() - sideMargin / 2, it.rectF.centerY())
            }
            // Reads dataOffsetX and endPoint, so the offsets must be stored before this runs, as
            // setPointData does.
            it.centerPoint = PointF(it.endPoint.x + (width - dataOffsetX) / 2, it.startPoint.y)
        }
    }

    /**
     * Reports three stages as (stage, percent): stage 0 in 500 ms steps 25, 50, 75, 100 and then
     * 100 again, stages 1 and 2 in steps 33, 66, 99 then 100, with 300 ms between stages, about
     * 5.6 s in all. Each call starts an independent run.
     */
    private fun startAnim() {
        scope.launch(Dispatchers.IO) {
            progressCallback(0, 0)
            for (i in 1..4) {
                delay(500)
                progressCallback(0, 25 * i)
            }
            progressCallback(0, 100)
            delay(300)
            progressCallback(1, 0)
            for (i in 1..3) {
                delay(500)
                progressCallback(1, 33 * i)
            }
            progressCallback(1, 100)
            delay(300)
            progressCallback(2, 0)
            for (i in 1..3) {
                delay(500)
                progressCallback(2, 33 * i)
            }
            progressCallback(2, 100)
        }
    }

    /**
     * Clearing the flag before launching lets a restart after stopRotate run. Each step adds 0.3
     * degrees then waits 5 ms, so one turn takes at least 6 s; the angle is set to 0 when it
     * equals 360.0.
     */
    private fun startRotate() {
        rotationStopped = false
        rotateJob?.cancel()
        rotateJob = scope.launch {
            while (!rotationStopped) {
                startAngle = if (startAngle == 360.0) {
                    0.0
                } else {
                    startAngle + 0.3
                }
                delay(5)
                postInvalidate()
            }
        }
    }

    /**
     * Rotation can resume from the current angle through start, setOpenRotate or a focus gain.
     */
    private fun stopRotate() {
        rotationStopped = true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the job's children ends rotation, progress and reveal coroutines; the scope
        // stays usable, so a view reattached later can start them again.
        job.cancelChildren()
    }

    /**
     * Paint order sets stacking: brackets, ring, labels with leaders, then palm lines on top.
     */
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        canvas?.run {
            drawBrackets(this)
        }
        canvas?.run {
            drawProgressArc(this)
        }
        canvas?.run {
            drawBeans(this)
        }
        canvas?.run {
            drawPointLines(this)
        }
    }

    /**
     * Takes EXACTLY sizes, otherwise the defaults, then derives content size, radius, square side,
     * strip width and gradient, and re-lays out labels since they depend on all of these. Example:
     * 700x400 content with radiusPadding 20 gives radius 180, squareSize 400, horizontalOffset
     * 150.
     */
    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            defaultWidth = MeasureSpec.getSize(widthMeasureSpec).toFloat()
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            defaultHeight = MeasureSpec.getSize(heightMeasureSpec).toFloat()
        }
        setMeasuredDimension(defaultWidth.toInt(), defaultHeight.toInt())
        width = defaultWidth - paddingStart - paddingEnd
        height = defaultHeight - paddingTop - paddingBottom
        radius = (min(width, height)) / 2 - radiusPadding
        squareSize = min(width, height)
        horizontalOffset = (width - squareSize) / 2
        sweepGradient = SweepGradient(width / 2, height / 2, gradientColors, null)

        layoutBeans()
    }

    /**
     * Rotation follows window focus only while rotateEnabled; with it off, focus changes leave the
     * loop as it is.
     */
    override fun onWindowFocusChanged(hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(hasWindowFocus)
        if (rotateEnabled) {
            if (hasWindowFocus) {
                startRotate()
            } else {
                stopRotate()
            }
        }
    }

    /**
     * Clears labels and lines and repaints; a running startDraw keeps iterating its own snapshot.
     */
    fun resetView() {
        beans.clear()
        pointBeans.clear()
        invalidate()
    }

    /**
     * The stored flag also governs later focus changes and start().
     */
    fun setOpenRotate(enable: Boolean) {
        rotateEnabled = enable
        if (enable) {
            // Each call replaces any running loop, so only one loop advances the angle.
            startRotate()
        } else {
            stopRotate()
        }
    }

    /**
     * offsetX and offsetY are the data region's size, not a shift. Positions are computed here,
     * but nothing repaints until an invalidate, such as those startDraw posts.
     */
    fun setPointData(offsetX: Float, offsetY: Float, dataList: List<AiPalmistryBean>) {
        dataOffsetX = offsetX
        dataOffsetY = offsetY
        beans.clear()
        beans.addAll(dataList)

        layoutBeans()
    }

    /**
     * Replaces the groups unless appendMode is set; no repaint happens, and lines stay hidden
     * until their flags are set, as startDraw does.
     */
    fun setPointLineData(dataList: List<AiPalmistryPointBean>, appendMode: Boolean = false) {
        if (!appendMode) {
            pointBeans.clear()
        }
        pointBeans.addAll(dataList)
    }

    /**
     * Turns a result scaled to viewWidth x viewHeight into seven labels and three palm lines, then
     * starts their reveal. Exceptions from absent or short coordinate lists are caught and
     * printed, so labels set before a failure remain; with no data nothing changes.
     */
    fun setRecognitionEffects(viewWidth: Int, viewHeight: Int, mBean: ReportResultNewBean) {
        mBean.data?.run {
            try {
                // 先根据手掌求出比例
                val unitWidth = if (hand.x.size < 2) {
                    0f
                } else {
                    hand.x[1].toInt() - hand.x[0].toInt().toFloat()
                }
                val unitHeight = if (hand.x.size < 2) {
                    0f
                } else {
                    hand.y[1].toInt() - hand.y[0].toInt().toFloat()
                }

                var handWidth = 0f
                var handHeight = 0f


                // Scale is chosen so the larger hand span fills the matching view side. Example: a
                // 400 x 600 unit hand in a 300 x 300 view: height is larger, so handHeight 300,
                // rate 0.5, handWidth 200, and below offsetX = (300 - 200) / 2 = 50.
                var rate = 0f
                // A zero span leaves rate and both hand sizes at 0, so points computed with rate 0
                // land on (viewWidth / 2, 0) after the offset below.
                if (unitWidth == 0f || unitHeight == 0f) {
                    rate = 0f
                } else {
                    if (unitWidth >= unitHeight) {
                        handWidth = viewWidth.toFloat()
                        rate = handWidth / unitWidth
                        handHeight = unitHeight * rate
                    } else {
                        handHeight = viewHeight.toFloat()
                        rate = handHeight / unitHeight
                        handWidth = unitWidth * rate
                    }
                }
                var offsetX = 0f
                var offsetY = 0f

                // Only the shorter hand side is centered; the other axis keeps offset 0.
                if (handHeight >= handWidth) {
                    offsetX = (viewWidth - handWidth) / 2
                } else {
                    offsetY = (viewHeight - handHeight) / 2
                }

                // List order fixes each label's row: four fingers, then three palm lines. The side
                // flag is passed as the data's isLeft for four entries and its negation for three.
                val points = arrayListOf<AiPalmistryBean>()
                // Finger labels point at the midpoint of each finger's first two coordinates, via
                // countCenterPoint.
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_finger_middle),
                        isLeft,
                        countCenterPoint(
                                fingers.middle.x,
                                fingers.middle.y,
                                offsetX,
                                offsetY,
                                rate
                        )
                ))
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_finger_ring),
                        !isLeft,
                        countCenterPoint(
                                fingers.ring.x,
                                fingers.ring.y,
                                offsetX,
                                offsetY,
                                rate
                        )
                ))
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_finger_index),
                        isLeft,
                        countCenterPoint(
                                fingers.index.x,
                                fingers.index.y,
                                offsetX,
                                offsetY,
                                rate
                        )
                ))
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_finger_tail),
                        !isLeft,
                        countCenterPoint(
                                fingers.little.x,
                                fingers.little.y,
                                offsetX, offsetY, rate
                        )
                ))
                // The wisdom line is labelled at its last point, the emotion and life lines below
                // at their first points.
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_viens_wisdom),
                        !isLeft,
                        PointF(offsetX + (lines.wl.x[lines.wl.x.size - 1].toInt() * rate), offsetY + (lines.wl.y[lines.wl.y.size - 1].toInt() * rate))
                ))
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_viens_emotion),
                        isLeft,
                        PointF(offsetX + (lines.al.x[0].toInt() * rate), offsetY + (lines.al.y[0].toInt() * rate))
                ))
                points.add(AiPalmistryBean(
                        context.getString(R.string.lj_ai_viens_life),
                        isLeft,
                        PointF(offsetX + (lines.ll.x[0].toInt() * rate), offsetY + (lines.ll.y[0].toInt() * rate))
                ))
                // Passing the view size as the data offsets centers the scaled region in this
                // view.
                setPointData(viewWidth.toFloat(), viewHeight.toFloat(), points)

                val pointLines = arrayListOf<AiPalmistryPointBean>()
                // Each line's full coordinate list becomes a dot sequence scaled like the labels;
                // unequal x and y lengths give an empty group.
                pointLines.add(AiPalmistryPointBean(countPoint(
                        lines.wl.x,
                        lines.wl.y,
                        offsetX,
                        offsetY,
                        rate
                )))
                pointLines.add(AiPalmistryPointBean(countPoint(
                        lines.al.x,
                        lines.al.y,
                        offsetX,
                        offsetY,
                        rate
                )))
                pointLines.add(AiPalmistryPointBean(countPoint(
                        lines.ll.x,
                        lines.ll.y,
                        offsetX,
                        offsetY,
                        rate
                )))
                setPointLineData(pointLines)
                startDraw()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Outside the null check, so progress is reported even when the result has no data.
        startAnim()
    }

    /**
     * Resumes rotation only if enabled; it neither reveals data nor reports progress.
     */
    fun start() {
        if (rotateEnabled) {
            startRotate()
        }
    }

    fun startDraw() {
        val drawBeans = beans.toList()
        val drawPointBeans = pointBeans.toList()
        scope.launch {
            drawBeans.forEach {
                delay(300)
                it.isDraw = true
                postInvalidate()
            }
            drawPointBeans.forEach {
                it.bean.forEach { it ->
                    delay(30)
                    it.isDraw = true
                    postInvalidate()
                }
            }
            drawPointBeans.forEach {
                delay(50)
                it.isDraw = true
                postInvalidate()
            }
        }
    }

    companion object {
        /**
         * Midpoint of the first two values per axis, with integer division before scaling: x [10,
         * 15] gives (15 - 10) / 2 + 10 = 12, then offsetX + 12 * rate. With fewer than two values
         * on either axis it returns (0, 0), ignoring the offsets.
         */
        fun countCenterPoint(listX: List<Int>, listY: List<Int>, offsetX: Float = 0f, offsetY: Float = 0f, rate: Float = 1f): PointF {
            if (listX.size < 2 || listY.size < 2) {
                return PointF()
            }
            return PointF(offsetX + ((listX[1] - listX[0]) / 2 + listX[0]) * rate, offsetY + ((listY[1] - listY[0]) / 2 + listY[0]) * rate)
        }

        fun countPoint(listX: List<Int>, listY: List<Int>, offsetX: Float = 0f, offsetY: Float = 0f, rate: Float = 1f): List<AiPalmistryPointChildBean> {
            val result = arrayListOf<AiPalmistryPointChildBean>()
            // Unequal lengths yield an empty list rather than a partial one.
            if (listX.size != listY.size) {
                return result
            }
            listX.forEachIndexed { index, _ ->
                result.add(AiPalmistryPointChildBean(PointF(offsetX + listX[index] * rate, offsetY + listY[index] * rate)))
            }
            return result
        }
    }
}
