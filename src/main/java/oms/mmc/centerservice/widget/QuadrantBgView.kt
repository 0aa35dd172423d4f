/*
 * Draws four quadrant shapes around a central cross, each labelled with a digit from 1 to 4, and
 * highlights the one chosen through setChoosePosition. onMeasure settles a square size in
 * measuredWidth and measuredHeight. onDraw then calls computeGeometry to derive sliceSize and the
 * center point from that size. Next it builds each quadrant in the shared path and arcBounds,
 * fills it with fillPaint, and draws the digits with textPaint. Last it draws four short lines
 * with fillPaint switched to lineColor. Paint setup and the dp sizes happen only outside edit
 * mode, in whichever constructor runs.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class QuadrantBgView : View {

    /**
     * These hold the size chosen in onMeasure. computeGeometry reads only the width, so it depends
     * on onMeasure having made both sides equal.
     */
    private var measuredWidth = 0
    private var measuredHeight = 0

    /**
     * This is the radius of each quadrant's three-quarter circle; four slices plus three padding
     * gaps fill the content width.
     */
    private var sliceSize = 0f//每一项的大小
    private var centerX = 0f
    private var centerY = 0f
    var arcBounds = RectF()
    var textBounds = Rect()
    var path = Path()
    /**
     * This paint is shared by all four quadrants and the lines. Its color is reassigned before
     * every use in onDraw, and it still holds lineColor after a draw ends.
     */
    var fillPaint = Paint()
    var textPaint = Paint()

    //数字颜色
    var textColor: Int = Color.parseColor("#333333")

    //线的颜色
    var lineColor = Color.parseColor("#333333")

    //高亮颜色
    var highlightColor = Color.parseColor("#ffffff")

    //普通颜色
    var normalColor = Color.parseColor("#1A333333")


    /**
     * This value picks the highlighted quadrant: 1 is bottom-left, 2 bottom-right, 3 top-right and
     * 4 top-left. The default 1 highlights bottom-left, and any other value highlights none.
     */
    private var choosePosition = 1

        /**
         * This is the offset on both axes from a quadrant's inner corner to the center of its
         * digit, and also the radius of the small arc around that digit.
         */
        var labelOffset = 0f

        var textSize = 0f

        /**
         * This margin sits inside the view padding. It is also the gap between neighbouring
         * quadrants, with half of it on each side of centerX and centerY.
         */
        var padding = 0f

    var defaultWidth = 0
    var defaultHeight = 0

    /**
     * textPaint takes textColor only here, so a later change to textColor does not reach the
     * digits. normalColor and highlightColor are read on every draw. In edit mode every size stays
     * 0.
     */
    constructor(context: Context) : super(context) {
        if (!isInEditMode) {
            labelOffset = dp2pxExt(15f).toFloat()

            textSize = dp2pxExt(12f).toFloat()

            padding = dp2pxExt(10f).toFloat()

            defaultWidth = dp2pxExt(250f)
            defaultHeight = dp2pxExt(250f)
            fillPaint.isAntiAlias = true
            fillPaint.color = normalColor
            fillPaint.style = Paint.Style.FILL
            fillPaint.strokeWidth = dp2pxExt(1f).toFloat()
            textPaint.isAntiAlias = true
            textPaint.isFakeBoldText = false
            textPaint.color = textColor
            textPaint.textSize = textSize
        }
    }

    /**
     * Layout inflation uses this constructor, and its setup matches the one-argument constructor.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {

        if (!isInEditMode) {
            labelOffset = dp2pxExt(15f).toFloat()

            textSize = dp2pxExt(12f).toFloat()

            padding = dp2pxExt(10f).toFloat()

            defaultWidth = dp2pxExt(250f)
            defaultHeight = dp2pxExt(250f)
            fillPaint.isAntiAlias = true
            fillPaint.color = normalColor
            fillPaint.style = Paint.Style.FILL
            fillPaint.strokeWidth = dp2pxExt(1f).toFloat()
            textPaint.isAntiAlias = true
            textPaint.isFakeBoldText = false
            textPaint.color = textColor
            textPaint.textSize = textSize
        }
    }

    constructor(context: Context, attributeSet: AttributeSet, defaultInt: Int) : super(context, attributeSet, defaultInt) {
        if (!isInEditMode) {
            labelOffset = dp2pxExt(15f).toFloat()

            textSize = dp2pxExt(12f).toFloat()

            padding = dp2pxExt(10f).toFloat()

            defaultWidth = dp2pxExt(250f)
            defaultHeight = dp2pxExt(250f)

            fillPaint.isAntiAlias = true
            fillPaint.color = normalColor
            fillPaint.style = Paint.Style.FILL
            fillPaint.strokeWidth = dp2pxExt(1f).toFloat()
            textPaint.isAntiAlias = true
            textPaint.isFakeBoldText = false
            textPaint.color = textColor
            textPaint.textSize = textSize
        }
    }

    /**
     * The content width is split into four slices and three padding gaps (two outer, one middle).
     * For example, width 250 with no view padding and padding 10 gives sliceSize = (250 - 30) / 4
     * = 55 and centerX = 10 + 110 + 5 = 125. centerY reuses the same slice, so it only lands in
     * the middle when the view is square.
     */
    fun computeGeometry() {
        sliceSize = ((measuredWidth - paddingStart - paddingEnd - 2 * padding - padding) / 4f)
        centerX = paddingStart + padding + 2 * sliceSize + padding / 2f
        centerY = paddingTop + padding + 2 * sliceSize + padding / 2f
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let {
            // Geometry is recomputed on each draw, so it follows the latest measured size.
            computeGeometry()
            //左上角象限
            if (choosePosition == 4) {
                fillPaint.color = highlightColor
            } else {
                fillPaint.color = normalColor
            }
            path.reset()
            // Each quadrant sits padding/2 from the center on both axes. Its path is a line along
            // the inner edge, a three-quarter circle of radius sliceSize, a line along the other
            // inner edge, and a quarter arc of radius labelOffset at the inner corner. Because
            // forceMoveTo is true, each arcTo starts a new contour instead of joining the previous
            // point.
            path.moveTo(centerX - padding / 2f - labelOffset, centerY - padding / 2f)
            path.lineTo(centerX - padding / 2f - sliceSize, centerY - padding / 2f)
            arcBounds.set(centerX - padding / 2f - 2 * sliceSize, centerY - padding / 2f - 2 * sliceSize, centerX - padding / 2f, centerY - padding / 2f)
            // The arc starts at 90°, the bottom of the circle where the previous line ends, and
            // sweeps 270° clockwise through left and top to 0°. This leaves the quarter facing the
            // center open.
            path.arcTo(arcBounds, 90f, 270f, true)
            path.lineTo(centerX - padding / 2f, centerY - padding / 2f - labelOffset)
            // This circle of radius labelOffset is centered on the digit's position, so the corner
            // arc surrounds the label.
            arcBounds.set(centerX - padding / 2f - labelOffset * 2f, centerY - padding / 2f - labelOffset * 2f, centerX - padding / 2f, centerY - padding / 2f)
            path.arcTo(arcBounds, 0f, 90f, true)
            path.lineTo(centerX - padding / 2f - sliceSize, centerY - padding / 2f)
            path.close()
            it.drawPath(path, fillPaint)
            //右上角象限
            if (choosePosition == 3) {
                fillPaint.color = highlightColor
            } else {
                fillPaint.color = normalColor
            }
            path.reset()
            // This is the top-left shape mirrored horizontally. Its sweeps are negated so the arcs
            // turn counter-clockwise, and the open quarter still faces the center.
            path.moveTo(centerX + padding / 2f + labelOffset, centerY - padding / 2f)
            path.lineTo(centerX + padding / 2f + sliceSize, centerY - padding / 2f)
            arcBounds.set(centerX + padding / 2f, centerY - padding / 2f - 2 * sliceSize, centerX + padding / 2f + 2 * sliceSize, centerY - padding / 2f)
            path.arcTo(arcBounds, 90f, -270f, true)
            path.lineTo(centerX + padding / 2f, centerY - padding / 2f - labelOffset)
            arcBounds.set(centerX + padding / 2f, centerY - padding / 2f - 2 * labelOffset, centerX + padding / 2f + 2 * labelOffset, centerY - padding / 2f)
            path.arcTo(arcBounds, 180f, -90f, true)
            path.lineTo(centerX + padding / 2f + sliceSize, centerY - padding / 2f)
            path.close()
            it.drawPath(path, fillPaint)
            //左下角象限
            if (choosePosition == 1) {
                fillPaint.color = highlightColor
            } else {
                fillPaint.color = normalColor
            }
            path.reset()
            // This shape is mirrored vertically. The big arc starts at 270° (the circle's top),
            // and the small arc sits below the horizontal center line.
            path.moveTo(centerX - padding / 2f - labelOffset, centerY + padding / 2f)
            path.lineTo(centerX - padding / 2f - sliceSize, centerY + padding / 2f)
            arcBounds.set(centerX - padding / 2f - 2 * sliceSize, centerY + padding / 2f, centerX - padding / 2f, centerY + padding / 2f + 2 * sliceSize)
            path.arcTo(arcBounds, 270f, -270f, true)
            path.lineTo(centerX - padding / 2f, centerY + padding / 2f + labelOffset)
            arcBounds.set(centerX - padding / 2f - 2 * labelOffset, centerY + padding / 2f, centerX - padding / 2f, centerY + padding / 2f + 2 * labelOffset)
            path.arcTo(arcBounds, 0f, -90f, true)
            path.lineTo(centerX - padding / 2f - sliceSize, centerY + padding / 2f)
            path.close()
            it.drawPath(path, fillPaint)
            //右下角象限
            if (choosePosition == 2) {
                fillPaint.color = highlightColor
            } else {
                fillPaint.color = normalColor
            }
            path.reset()
            // This shape is mirrored on both axes, so its sweeps are positive again.
            path.moveTo(centerX + padding / 2f + labelOffset, centerY + padding / 2f)
            path.lineTo(centerX + padding / 2f + sliceSize, centerY + padding / 2f)
            arcBounds.set(centerX + padding / 2f, centerY + padding / 2f, centerX + padding / 2f + 2 * sliceSize, centerY + padding / 2f + 2 * sliceSize)
            path.arcTo(arcBounds, 270f, 270f, true)
            path.lineTo(centerX + padding / 2f, centerY + padding / 2f + labelOffset)
            arcBounds.set(centerX + padding / 2f, centerY + padding / 2f, centerX + padding / 2f + 2 * labelOffset, centerY + padding / 2f + 2 * labelOffset)
            path.arcTo(arcBounds, 180f, 90f, true)
            path.lineTo(centerX + padding / 2f + sliceSize, centerY + padding / 2f)
            path.close()
            it.drawPath(path, fillPaint)
            //绘制文字
            textPaint.getTextBounds("1", 0, 1, textBounds)
            it.drawText("1", centerX - padding / 2f - labelOffset - textBounds.width() / 2, centerY + padding / 2f + labelOffset + textBounds.height() / 2, textPaint)
            textPaint.getTextBounds("2", 0, 1, textBounds)
            it.drawText("2", centerX + padding / 2f + labelOffset - textBounds.width() / 2, centerY + padding / 2f + labelOffset + textBounds.height() / 2, textPaint)


            textPaint.getTextBounds("3", 0, 1, textBounds)
            it.drawText("3", centerX + padding / 2f + labelOffset - textBounds.width() / 2, centerY - padding / 2f - labelOffset + textBounds.height() / 2, textPaint)
            textPaint.getTextBounds("4", 0, 1, textBounds)
            it.drawText("4", centerX - padding / 2f - labelOffset - textBounds.width() / 2, centerY - padding / 2f - labelOffset + textBounds.height() / 2, textPaint)
            //水平线
            fillPaint.color = lineColor
            // The four lines run along the gaps between quadrants, in the order left, bottom,
            // right, top. Each is one slice long and covers the outer part of its arm, drawn with
            // fillPaint's 1dp stroke width.
            it.drawLine(paddingStart + padding, centerY, paddingStart + padding + sliceSize, centerY, fillPaint)
            //下方竖线
            it.drawLine(centerX, centerY + padding / 2f + sliceSize, centerX, centerY + padding / 2f + 2 * sliceSize, fillPaint)
            //绘制右边线
            it.drawLine(centerX + padding / 2f + sliceSize, centerY, centerX + padding / 2f + 2 * sliceSize, centerY, fillPaint)
            //竖线
            it.drawLine(centerX, paddingTop + padding, centerX, paddingTop + padding + sliceSize, fillPaint)

        }

    }

    /**
     * AT_MOST and UNSPECIFIED both take the 250dp defaults and ignore the offered size, while
     * EXACTLY uses the offered size. Both sides are then cut to the smaller one, so EXACTLY 300 by
     * 200 gives 200 by 200.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            var widthMode = MeasureSpec.getMode(widthMeasureSpec)
            when (widthMode) {
                MeasureSpec.AT_MOST -> {
                    measuredWidth = defaultWidth
                }
                MeasureSpec.UNSPECIFIED -> {
                    measuredWidth = defaultWidth
                }
                MeasureSpec.EXACTLY -> {
                    measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
                }
            }

            var heightMode = MeasureSpec.getMode(heightMeasureSpec)
            when (heightMode) {
                MeasureSpec.AT_MOST -> {
                    measuredHeight = defaultHeight
                }
                MeasureSpec.UNSPECIFIED -> {
                    measuredHeight = defaultHeight
                }
                MeasureSpec.EXACTLY -> {
                    measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
                }
            }
            if (measuredHeight > measuredWidth) {
                measuredHeight = measuredWidth
            } else {
                measuredWidth = measuredHeight
            }

            setMeasuredDimension(measuredWidth, measuredHeight)
        }

    }


    /**
     * This stores the quadrant to highlight and redraws. There is no range check, so a value
     * outside 1 to 4 leaves every quadrant in normalColor.
     */
    fun setChoosePosition(choosePosition: Int) {
        this.choosePosition = choosePosition
        invalidate()
    }

}
