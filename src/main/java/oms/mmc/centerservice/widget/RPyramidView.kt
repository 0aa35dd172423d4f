/*
 * Draws a triangle split into levelCount horizontal bands, one of which can be highlighted.
 * onMeasure fixes the size and allocates two off-screen bitmaps. draw paints a white full triangle
 * on the view canvas, then, inside a saved layer, paints the stacked band fills and cuts the
 * separator lines out of them with DST_OUT, so the white triangle underneath shows through as the
 * lines. chooseLevel only stores the index and invalidates; the geometry is rebuilt on every draw.
 */
package oms.mmc.centerservice.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt

class RPyramidView : View {
    constructor(context: Context) : super(context){
        if (!isInEditMode){
            defaultHeight = 250f.dp2pxExt()
            defaultWidth = 250f.dp2pxExt()
        }
        shapePaint.isAntiAlias=true
        maskPaint.isAntiAlias=true
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        if (!isInEditMode){
            defaultHeight = 250f.dp2pxExt()
            defaultWidth = 250f.dp2pxExt()
        }
        shapePaint.isAntiAlias=true
        maskPaint.isAntiAlias=true
    }


    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        if (!isInEditMode){
            defaultHeight = 250f.dp2pxExt()
            defaultWidth = 250f.dp2pxExt()
        }
        shapePaint.isAntiAlias=true
        maskPaint.isAntiAlias=true
    }

    /**
     * Size chosen in onMeasure; all drawing coordinates are computed from these two fields.
     */
    private var width : Int = 0
    private var height : Int = 0

    /**
     * Zero-based band index counted from the bottom; a value outside 0 until levelCount highlights
     * nothing.
     */
    private var selectedLevel=0

    private var fillBitmap:Bitmap ?=null

    private var gridBitmap:Bitmap ?=null

    //未选中颜色
    private val fillColor = Color.parseColor("#FDF7ED")

    // 选中颜色
    private val selectedColor = Color.parseColor("#FFE4B7")
    // 边线颜色
    private val pyramidColor = Color.parseColor("#FFFFFF")

    private var levelCount = 5

    private var fillCanvas= Canvas()

    private var gridCanvas = Canvas()


    private val path = Path()

    /**
     * 核心目的是为了 遮罩效果
     * 两个paint 应该不会冲突
     */
    private val shapePaint = Paint()
    private val maskPaint = Paint()


    private var saveLayerId:Int?=0

    private var rect = RectF()


    /**
     * 选择层级
     */
    fun chooseLevel(level:Int){
        // Callers count from 1: with five levels chooseLevel(1) highlights the bottom band and
        // chooseLevel(5) the top one.
        this.selectedLevel = level - 1
        invalidate()
    }

    /**
     * All triangles share the apex, and triangle i has its base raised by i/levelCount of the
     * height. They are drawn largest first and each covers the top of the one before, so triangle
     * i stays visible only as the band between its base and the next. With height 500 and five
     * levels the bases fall at y 500, 400, 300, 200 and 100, and i = 0 shows as the band from 400
     * to 500.
     */
    private fun drawLevelFills() {
        fillBitmap?.eraseColor(0)
        for (i in 0 until levelCount) {
            shapePaint.color = if (i == selectedLevel) selectedColor else fillColor
            shapePaint.style = Paint.Style.FILL_AND_STROKE
            shapePaint.strokeWidth = 0f
            path.reset()
            path.moveTo(width / 2f, 0f) //top point
            // height * i / levelCount uses integer division, so band edges land on whole pixels
            // while the x offsets stay fractional.
            path.lineTo(0f + width / 2f * i / levelCount, (height - height * i / levelCount).toFloat()) //left point
            path.lineTo(width - width / 2f * i / levelCount, (height - height * i / levelCount).toFloat()) //right point
            path.close()
            fillCanvas.drawPath(path,shapePaint)
        }
    }

    /**
     *  绘制各层之间的分隔线
     */
    private fun drawGridLines() {
        gridBitmap?.eraseColor(0)//先清屏 再画
        shapePaint.setColor(pyramidColor)
        shapePaint.style=Paint.Style.STROKE
        shapePaint.setStrokeWidth(2f.dp2pxExt().toFloat())
        for (i in 0 until levelCount) {
            if (i > 0) {
                // Lines sit only on the inner boundaries, at the same y as the fill bases, and run
                // 2dp past both slanted edges so the cut leaves no fill beyond them.
                gridCanvas.drawLine(
                    0f + width / 2f * i / levelCount-2f.dp2pxExt() ,
                    (height - height * i / levelCount).toFloat()  ,
                    width - width / 2f * i / levelCount+2f.dp2pxExt(),
                    (height - height * i / levelCount).toFloat(),
                    shapePaint)
            }
        }

    }

    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (isInEditMode) return

        //绘制 金字塔轮廓
        shapePaint.color = pyramidColor
        shapePaint.style = Paint.Style.FILL_AND_STROKE
        shapePaint.strokeWidth = 0f
        path.reset()
        path.moveTo(width / 2f, 0f) //top point
        path.lineTo(0f, height.toFloat()) //left point
        path.lineTo(width.toFloat(), height.toFloat()) //right point
        path.close()
        canvas?.drawPath(path,shapePaint)



        // The layer is opened while maskPaint has no xfermode. Because the layer starts
        // transparent, the DST_OUT pass below erases fill pixels only, and restoring the layer
        // lays the cut fills over the white triangle, which shows through the gaps.
        saveLayerId = canvas?.saveLayer(rect,maskPaint)

        //选中后 填充的 颜色

        drawLevelFills()

        fillBitmap?.let {
            canvas?.drawBitmap(it,0f,0f,maskPaint)
        }



        /**
         * 核心目的是 颜色填充 去相交处 剩下的就是 各自的区域了
         */
        maskPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)

        drawGridLines()

        gridBitmap?.let {
            canvas?.drawBitmap(it,0f,0f,maskPaint)
        }

        /**
         * 清除遮罩效果
         */
        maskPaint.xfermode = null

        // The xfermode was cleared first because the next draw opens its layer and paints the
        // fills with this same paint.
        saveLayerId?.let {
            canvas?.restoreToCount(it)
        }

    }



    private var defaultWidth : Int = 0
    private var defaultHeight : Int = 0

    @SuppressLint("DrawAllocation")
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isInEditMode){
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        // AT_MOST is handled like UNSPECIFIED here: the 250dp default is used even when it exceeds
        // the parent's limit.
        when(MeasureSpec.getMode(widthMeasureSpec)){
            MeasureSpec.UNSPECIFIED -> width = defaultWidth
            MeasureSpec.AT_MOST -> width = defaultWidth
            MeasureSpec.EXACTLY -> width = MeasureSpec.getSize(widthMeasureSpec)
        }
        when(MeasureSpec.getMode(heightMeasureSpec)){
            MeasureSpec.UNSPECIFIED -> height = defaultHeight
            MeasureSpec.AT_MOST -> height = defaultHeight
            MeasureSpec.EXACTLY -> height = MeasureSpec.getSize(heightMeasureSpec)
        }
        setMeasuredDimension(width,height)
        rect.set(0f,0f,width.toFloat(),height.toFloat())

        // New bitmaps are allocated on every measure pass with a non-zero size, since a zero
        // width or height makes createBitmap throw.
        if (width > 0 && height > 0) {
            // ARGB_8888 keeps an alpha channel, which the DST_OUT pass relies on to know where the
            // grid lines are.
            fillBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            fillCanvas.setBitmap(fillBitmap)
            gridBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            gridCanvas.setBitmap(gridBitmap)
        }

    }
}
