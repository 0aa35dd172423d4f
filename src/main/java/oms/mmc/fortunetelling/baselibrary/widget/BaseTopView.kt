/*
 * Builds a reusable top bar: a status-bar spacer, a title row with a start button, two end slots
 * and a bottom line, all inside one inflated layout held by this FrameLayout. The private
 * constructor reads XML attributes into private fields. updateViews then copies every field onto
 * the child views and sizes the bar to the title height plus the status height. Most public
 * setters store one value and, unless update is false, rerun updateViews, so several changes can
 * be batched by passing false to all but the last. Clicks go to a TopViewListener that is looked
 * up at click time, so it can be set at any point.
 */
package oms.mmc.fortunetelling.baselibrary.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.px2dpExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt

class BaseTopView : FrameLayout {

    /**
     * Holds the inflated layout; it is null only until inflation in the constructor, which is why
     * every access uses safe calls.
     */
    private var rootView: View? = null

    private var title: String = ""
    private var endOneText: String = ""
    /**
     * No XML attribute sets this; only setTitleAlpha changes it, and updateViews reapplies it to
     * the title.
     */
    private var titleAlpha: Float = 1f

    /**
     * StatusHeight 状态栏高度
     */
    private var statusHeight: Int = 0

    /**
     * StatusColor 状态栏颜色
     */
    private var statusColor: Int = 0

    /**
     * titleHeight view除去状态栏高度
     */
    private var titleHeight: Int = 0

    /**
     * StartIcon 左边icon
     */
    private var startIcon: Drawable? = null

    /**
     * A value of 0 makes updateViews skip tinting; any other color is applied as a single-color
     * tint list.
     */
    @ColorInt
    private var startIconTint: Int = 0

    /**
     * Fills the background image that spans both the status area and the title row.
     */
    private var topViewBg: Drawable? = null
    /**
     * Applied only while the first end slot is in text mode, that is, while endOneIcon is null.
     */
    private var endOneTextBg: Drawable? = null

    private var titleBold: Boolean = false
    /**
     * When false, the whole start click area is hidden, not just its icon.
     */
    private var startShow: Boolean = false
    /**
     * While this is null, tapping the start area finishes the host Activity instead.
     */
    private var listener: TopViewListener? = null


    /**
     * Stored in pixels and converted back before it is given to the TextView, as is
     * endOneTextSize.
     */
    private var titleSize: Int = 0 // Dimension


    private var titleColor: Int = 0 //Color


    private var bottomLineColor: Int = 0 //Color

    private var endOneIcon: Drawable? = null
    private var endOneTextSize: Int = 0
    private var endOneTextColor: Int = 0
    private var endTwoIcon: Drawable? = null

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0, 0)

    /**
     * In edit mode (layout preview), attribute reading and updateViews are skipped, so every field
     * keeps its default and the preview shows the inflated layout as it is.
     */
    private constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attributeSet, defStyleAttr) {
        if (!isInEditMode) {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.BaseTopView, defStyleAttr, defStyleRes)
            titleHeight = typedArray.getDimension(R.styleable.BaseTopView_TopTitleHeight, 50f.dp2pxExt().toFloat()).toInt()
            // A negative value here means "use the system status bar height" wherever the height
            // is computed; the default 0 means no spacer.
            statusHeight = typedArray.getDimension(R.styleable.BaseTopView_TopStatusHeight, 0f).toInt()
            statusColor = typedArray.getColor(R.styleable.BaseTopView_TopStatusColor, Color.TRANSPARENT)
            startIcon = typedArray.getDrawable(R.styleable.BaseTopView_StartIconImg)
                ?: getDrawableForResExt(R.drawable.lj_icon_back_black)
            startIconTint = typedArray.getColor(R.styleable.BaseTopView_StartIconImgTint, 0)
            topViewBg = typedArray.getDrawable(R.styleable.BaseTopView_TopViewBg)
                ?: getDrawableForResExt(R.color.lj_base_top_view_bg_color)
            endOneTextBg = typedArray.getDrawable(R.styleable.BaseTopView_EndOneTextBg)
                ?: getDrawableForResExt(R.color.transparent)
            // A missing title attribute falls back to a string resource rather than leaving the
            // title empty.
            title = typedArray.getString(R.styleable.BaseTopView_TopTitle) ?: getStringForResExt(R.string.dramevex_app_name)
            titleBold = typedArray.getBoolean(R.styleable.BaseTopView_TopTitleBold, false)
            startShow = typedArray.getBoolean(R.styleable.BaseTopView_TopStartShow, true)
            titleSize = typedArray.getDimension(R.styleable.BaseTopView_TopTitleSize, 18f.dp2pxExt().toFloat()).toInt()
            titleColor = typedArray.getColor(R.styleable.BaseTopView_TopTitleColor, getColorForResExt(R.color.lj_base_top_view_title_color))
            bottomLineColor = typedArray.getColor(R.styleable.BaseTopView_TopBottomLineColor, getColorForResExt(R.color.translucent))

            endOneIcon = typedArray.getDrawable(R.styleable.BaseTopView_EndOneIconImg)
            endOneText = typedArray.getString(R.styleable.BaseTopView_EndOneText) ?: ""
            endOneTextSize = typedArray.getDimension(R.styleable.BaseTopView_EndOneTextSize, 14f.dp2pxExt().toFloat()).toInt()
            endOneTextColor = typedArray.getColor(R.styleable.BaseTopView_EndOneTextColor, getColorForResExt(R.color.lj_base_top_view_title_color))
            endTwoIcon = typedArray.getDrawable(R.styleable.BaseTopView_EndTwoIconImg)
            // Recycling must follow the last read, because the TypedArray cannot be used after it.
            typedArray.recycle()
        }
        // Inflated with no parent, so the layout has no layout params of its own; the next block
        // assigns them before addView.
        rootView = LayoutInflater.from(context).inflate(R.layout.lj_base_layout_top_view, null)
        if (!isInEditMode) {
            // Example: the default 50dp title with statusHeight -1, on a device reporting a 24dp
            // status bar, gives 74dp; with statusHeight 0 it stays 50dp.
            val totalHeight = titleHeight + if (statusHeight < 0) statusBarHeight else statusHeight
            rootView?.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight)
            // 更新视图
            updateViews()
        }
        addView(rootView)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : this(
        context,
        attributeSet,
        defStyleAttr,
        0
    )


    /**
     * Looks up the platform dimension "status_bar_height", caps it at 40dp, and uses 30dp when the
     * lookup fails or yields 0; a reported 48dp becomes 40dp.
     */
    private val statusBarHeight: Int
        get() {
            var result = 0
            try {
                val resourceId: Int = context.resources.getIdentifier(
                    "status_bar_height",
                    "dimen", "android"
                )
                if (resourceId > 0) {
                    result = context.resources.getDimensionPixelSize(resourceId)
                }
                val maxHeight = 40f.dp2pxExt()
                if (result > maxHeight) {
                    result = maxHeight
                }
            } catch (e: Exception) {
                // The exception is only logged; the zero check below then supplies the fallback
                // height.
                e.printStackTrace()
            }
            if (result == 0) {
                result = 30f.dp2pxExt()
            }
            return result
        }

    /**
     * Reapplies every field whichever one changed, including click listeners and the root's layout
     * params, so repeated calls just overwrite the same state.
     */
    private fun updateViews() {
        rootView?.let {

            // The background image covers the full height, while the title row gets only
            // titleHeight and the spacer gets only the status part.
            it.findViewById<ImageView>(R.id.vBaseTopIvBg)?.layoutParams?.height = titleHeight + (if (statusHeight < 0) statusBarHeight else statusHeight)
            it.findViewById<ViewGroup>(R.id.vBaseTopFlParent)?.layoutParams?.height = titleHeight
            it.findViewById<View>(R.id.vBaseTopViewStatus)?.layoutParams?.height =
                if (statusHeight < 0) statusBarHeight else statusHeight
            it.findViewById<View>(R.id.vBaseTopViewStatus)?.setBackgroundColor(statusColor)
            it.findViewById<ImageView>(R.id.vBaseTopIvBg).setImageDrawable(topViewBg)
            it.findViewById<ImageView>(R.id.vBaseTopIvStart)?.apply {
                setImageDrawable(startIcon)
                if (startIconTint != 0) {
                    imageTintList = ColorStateList.valueOf(startIconTint)
                }
            }
            // An icon takes precedence over text in the first end slot; in icon mode the text view
            // is hidden and its text and background are left as they were.
            if (endOneIcon != null) {

                it.findViewById<ImageView>(R.id.vBaseTopIvEndOne)?.visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.visibility = View.GONE
                it.findViewById<ImageView>(R.id.vBaseTopIvEndOne)?.setImageDrawable(endOneIcon)
            } else {
                it.findViewById<ImageView>(R.id.vBaseTopIvEndOne)?.visibility = View.GONE
                // In text mode the text view is shown only when the text is non-empty.
                it.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.visibility = if (endOneText.isEmpty()) View.GONE else View.VISIBLE
                it.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.text = endOneText
                it.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.background = endOneTextBg
            }

            // Color and size are set on the text view in both modes, even while it is hidden.
            it.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.setTextColor(endOneTextColor)
            // TextView.textSize takes scaled-pixel units, so the stored pixel size is converted
            // back with px2dpExt; the 14dp default returns to about 14.
            it.findViewById<TextView>(R.id.vBaseTopTvEndOne)?.textSize = endOneTextSize.toFloat().px2dpExt().toFloat()
            // 设置标题
            it.findViewById<TextView>(R.id.vBaseTopTvTitle)?.alpha = titleAlpha
            // 设置标题字体大小
            it.findViewById<TextView>(R.id.vBaseTopTvTitle)?.textSize = titleSize.toFloat().px2dpExt().toFloat()
            it.findViewById<TextView>(R.id.vBaseTopTvTitle)?.text = title

            it.findViewById<TextView>(R.id.vBaseTopTvTitle)?.setTextColor(titleColor)
            if (titleBold) { // 设置是否加粗
                it.findViewById<TextView>(R.id.vBaseTopTvTitle)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                it.findViewById<TextView>(R.id.vBaseTopTvTitle)?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
            // A null endTwoIcon clears the image, but the second end slot's click area keeps its
            // listener.
            it.findViewById<ImageView>(R.id.vBaseTopIvEndTwo)?.setImageDrawable(endTwoIcon)
            // 左边点击监听
            it.findViewById<View>(R.id.vBaseTopFlStart)?.setOnClickListener { _ ->
                listener?.onClickStartPosition() ?: run {
                    (it.context as? Activity)?.finish()
                }
            }
            // With no listener set, taps on the end slots do nothing.
            it.findViewById<View>(R.id.vBaseTopFlEndOne)?.setOnClickListener {
                listener?.onClickEndOnePosition()
            }
            it.findViewById<View>(R.id.vBaseTopFlEndTwo)?.setOnClickListener {
                listener?.onClickEndTwoPosition()
            }
            if (startShow) {
                it.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.VISIBLE
            } else {
                it.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.GONE
            }
            it.findViewById<View>(R.id.vBaseTopViewBottomLine)?.setBackgroundColor(bottomLineColor)

            // Recomputed here so that a later setStatusHeight also resizes the whole bar, not only
            // the spacer.
            val totalHeight = titleHeight + if (statusHeight < 0) statusBarHeight else statusHeight
            it.layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                totalHeight
            )
        }

    }

    /**
     * A negative value selects the system status bar height, capped and defaulted as in
     * statusBarHeight.
     */
    fun setStatusHeight(statusHeight: Int, update: Boolean = true) {
        this.statusHeight = statusHeight
        if (update) updateViews()
    }

    fun setStartIvRes(imgDrawable: Drawable, update: Boolean = true) {
        this.startIcon = imgDrawable
        if (update) updateViews()
    }

    fun setStartIvTintColor(@ColorInt color: Int, update: Boolean = true) {
        this.startIconTint = color
        if (update) updateViews()
    }

    fun setTitle(title: String, update: Boolean = true) {
        this.title = title
        if (update) updateViews()
    }

    fun setTitleColor(@ColorInt color: Int, update: Boolean = true) {
        this.titleColor = color
        if (update) updateViews()
    }

    /**
     * With update true, only the title's alpha is touched instead of running a full updateViews;
     * with false, the value waits for the next updateViews.
     */
    fun setTitleAlpha(alpha: Float, update: Boolean = true) {
        this.titleAlpha = alpha
        if (update) rootView?.findViewById<TextView>(R.id.vBaseTopTvTitle)?.alpha = this.titleAlpha
    }

    /**
     * Passing null switches the first end slot back to text mode on the next update.
     */
    fun setEndOneIvRes(resId: Drawable?, update: Boolean = true) {
        this.endOneIcon = resId
        if (update) updateViews()
    }

    fun setEndOneTitleColor(@ColorInt textColor: Int, update: Boolean = true) {
        this.endOneTextColor = textColor
        if (update) updateViews()
    }

    fun setEndOneTv(msg: String, update: Boolean = true) {
        this.endOneText = msg
        if (update) updateViews()
    }

    fun setEndOneTvBg(imgDrawable: Drawable, update: Boolean = true) {
        this.endOneTextBg = imgDrawable
        if (update) updateViews()
    }

    fun setEndTwoIvRes(imgDrawable: Drawable, update: Boolean = true) {
        this.endTwoIcon = imgDrawable
        if (update) updateViews()
    }


    fun setTopViewBg(imgDrawable: Drawable, update: Boolean = true) {
        this.topViewBg = imgDrawable
        if (update) updateViews()
    }

    /**
     * Takes no update flag: it toggles the start area directly and stores the flag, so later
     * updateViews calls keep the same visibility.
     */
    fun setShowStartIv(show: Boolean) {
        startShow = show
        if (show) rootView?.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.VISIBLE
        else rootView?.findViewById<ViewGroup>(R.id.vBaseTopFlStart)?.visibility = View.GONE
    }

    /**
     * Nothing is reapplied here, because the click handlers read the listener field only when a
     * tap happens.
     */
    fun setTopViewListener(listener: TopViewListener) {
        this.listener = listener
    }

    /**
     * Hides the whole bar, status spacer included; GONE also frees its space in the parent layout.
     */
    fun setShowTopView(isShow: Boolean) {
        visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Title visibility is not kept in a field and updateViews never touches it, so this setting
     * survives later updates; if the title view is missing, the call does nothing.
     */
    fun showTitle(isShow: Boolean) {
        val tv = this.findViewById<TextView?>(R.id.vBaseTopTvTitle) ?: return
        tv.visibility = if (isShow) View.VISIBLE else View.GONE
    }

}
