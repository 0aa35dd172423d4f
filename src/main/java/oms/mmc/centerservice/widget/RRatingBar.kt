/*
 * Shows a rating by drawing the background drawable twice: once whole with the view's background
 * tint, then untinted and clipped to the rated fraction of the width. A tap or drag maps the touch
 * x to a level from 1 to maxRating.
 */
package oms.mmc.centerservice.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.min

class RRatingBar : AppCompatImageView {
    constructor(context:Context):this(context,null)


    constructor(context:Context, attrs: AttributeSet?):this(context,attrs,0)

    constructor(context:Context, attrs: AttributeSet?, defStyleAttr: Int):super(context,attrs,defStyleAttr)

    private var maxRating=5

    /**
     * Runs before init, so it keeps the tint from the layout before init clears the view's tint.
     */
    private val originalTintList=backgroundTintList
    /**
     * 当前进度
     */
    var rating=0
        set(value) {
            field=value
            postInvalidate()
        }

    init {
        isNestedScrollingEnabled=false
        backgroundTintList=null
    }

    private fun setRatingFromX(x:Float){
        // Splits the width into maxRating cells. With width 200 and 5 levels, x = 0 gives 1, x =
        // 100 gives 3, and any x of 160 or more gives 5 after the min; only the upper end is
        // clamped.
        val r=(maxRating*x/width).toInt()+1
        val res=min(r,maxRating)
        if(rating==res){
            return
        }
        rating=res
        postInvalidate()
    }

    override fun draw(canvas: Canvas) {
        backgroundTintList=originalTintList
        super.draw(canvas)
        canvas.save()
        // With rating 3 of 5 and width 200, the clip ends at paddingLeft + 120.
        canvas.clipRect(0F,0F,paddingLeft+rating.toFloat()/maxRating*width,height.toFloat())
        background.setTintList(null)
        background.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if(!isClickable){
            return false
        }
        when(event.action){
            MotionEvent.ACTION_CANCEL->{}
            else->
            {
                setRatingFromX(event.x)
            }
        }
        return true
    }


}
