package oms.mmc.fastlist.view

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * FastListView's top bar: back icon (finishes the hosting activity), a left container, the title
 * and a right container.
 */
class TopBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val vBack = ImageView(context)
    private val vLeftContainer = LinearLayout(context)
    private val vTitle = TextView(context)
    private val vRightContainer = LinearLayout(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val size = (44 * resources.displayMetrics.density).toInt()
        vBack.setImageResource(if (gBackResId != 0) gBackResId else android.R.drawable.ic_media_previous)
        vBack.setOnClickListener { (context as? Activity)?.finish() }
        addView(vBack, LayoutParams(size, size))
        addView(vLeftContainer, LayoutParams(LayoutParams.WRAP_CONTENT, size))
        vTitle.gravity = Gravity.CENTER
        vTitle.setSingleLine()
        addView(vTitle, LayoutParams(0, size, 1f))
        addView(vRightContainer, LayoutParams(LayoutParams.WRAP_CONTENT, size))
    }

    fun setTitle(title: String) {
        vTitle.text = title
    }

    fun setTitleColor(color: Int) {
        vTitle.setTextColor(color)
    }

    /** Size in px. */
    fun setTitleSize(size: Float) {
        vTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, size)
    }

    fun setTitleBold() {
        vTitle.typeface = Typeface.DEFAULT_BOLD
    }

    /** View.VISIBLE, INVISIBLE or GONE. */
    fun setBackIconVisibility(visibility: Int) {
        vBack.visibility = visibility
    }

    fun addLeftContainerItem(items: List<View>) {
        items.forEach { vLeftContainer.addView(it) }
    }

    fun addRightContainerItem(items: List<View>) {
        items.forEach { vRightContainer.addView(it) }
    }

    companion object {
        /** The back icon of the top bars created from now on (a screen may set its own); 0 keeps the default. */
        @JvmStatic
        var gBackResId: Int = 0
    }
}
