/*
 * Renders a text view whose compound drawables can take fixed pixel sizes from XML and be offset
 * toward the text, or whose left or right drawable and text are centred together as one block.
 * Attributes are read once in the constructor. onSizeChanged then sizes each drawable through
 * setDrawableBounds and reapplies them with setCompoundDrawables, which uses those bounds as they
 * are. When either centring flag is on, that step is skipped and onDraw translates the canvas
 * before normal drawing instead.
 */
package oms.mmc.lib_im.widget

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import oms.mmc.lib_im.R

open class AlignTextView:AppCompatTextView {
    /**
     * Either flag turns on draw-time centring in onDraw and makes onSizeChanged skip all custom
     * sizing.
     */
    var leftCentered = false
    var rightCentered = false

    /**
     * Widths and heights are in pixels for each side, and 0 makes setDrawableBounds fall back to
     * the drawable's intrinsic size.
     */
    var leftWidth = 0
    var topWidth = 0
    var rightWidth = 0
    var bottomWidth = 0

    var leftHeight = 0
    var topHeight = 0
    var rightHeight = 0
    var bottomHeight = 0

    /**
     * When true, setDrawableBounds keeps top, left and right drawables at offset 0 instead of
     * shifting them.
     */
    var alignCenter = false

    /**
     * Stored only when neither centring flag is set; viewWidth drives the top drawable's
     * horizontal offset.
     */
    var viewWidth = 0
    var viewHeight = 0

    constructor(context: Context):this(context,null)
    constructor(context: Context, attrs: AttributeSet?):this(context,attrs,0)
    constructor(context: Context,attrs: AttributeSet?,defStyleAttr:Int) :super(context, attrs, defStyleAttr){
        readAttributes(context, attrs, defStyleAttr)
    }
    fun readAttributes(context: Context,attrs: AttributeSet?,defStyleAttr:Int){
        // Unset attributes keep the defaults false and 0, and the TypedArray is recycled after
        // every value is copied.
        val a: TypedArray =context.obtainStyledAttributes(attrs,R.styleable.AlignTextView)
        leftCentered = a.getBoolean(R.styleable.AlignTextView_drawableLeftCenter,false)
        rightCentered = a.getBoolean(R.styleable.AlignTextView_drawableRightCenter,false)

        leftWidth = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableLeftWidth,0)
        topWidth = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableTopWidth,0)
        rightWidth = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableRightWidth,0)
        bottomWidth = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableBottomWidth,0)

        leftHeight = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableLeftHeight,0)
        topHeight = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableTopHeight,0)
        rightHeight = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableRightHeight,0)
        bottomHeight = a.getDimensionPixelSize(R.styleable.AlignTextView_drawableBottomHeight,0)

        alignCenter = a.getBoolean(R.styleable.AlignTextView_isAliganCenter,false)

        a.recycle()
    }

    // type is the compound drawable index: 0 = left, 1 = top, 2 = right, 3 = bottom
    fun setDrawableBounds(drawable: Drawable, type: Int, width: Int, height:Int) {
        val dw = if (width == 0) drawable.intrinsicWidth else width
        val dh = if (height == 0) drawable.intrinsicHeight else height
        when(type){
            1-> {
                // Shifts left by half the view width minus half the drawable; with viewWidth 300
                // and dw 40, left = -150 + 20 = -130 and right = -90.
                val left = if(alignCenter) 0 else -viewWidth / 2 + dw / 2
                val right = left + dw
                val top = 0
                val bottom = top + dh
                drawable.setBounds(left, top, right, bottom)
            }
            0, 2->{
                val left = 0
                val right = left + dw
                // Raises the side drawable by half the text block minus half a line; with 3 lines
                // of 20 px, top = -30 + 10 = -20.
                val top = if(alignCenter) 0 else -(getLineCount() * getLineHeight()) / 2 + getLineHeight() / 2
                val bottom = top + dh
                drawable.setBounds(left, top, right, bottom)
            }
            else->{
                val left = 0
                val right = left + dw
                val top = 0
                val bottom = top + dh
                drawable.setBounds(left, top, right, bottom)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        val drawable: Drawable? = getCompoundDrawables()[0]
        if (null != drawable) {
            if(leftCentered){
                // Block width uses the intrinsic width, not leftWidth; with width 300, text 100,
                // icon 24 and padding 8, the block is 132 and the canvas moves right by 84.
                val textWidth = paint.measureText(text.toString()) + drawable.intrinsicWidth + compoundDrawablePadding
                val bodyWidth = width
                canvas.translate((bodyWidth - textWidth) / 2, 0f)
            }
        }
        val right: Drawable? = getCompoundDrawables()[2]
        if (null != right) {
            if (rightCentered){
                val textWidth = paint.measureText(text.toString()) + right.intrinsicWidth + compoundDrawablePadding
                val wWidth = width
                // Moves the right drawable next to the text end so the two form one block.
                val gap = (wWidth - compoundPaddingLeft - compoundPaddingRight - paint.measureText(text.toString())).toInt()
                // Bounds are rewritten on every draw, keeping the current top and bottom.
                right.setBounds(-gap, right.bounds.top, -gap + right.intrinsicWidth, right.bounds.bottom)
                canvas.translate((wWidth - textWidth) / 2, 0f)
            }
        }
        // Translations must come before super.onDraw to shift text and drawables; with both flags
        // active they add up.
        super.onDraw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With centring on, viewWidth and viewHeight stay 0 and drawables keep their existing
        // bounds.
        if(leftCentered || rightCentered){return}
        viewWidth = w
        viewHeight = h

        val drawables:Array<Drawable?> = getCompoundDrawables()
        val leftDrawable: Drawable? = drawables[0]
        val topDrawable: Drawable? = drawables[1]
        val rightDrawable: Drawable? = drawables[2]
        val bottomDrawable: Drawable? = drawables[3]

        if (null != leftDrawable) {
            setDrawableBounds(leftDrawable,0,leftWidth,leftHeight)
        }
        if (null != topDrawable) {
            setDrawableBounds(topDrawable,1,topWidth,topHeight)
        }
        if (null != rightDrawable) {
            setDrawableBounds(rightDrawable,2,rightWidth,rightHeight)
        }
        if (null != bottomDrawable) {
            setDrawableBounds(bottomDrawable,3,bottomWidth,bottomHeight)
        }
        setCompoundDrawables(leftDrawable, topDrawable, rightDrawable, bottomDrawable)
    }
}
