/*
 * Draws a translucent white circle as wide as the view, then composites two full-size white-circle
 * bitmaps over it inside a save/restore pair. The first bitmap is drawn plainly through maskPaint,
 * and the second is shifted 100 px right and drawn with DST_OUT, so it cuts the earlier drawing
 * where the two overlap. Both bitmaps are rebuilt on every onDraw. maskPaint is shared by the mask
 * circle and both bitmap draws, so its transfer mode has to be cleared after use.
 */
package com.velviria.animation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

class MoodFace @JvmOverloads constructor(
    context: Context,
    attrs : AttributeSet? = null,
    defaultStyleAttr : Int = 0
) : View(context, attrs, defaultStyleAttr){

    //用来画上一层蒙版
    private val maskPaint = Paint()
    //默认画笔
    private val outlinePaint = Paint()

    init {
        // Paint colors and the software layer are set once here, before any draw uses them.
        initPaints()
    }

    private fun initPaints() {
        //设置蒙版的颜色
        maskPaint.color = Color.parseColor("#99ffffff")

        //画笔颜色为蓝色
        outlinePaint.color = Color.BLUE

        //标记为Software
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    /**
     * 创建bitmap2 作为基底
     */
    fun getCircleBitTwo(): Bitmap{
        // The bitmap matches the current view size, so the view must have a nonzero width and
        // height before drawing; createBitmap rejects zero dimensions.
        val bitmap2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas2 = Canvas(bitmap2)
        val b2paint = Paint()
        b2paint.color = Color.parseColor("#ffffff")
        //画圆
        canvas2.drawCircle((width/2).toFloat(), (height/2).toFloat(), (width/2).toFloat(), b2paint)
        return bitmap2
    }

    /**
     * 创建 bitmap
     */
    fun getCircleBitmap(): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        var canvas = Canvas(bitmap)
        val bpaint = Paint()
        bpaint.color = Color.WHITE
        canvas.drawCircle((width/2).toFloat(), (height/2).toFloat(), (width/2).toFloat(), bpaint)
        return bitmap
    }

    override fun onDraw(canvas: Canvas?) {

        //1.获取目标图像
        val bitmap2= getCircleBitTwo()

        //2.获取源图像
        val bitmap = getCircleBitmap()

        //绘制蒙版圆
        canvas!!.drawCircle((width/2).toFloat(), (height/2).toFloat(), (width/2).toFloat(),maskPaint)

        // 1.保存画布状态
        canvas.save()

        // 2.绘制目标图像
        canvas.drawBitmap(bitmap2, 0f, 0f, maskPaint)

        //3.设置Xfermode，并绘制原图像
        maskPaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
        // With DST_OUT, opaque source pixels erase what is already drawn. On a 400-wide view this
        // circle is centred at x=300, so the part of the earlier drawing from x=100 rightwards
        // that it covers is cut away.
        canvas.drawBitmap(bitmap, 100f, 0f, maskPaint)
        // This reset keeps the next onDraw's mask circle and first bitmap from being drawn in
        // DST_OUT mode.
        maskPaint.setXfermode(null)

        canvas.restore()
    }

}
