/*
 * Gathers top-level Kotlin extensions and helpers for Android views, TextViews, RecyclerView,
 * ViewPager2 with TabLayout, the clipboard, toasts and the status bar. Many accept a nullable
 * receiver and return without effect when it is null, and several return the receiver so calls can
 * be chained. The text helpers build SpannableStringBuilder or SpannableString objects with
 * colour, absolute-size, image and clickable spans, then append them or assign them as the view's
 * text. The tab helpers keep a TabLayout and a ViewPager2 in step in both directions, and the
 * lifecycle-aware variants remove their listeners when the owner is destroyed. The @JvmName
 * annotations give Java callers distinct names where an extension and a plain function would
 * compile to the same static signature.
 */
@file:JvmName("SuperViewExtKt")

package oms.mmc.fortunetelling.baselibrary.ext

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlin.math.min

import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseFragmentAdapterBean
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.config.text.SizedImageSpan
import oms.mmc.util.DebouncedClickListener

/**
 * Tries the view tree's LifecycleOwner first, then the Fragment hosting the view, then the
 * Activity. findFragment throws when no fragment hosts the view, so the catch logs the exception
 * and falls back to the Activity cast. That cast yields null when the Activity is not a
 * LifecycleOwner.
 */
fun View?.lifecycleOwner(): LifecycleOwner? {
    this ?: return null

    val lifecycleOwner = this.findViewTreeLifecycleOwner()
    if (lifecycleOwner != null) {
        return lifecycleOwner
    }

    return try {
        findFragment<Fragment>()
    } catch (throwable: Throwable) {
        throwable.printStackTrace()
        activity as? LifecycleOwner
    }
}

/**
 * Delegates to the getActivity extension on the view's context, so the result depends entirely on
 * what that context wraps.
 */
val View.activity: Activity?
    get() {
        return context.getActivity()
    }

/**
 * Prefers the hosting fragment's parent manager and falls back to the FragmentActivity's
 * supportFragmentManager. It returns null when the view has no hosting fragment and its context
 * does not resolve to a FragmentActivity.
 */
val View.parentFragmentManager: FragmentManager?
    get() {
        val fragment = fragment
        fragment?.parentFragmentManager?.let { return it }
        (activity as? FragmentActivity)?.supportFragmentManager?.let { return it }
        return null
    }

/**
 * Turns the exception findFragment throws for a view outside any fragment into null, so callers
 * can use ?. chains.
 */
val View.fragment: Fragment?
    get() {
        return try {
            findFragment<Fragment>()
        } catch (throwable: Throwable) {
            null
        }
    }

/**
 * Same fallback order as parentFragmentManager, but it takes the hosting fragment's child manager.
 * Outside a fragment it therefore returns the activity's supportFragmentManager, not a child
 * manager.
 */
val View.childFragmentManager: FragmentManager?
    get() {
        val fragment = fragment
        fragment?.childFragmentManager?.let { return it }
        (activity as? FragmentActivity)?.supportFragmentManager?.let { return it }
        return null
    }

val View.layoutInflater: LayoutInflater
    get() {
        return LayoutInflater.from(context)
    }

/**
 * Returns the same LayoutInflater.from(context) result as layoutInflater.
 */
val View.layoutInflaterExt: LayoutInflater
    get() {
        return LayoutInflater.from(context)
    }

/**
 * Inflates with this group as the parent but attachToRoot = false. The new view gets LayoutParams
 * generated by this ViewGroup but is not added to it, so the caller must add it.
 */
fun ViewGroup.inflateExt(@LayoutRes layoutResId: Int): View = LayoutInflater.from(this.context)
    .inflate(layoutResId, this, false)


/**
 * ViewPager2 hosts its pages in a RecyclerView child. This scans the direct children and returns
 * the first RecyclerView, or null if there is none.
 */
val ViewPager2.recycler: RecyclerView?
    get() {
        for (index in 0 until childCount) {
            val child = getChildAt(index)
            if (child is RecyclerView) return child
        }
        return null
    }

/**
 * setCompoundDrawablesWithIntrinsicBounds replaces all four compound drawables, so any top, right
 * or bottom drawable is cleared. An id of 0 clears the left one as well.
 */
fun TextView?.setDrawableLeftExt(@DrawableRes id: Int) {
    this?.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}

/**
 * Like setDrawableLeftExt, but only the right slot gets id and the other three are cleared.
 */
fun TextView?.setDrawableRightExt(@DrawableRes id: Int) {
    this?.setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
}

/**
 * 隐藏
 * @receiver View?
 * @return View
 */
fun View?.goneExt() = apply {
    // apply returns the receiver as-is, including null, so the call can be chained.
    if (this != null) {
        this.visibility = View.GONE
    }
}

/**
 * 隐藏
 * @receiver View?
 * @return View
 */
fun View?.invisibleExt() = apply {
    if (this != null) {
        this.visibility = View.INVISIBLE
    }
}

/**
 * 显示
 * @receiver View?
 * @return View
 */
fun View?.visibleExt() = apply {
    if (this != null) {
        this.visibility = View.VISIBLE
    }
}

/**
 * Unlike the other visibility helpers, the receiver is non-null. INVISIBLE keeps the view's space
 * in the layout, where GONE would not.
 */
fun View.visibleOrUnVisibleExt(visible: Boolean) = apply {
    this.visibility = if (visible) View.VISIBLE else View.INVISIBLE
}

/**
 * visibility is written as given to every non-null entry, so it should be one of View.VISIBLE,
 * INVISIBLE or GONE. Null entries and a null list are skipped.
 */
fun List<View?>?.dealViewVisibilityExt(visibility: Int) {
    this?.forEachIndexed { _, view ->
        view?.visibility = visibility
    }
}

/**
 * Each call replaces any click listener already set on the view. Clicks reach block only through
 * DebouncedClickListener's onDebouncedClick.
 */
fun View?.dealClickExt(block: (v: View?) -> Unit) {
    this?.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View?) {
            block.invoke(v)
        }
    })
}

/** The function-call form `dealClickExt(view) { }` (5 callers) of [View.dealClickExt]. */
@JvmName("dealClickOfExt")
fun dealClickExt(view: View?, block: (v: View?) -> Unit) = view.dealClickExt(block)

/**
 * Registers a debounced listener on every view. block receives the view's position in the list, so
 * views [a, b, c] report 0, 1 and 2.
 */
fun List<View>?.dealClickMultiExt(block: (position: Int, v: View?) -> Unit) {
    this?.forEachIndexed { index, view ->
        view.dealClickExt { block.invoke(index, it) }
    }
}

/**
 * 显示或者隐藏
 * @receiver View?
 * @param visible Boolean
 * @return View
 */
fun View?.visibleOrGoneExt(visible: Boolean) = apply {
    if (this != null) {
        this.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/**
 * The extension visibleOrGoneExt compiles to a static visibleOrGoneExt(View, boolean). This
 * function has the same JVM signature, so it needs its own JvmName to avoid a clash.
 */
@JvmName("visibleOrGoneOfExt")
fun visibleOrGoneExt(view: View?, visible: Boolean) = view.visibleOrGoneExt(visible)

/**
 * 根据字符串显示或者隐藏View
 * @receiver View?
 * @param string String?
 */
fun View?.setVisibleForTextExt(string: String?) {
    if (this != null) {
        // Only null or "" hides the view. Whitespace such as " " counts as content and shows it.
        this.visibility = if (string.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/**
 * Renamed for the JVM because it would otherwise clash with the static form of the
 * setVisibleForTextExt extension.
 */
@JvmName("setVisibleForTextOfExt")
fun setVisibleForTextExt(view: View?, string: String?) = view.setVisibleForTextExt(string)

/**
 * 根据是否有字符内容显示或者隐藏
 * @receiver TextView?
 */
fun TextView?.isVisibleForTextExt(): Unit {
    if (this != null) {
        // Reads the view's current text, so it must be called after the text is set. A later
        // setText does not update visibility.
        val textString = this.text?.toString()
        this.visibility = if (textString.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}

/**
 * 根据字符串显示或者隐藏View 不占用空间
 * @receiver View?
 * @param string String?
 */
fun View?.setVisibilityForTextExt(string: String?) {
    if (this != null) {
        // Same rule as setVisibleForTextExt, but it uses INVISIBLE, so the empty view keeps its
        // space in the layout.
        this.visibility = if (string.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}

/**
 * 根据是否有字符内容显示或者隐藏 不占用空间
 * @receiver TextView?
 */
fun TextView?.isVisibilityForTextExt(): Unit {
    if (this != null) {
        val textString = this.text?.toString()
        this.visibility = if (textString.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}

/**
 * A null color leaves the background untouched. DARKEN keeps the darker value of each channel, so
 * a white background takes on the tint fully while black areas stay black. The filter is set on
 * the background drawable itself.
 */
fun View?.setBackgroundTintExt(@ColorInt color: Int?) {
    color?.let {
        this?.background?.colorFilter = PorterDuffColorFilter(it, PorterDuff.Mode.DARKEN)
    }
}

/**
 * Returns the receiver unchanged when it is null or has no layout params yet, for example before
 * it is attached. The cast expects MarginLayoutParams. requestLayout makes the new margin take
 * effect.
 */
fun View?.marginTopExt(topMargin: Int): View? {
    val view = this ?: return this
    if (view.layoutParams == null) return view
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.topMargin = topMargin
    view.requestLayout()
    return view
}

/**
 * Same steps as marginTopExt, applied to the bottom margin.
 */
fun View?.marginBottomExt(bottomMargin: Int): View? {
    val view = this ?: return this
    if (view.layoutParams == null) return view
    val lp = view.layoutParams as ViewGroup.MarginLayoutParams
    lp.bottomMargin = bottomMargin
    view.requestLayout()
    return view
}

/**
 * 圆角
 */
fun View?.roundExt(radius: Float) {
    // Needs a non-null view. The outline provider is set and clipToOutline clips the view's
    // drawing to that rounded outline.
    this ?: return
    try {
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View?, outline: Outline?) {
                view ?: return
                // The radius goes through dp2pxExt here, so callers pass the unconverted value.
                // Width and height are read on each outline query, so the rounding follows later
                // size changes.
                outline?.setRoundRect(0, 0, view.width, view.height, radius.dp2pxExt().toFloat())
            }
        }
        clipToOutline = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 圆
 */
fun View?.circleExt() {
    // Rounds with a radius of half the shorter side. A 100×60 view gets radius 30, a pill shape,
    // while a square becomes a circle. Integer division means 101×101 gives 50.
    val view = this ?: return
    try {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                // The outline is recomputed from the current size whenever the view queries it, so
                // the shape stays correct after a resize.
                outline.setRoundRect(
                    0,
                    0,
                    view.width,
                    view.height,
                    min(view.width / 2, view.height / 2).toFloat()
                )
            }
        }
        view.clipToOutline = true
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


/**
 * 额外加阴影
 */
fun View?.shadowExt(alpha: Int? = null, left: Int = 0, top: Int = 0) {
    this ?: return
    try {
        // The outline keeps the view's full size, shifted by (left, top). clipToOutline is not
        // set, so this affects the shadow only.
        outlineProvider = ShadowOutlineProvider(this, left, top, alpha)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 添加状态栏高度
 * @receiver ViewGroup?
 */
fun ViewGroup?.addStatusBarExt() {
    // Adds the status bar height on top of the existing top padding rather than replacing it. With
    // a top padding of 10 and a height of 63, the result is 73, and a second call makes it 136.
    this ?: return
    val height = getStatusBarHeightExt()
    this.setPadding(
        this.paddingStart,
        height + this.paddingTop,
        this.paddingEnd,
        this.paddingBottom
    )
}


/**
 * 双击
 * @receiver View
 */
fun View?.doubleClickExt(click: (v: View) -> Unit) {
    // The click routes through DebouncedClickListener in the same way as dealClickExt, but the
    // lambda receives a non-null View.
    this ?: return

    this.setOnClickListener(object : DebouncedClickListener() {
        override fun onDebouncedClick(v: View) {
            click(v)
        }
    })
}

/**
 * Renamed for the JVM because the doubleClickExt extension compiles to the same static signature.
 */
@JvmName("doubleClickOfExt")
fun doubleClickExt(view: View?, click: (v: View) -> Unit) = view.doubleClickExt(click)

inline fun TextView?.appendColorAndSizeExt(
    text: CharSequence?,
    @ColorInt color: Int,
    @DimenRes sizeDimenId: Int
): TextView? {
    // Null or empty text appends nothing, and a null TextView is returned as null.
    if (!text.isNullOrEmpty()) {
        this?.append(getColorAndSizeSpanExt(text, color, sizeDimenId))
    }
    return this
}

inline fun TextView?.appendColorText(text: String?, @ColorInt color: Int): TextView? {
    if (!text.isNullOrEmpty()) {
        this?.append(getColorTextSpanExt(text, color))
    }
    return this
}

inline fun TextView?.appendSizeText(text: String?, @DimenRes sizeDimenId: Int): TextView? {
    if (!text.isNullOrEmpty()) {
        this?.append(getSizeTextSpanExt(text, sizeDimenId))
    }
    return this
}

inline fun TextView?.appendImageSpanExt(
    @DrawableRes resId: Int,
    imageWidth: Int,
    imageHeight: Int
): TextView? {
    // A zero resource id is treated as "no image" and appends nothing.
    if (resId == 0) return this
    this?.let {
        val drawable = ContextCompat.getDrawable(it.context, resId)
        if (drawable != null) {
            // A single space holds the image. The span covers index 0 to 1 of this builder, so the
            // space is drawn as the sized drawable wherever it is appended.
            val builder = SpannableStringBuilder(" ")
            val span = SizedImageSpan(drawable, imageWidth, imageHeight)
            builder.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            it.append(builder)
        }
    }
    return this
}


/**
 * 获取指定颜色和大小的文本
 * @param text CharSequence?
 * @param color Int
 * @param sizeDimenId Int
 * @return SpannableStringBuilder
 */
fun getColorAndSizeSpanExt(
    text: CharSequence?,
    @ColorInt color: Int,
    @DimenRes sizeDimenId: Int
): SpannableStringBuilder {
    // AbsoluteSizeSpan is built with dip = false, so the value from getDimensForResExt is used as
    // pixels. Both spans cover the whole text.
    val builder = SpannableStringBuilder(text)
    if (!text.isNullOrEmpty()) {
        val colorSpan = ForegroundColorSpan(color)
        val size = AbsoluteSizeSpan(sizeDimenId.getDimensForResExt(), false)

        builder.setSpan(
            colorSpan,
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        builder.setSpan(size, 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return builder
}

fun getColorTextSpanExt(
    text: String?,
    @ColorInt color: Int
): SpannableStringBuilder {
    // Colours the whole text with one ForegroundColorSpan. Empty text returns an empty builder.
    val builder = SpannableStringBuilder(text)
    if (!text.isNullOrEmpty()) {

        builder.setSpan(
            ForegroundColorSpan(color),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    return builder
}

fun getSizeTextSpanExt(
    text: String?,
    @DimenRes sizeDimenId: Int
): SpannableStringBuilder {
    // The size from getDimensForResExt is applied as pixels (dip = false) over the whole text.
    val builder = SpannableStringBuilder(text)
    if (!text.isNullOrEmpty()) {
        builder.setSpan(
            AbsoluteSizeSpan(sizeDimenId.getDimensForResExt(), false),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

    }
    return builder
}

fun getMatchingTextSpanExt(
    text: String?,
    matchingStr: String?,
    @ColorInt color: Int
): SpannableStringBuilder {
    // A null text becomes "", so the result is never null.
    val builder = SpannableStringBuilder(text ?: "")
    if (!text.isNullOrEmpty() && !matchingStr.isNullOrEmpty()) {
        // Finds every non-overlapping occurrence. For "abab ab" with "ab", the spans cover 0–2,
        // 2–4 and 5–7. For "aaa" with "aa", only 0–2 is coloured, because the next search starts
        // at 2.
        var matchingIndex = text.indexOf(matchingStr)
        while (matchingIndex != -1) {
            builder.setSpan(
                ForegroundColorSpan(color),
                matchingIndex,
                matchingIndex + matchingStr.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            matchingIndex = text.indexOf(matchingStr, matchingIndex + matchingStr.length)
        }
    }
    return builder
}

/**
 * 加粗字体
 * @receiver TextView?
 * @return TextView?
 */
fun TextView?.boldExt(isBold: Boolean): TextView? {
    // Fake bold changes the paint, so it applies to the whole text. invalidate forces a redraw
    // with the new paint flag.
    this?.paint?.isFakeBoldText = isBold
    this?.invalidate()
    return this
}

/**
 * 中划线
 * @receiver TextView?
 * @return TextView?
 */
fun TextView?.strikeLineExt(): TextView? {
    // Assigning flags replaces every existing paint flag, so underline and strike-through cannot
    // be combined this way. Anti-aliasing is turned back on on the next line because this
    // assignment cleared it.
    this?.paint?.flags = Paint.STRIKE_THRU_TEXT_FLAG
    this?.paint?.isAntiAlias = true//抗锯齿
    return this
}

/**
 * 下划线
 * @receiver TextView?
 * @return TextView?
 */
fun TextView?.underLineExt(): TextView? {
    // Same replace-all-flags assignment as strikeLineExt, so this also removes a strike-through
    // set earlier.
    this?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG
    this?.paint?.isAntiAlias = true//抗锯齿
    return this
}

/**
 * 按是否显示设置宽高，不显示时高度为0
 * @receiver View?
 * @param isShow Boolean
 * @param width Int
 * @param height Int
 */
fun View?.showForLayoutParamsExt(
    isShow: Boolean,
    width: Int = ViewGroup.LayoutParams.MATCH_PARENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT
) {
    //不为空  且有view的layout
    if (this != null) {
        // Only an existing LayoutParams object is edited. When hidden, the width is still set and
        // only the height becomes 0, so the view keeps its space horizontally.
        val layoutParams = this.layoutParams
        layoutParams?.let {
            it.width = width
            it.height = if (isShow) height else 0
        }
    }
    // Assigning layoutParams back to the view makes it request a new layout, which applies the
    // edited width and height.
    this?.layoutParams = this?.layoutParams
}

/**
 * 没有延迟布局周期即可获取到VIew的宽度
 * @receiver View?
 */
inline fun View?.waitForLayoutExt(crossinline finish: () -> Unit) {
    //addOnGlobalLayoutListener   首次生成layout 或 layout变化后回调
    this?.viewTreeObserver?.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        // Runs finish on the first global layout and then unregisters, so finish runs once. It may
        // run while the width is still 0; waitForWidthExt waits for a positive width instead.
        override fun onGlobalLayout() {
            finish()
            this@waitForLayoutExt.viewTreeObserver?.removeOnGlobalLayoutListener(this)
        }
    })
}

/**
 * finish is crossinline because it is called from inside the listener object, not from the inline
 * function's own body.
 */
inline fun View.waitForWidthExt(crossinline finish: () -> Unit) {
    //addOnGlobalLayoutListener   首次生成layout 或 layout变化后回调
    this.viewTreeObserver.addOnGlobalLayoutListener(object :
        ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes where the width is still 0 are ignored, and the listener stays
            // registered until one has a positive width. finish then runs once and the listener
            // removes itself.
            if (this@waitForWidthExt.width > 0) {
                finish()
                this@waitForWidthExt.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}


/**
 * TextView是否有内容
 * @receiver TextView?
 * @return Boolean
 */
fun TextView?.isEmptyExt(): Boolean {
    // A null TextView counts as empty, because null?.toString() is null and isNullOrEmpty returns
    // true for it.
    return this?.text?.toString().isNullOrEmpty()
}

fun TextView?.equalsExt(view: TextView?): Boolean {
    // Returns false if either view is null, even when both are. Otherwise only the plain strings
    // are compared, so spans and styles are ignored.
    if (this == null || view == null) return false
    return (this.text.toString() == view.text.toString())
}

/**
 * 将匹配到的文本设置为指定颜色
 * @receiver TextView?
 * @param subText String?
 * @param childColor Int
 * @return TextView?
 */
fun TextView?.matchingColorExt(
    subText: String?,
    @ColorInt childColor: Int
): TextView? {
    // If the receiver is null, text becomes the string "null", but matchingTextExt returns at once
    // for a null receiver. defaultSize stays false, so only the matched parts get childColor.
    return matchingTextExt(text = this?.text.toString(), childText = subText, childColor = childColor)
}

/**
 * Two modes. With defaultSize = false, the whole text gets the view's textSize and every match
 * gets childColor and the childSize dimension. With defaultSize = true this is inverted: the whole
 * text gets childColor and the childSize dimension, while the matches return to the view's default
 * color and textSize. For text "Total 3 items" with childText "3", the first mode highlights only
 * "3" and the second highlights everything except "3".
 */
fun TextView?.matchingTextExt(
    text: String?,
    childText: String?,
    childColor: Int? = null,
    childSize: Int? = null,
    defaultSize: Boolean = false
): TextView? {
    this ?: return this
    // The view's text is left unchanged when text or childText is null or empty.
    if (text.isNullOrEmpty() || childText.isNullOrEmpty()) return this

    // The builder starts from the text parameter, not the view's current text, and replaces the
    // view's text at the end.
    val builder = SpannableStringBuilder(text)
    //设置底层大小或者颜色
    if (defaultSize) {
        if (childColor != null) {
            builder.setSpan(
                ForegroundColorSpan(childColor),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        childSize?.let {
            builder.setSpan(
                AbsoluteSizeSpan(this.context.resources.getDimensionPixelSize(it), false),
                0,
                text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    } else {
        builder.setSpan(
            //默认大小
            AbsoluteSizeSpan(this.textSize.toInt(), false),
            0,
            text.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // Match spans are set after the whole-text spans, so they take effect over them on the matched
    // ranges. The search is non-overlapping and restarts after each match.
    var matchingIndex = text.indexOf(childText)
    while (matchingIndex != -1) {
        if (childColor != null) {
            // No colour span is added when childColor is null, in either mode.
            builder.setSpan(
                //默认颜色
                ForegroundColorSpan(if (defaultSize) this.textColors.defaultColor else childColor),
                matchingIndex,
                matchingIndex + childText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        childSize?.let {
            // childSize is a dimen resource id resolved to pixels with getDimensionPixelSize. It
            // is not a pixel value.
            builder.setSpan(
                //自定义大小
                AbsoluteSizeSpan(
                    if (defaultSize) this.textSize.toInt() else this.context.resources.getDimensionPixelSize(
                        it
                    ), false
                ),
                matchingIndex,
                matchingIndex + childText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        matchingIndex = text.indexOf(childText, matchingIndex + childText.length)
    }
    this.text = builder
    return this
}

fun TextView?.setMoneyStrExt(
    fullText: String?,
    @DimenRes sizeDimenId: Int,
    changeBefore: Boolean = false,
    startStr: String = "¥",
    endStr: String = "."
) {
    this ?: return

    this.text = fullText
    if (fullText.isNullOrEmpty()) return
    // The sized range starts just after the first startStr, or at 0 when there is none. It ends at
    // the first endStr, or at the end of the text. For "¥128.50" this gives unitIndex = 1 and
    // ltIndex = 4, so the range covers "128".
    var unitIndex = text.indexOf(startStr)
    unitIndex = if (unitIndex == -1) 0 else unitIndex + 1

    var ltIndex = text.indexOf(endStr)
    ltIndex = if (ltIndex == -1) fullText.length else ltIndex

    val builder = SpannableStringBuilder(this.text)
    val defaultSize = AbsoluteSizeSpan(this.context.resources.getDimensionPixelSize(sizeDimenId), false)

    val changeSize = AbsoluteSizeSpan(this.textSize.toInt(), false)
    // With changeBefore = true, the whole text uses the dimen size and "128" keeps the view's
    // textSize. With false, the whole text uses the view's textSize and "128" uses the dimen size.
    if (changeBefore) {
        builder.setSpan(defaultSize, 0, this.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(changeSize, unitIndex, ltIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    } else {
        builder.setSpan(changeSize, 0, this.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        builder.setSpan(defaultSize, unitIndex, ltIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = builder
}

// 获得状态栏高度
fun getStatusBarHeightExt(): Int {
    return try {
        // Looks up the framework's status_bar_height dimen. getIdentifier returns 0 when it is
        // absent, getDimensionPixelSize(0) then throws, and the catch turns that into 0.
        val resources = Resources.getSystem()
        resources.getDimensionPixelSize(
            resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
        )
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }
}

/**
 * 提示框
 * @param text String?
 */
fun showToastExt(text: String?, isLong: Boolean = false) {
    // Null or empty text shows no toast. The application context from getApp() is used, so no
    // Activity is needed.
    if (text.isNullOrEmpty()) return
    Toast.makeText(
        BaseLingJiApplication.getApp(),
        text,
        if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
}

/**
 * 提示框
 * @param resId Int
 */
fun showToastExt(resId: Int, isLong: Boolean = false) {
    // Unlike the String overload, there is no emptiness check here. The text comes from
    // getStringForResExt on the resource id.
    Toast.makeText(
        BaseLingJiApplication.getApp(),
        resId.getStringForResExt(),
        if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT
    ).show()
}

/**
 * 设置间隔 单位dp
 * @receiver View?
 * @param left Float
 * @param top Float
 * @param right Float
 * @param bottom Float
 */
fun View?.setMarginLayoutParamsExt(
    left: Float?,
    top: Float?,
    right: Float?,
    bottom: Float?
) {
    // A null argument keeps that side's current margin, and a non-null one goes through dp2pxExt.
    // For example, (null, 12f, null, null) changes only the top margin. Views whose params are not
    // MarginLayoutParams are left unchanged.
    if (this != null) {
        val layoutParams = this.layoutParams
        if (layoutParams != null && layoutParams is ViewGroup.MarginLayoutParams) {
            layoutParams.setMargins(
                left?.dp2pxExt() ?: layoutParams.leftMargin,
                top?.dp2pxExt() ?: layoutParams.topMargin,
                right?.dp2pxExt() ?: layoutParams.rightMargin,
                bottom?.dp2pxExt() ?: layoutParams.bottomMargin
            )
            //代码动态设置
            this.layoutParams = layoutParams
        }
    }
}

fun View?.setBackgroundExt(
    fillColor: Int? = null,
    radius: Float? = null,
    strokeWidth: Int? = null,
    @ColorInt strokeColor: Int? = null
) {
    this ?: return
    // A new GradientDrawable replaces the whole background on every call. Here radius is used
    // directly as pixels, with no dp2pxExt step as in roundExt. A null fillColor leaves the fill
    // unset.
    val gradientDrawable = GradientDrawable()
    radius?.let {
        gradientDrawable.cornerRadius = it
    }
    fillColor?.let {
        gradientDrawable.setColor(it)
    }
    // setStroke is called only from safeNoNullExt's callback with strokeWidth and strokeColor as
    // lineWidth and lineColor.
    safeNoNullExt(strokeWidth, strokeColor) { lineWidth, lineColor ->
        gradientDrawable.setStroke(lineWidth, lineColor)
    }
    this.background = gradientDrawable
}

/**
 * 点击文本输出
 * @receiver TextView?
 * @param allTextStr String
 * @param changeTextStr String
 * @param onTextClick Function1<View, Unit>?
 */
fun TextView?.setColorTextClickExt(
    allTextStr: String,
    changeTextStr: String,
    @ColorInt color: Int?,
    textsize: Float? = null,
    isUnderline: Boolean? = false, isBold: Boolean? = null,
    onTextClick: ((View) -> Unit)? = null
) {
    this ?: return
    // Only the first occurrence of changeTextStr becomes clickable. If it is empty or missing, the
    // plain text is set with no spans. In "Read the terms", "terms" covers indexes 9 to 14.
    if (changeTextStr.isEmpty() || !allTextStr.contains(changeTextStr)) {
        this.text = allTextStr
        return
    }
    val textColor = color ?: this.currentTextColor
    val startIndex = allTextStr.indexOf(changeTextStr)
    val endIndex = startIndex + changeTextStr.length
    val spannableString = SpannableString(allTextStr)
    //设置控件创建一个ClickSpan，第三个参数是显示变色终点位置
    spannableString.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            // super applies the default link style: link colour plus underline. The lines after it
            // override the colour, and the underline stays only when isUnderline is true.
            super.updateDrawState(ds)
            isBold?.let {
                ds.isFakeBoldText = it
            }
            //设置字体颜色
            ds.color = textColor
            ds.isUnderlineText = isUnderline ?: false//是否下划线
        }

        //这里是点击事件,widget是我们点击的那个view
        override fun onClick(widget: View) {
            onTextClick?.invoke(widget)
        }
    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    // textsize goes through dp2pxExt and is used as pixels by AbsoluteSizeSpan. It applies only to
    // the clickable range.
    textsize?.let {
        spannableString.setSpan(
            AbsoluteSizeSpan(it.dp2pxExt()),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // A transparent highlight hides the background that LinkMovementMethod otherwise draws behind
    // a pressed span.
    this.highlightColor = Color.TRANSPARENT
    this.text = spannableString

    // ClickableSpan.onClick is only dispatched when the TextView has LinkMovementMethod, so it is
    // set only when there is a click handler.
    onTextClick?.let {
        //启用字体的点击事件
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}


/**
 * 点击文本输出
 * @receiver TextView?
 * @param allTextStr String
 * @param changeTextStr String
 * @param strikeLineStyle Int? 1为下划线，2为删除线
 * @param onTextClick Function1<View, Unit>?
 */
fun TextView?.setColorTextTypeClickExt(
    allTextStr: String,
    changeTextStr: String,
    @ColorInt color: Int?,
    textsize: Float? = null,
    strikeLineStyle: Int? = null,
    isBold: Boolean? = null,
    onTextClick: ((View) -> Unit)? = null
) {

    // Same first-occurrence rule as setColorTextClickExt. Here a null receiver is passed through
    // with ?. instead of returning early.
    if (changeTextStr.isEmpty() || !allTextStr.contains(changeTextStr)) {
        this?.text = allTextStr
        return
    }
    // textColor is null only when both color and the receiver are null. In that case the link
    // colour applied by super is kept.
    val textColor = if (color != null) color else this?.currentTextColor
    val startIndex = allTextStr.indexOf(changeTextStr)
    val endIndex = startIndex + changeTextStr.length
    val spannableString = SpannableString(allTextStr)
    //设置控件创建一个ClickSpan，第三个参数是显示变色终点位置
    spannableString.setSpan(object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)

            isBold?.let {
                ds.isFakeBoldText = it
            }

            //设置字体颜色
            textColor?.let {
                ds.color = it
            }
            // 1 underlines and 2 strikes through. Any other value, including null, gives neither,
            // which also removes the underline super added.
            ds.isUnderlineText = strikeLineStyle == 1 //是否下划线
            ds.isStrikeThruText = strikeLineStyle == 2 //删除线
        }

        //这里是点击事件,widget是我们点击的那个view
        override fun onClick(widget: View) {
            onTextClick?.invoke(widget)
        }
    }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

    textsize?.let {
        spannableString.setSpan(
            AbsoluteSizeSpan(it.dp2pxExt()),
            startIndex,
            endIndex,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this?.highlightColor = Color.TRANSPARENT
    this?.text = spannableString

    onTextClick?.let {
        //启用字体的点击事件
        this?.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * 多个点击文本颜色
 * @receiver TextView?
 * @param allTextStr String
 * @param changeTextStr List<String>?
 * @param onItemClick Function2<View, Int, Unit>?
 */
fun TextView?.setColorMultiTextClickExt(
    allTextStr: String,
    changeTextStr: List<String>?,
    @ColorInt color: Int?,
    textsize: Float? = null,
    isUnderline: Boolean? = false,
    isBold: Boolean? = null,
    onItemClick: ((View, Int) -> Unit)? = null
) {
    this ?: return
    // A null or empty list sets the plain text with no spans.
    if (changeTextStr.isNullOrEmpty()) {
        this.text = allTextStr
        return
    }

    val textColor = color ?: this.currentTextColor
    val spannableString = SpannableString(allTextStr)
    // Each entry marks only its first occurrence. Missing or empty entries are skipped but keep
    // their list index, so with ["A", "X", "B"] and no "X" in the text, clicking "B" reports 2.
    changeTextStr.forEachIndexed { index, text ->
        if (text.isEmpty() || !allTextStr.contains(text)) return@forEachIndexed
        val startIndex = allTextStr.indexOf(text)
        val endIndex = startIndex + text.length
        //设置控件创建一个ClickSpan，第三个参数是显示变色终点位置
        spannableString.setSpan(object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                isBold?.let {
                    ds.isFakeBoldText = it
                }
                //设置字体颜色
                ds.color = textColor
                ds.isUnderlineText = isUnderline ?: false//是否下划线
            }

            //这里是点击事件,widget是我们点击的那个view
            override fun onClick(widget: View) {
                onItemClick?.invoke(widget, index)
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textsize?.let {
            spannableString.setSpan(
                AbsoluteSizeSpan(it.dp2pxExt()),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    this.highlightColor = Color.TRANSPARENT
    this.text = spannableString

    onItemClick?.let {
        //启用字体的点击事件
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}

fun TextView?.setColorStrTextExt(color: String?) {
    this ?: return
    try {
        // A null or unparsable colour string throws inside parseColor. The catch logs it and
        // leaves the current colour unchanged.
        setTextColor(Color.parseColor(color))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Splits text into segments and writes each one as a vertical column, one character per row, with
 * spaceStr between the columns. For "ab\ncde" with spaceStr " ", the columns are "ab" and "cde"
 * and the result is "a c\nb d\n  e". Null or empty text returns "".
 */
fun getTextHtoVExt(
    text: String?,
    format: String = "\n",
    spaceStr: String = ""
): String {
    var newStr = ""

    if (text.isNullOrEmpty()) return newStr
    // 按format拆分后，把每一段文字竖排成一列，列之间用spaceStr隔开
    try {
        var maxSizeSlot = 0
        // format is compiled as a regular expression, so characters such as "." or "|" act as
        // regex syntax. map runs eagerly, so maxSizeSlot holds the longest segment length before
        // the rows are built.
        val arrays =
            text.split(format.toRegex()).map {
                if (it.length > maxSizeSlot) {
                    maxSizeSlot = it.length
                }
                it.toCharArray()
            }

        (1..maxSizeSlot).forEachIndexed { _, index ->
            arrays.forEachIndexed { arrIndex, arr ->
                val value =
                    if (arr.size > (index - 1)) arr[index - 1] else ' '
                // A segment shorter than the current row contributes a space, so each row has one
                // character per segment. The loop value index counts from 1, which is why
                // arr[index - 1] is read.
                newStr += value
                if (arrIndex < arrays.size - 1)
                    newStr += spaceStr
            }
            // No newline is added after the last row, so the result has no trailing line break.
            if (index != maxSizeSlot)
                newStr += "\n"
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return newStr
}

fun ViewPager2?.registerOnPageChangeCallbackExt(
    lifecycleOwner: LifecycleOwner,
    callback: ViewPager2.OnPageChangeCallback,
) {
    // The callback is registered at once and unregistered when the owner reaches onDestroy. The
    // pager must not outlive that owner if the callback is to be removed.
    this ?: return
    this.registerOnPageChangeCallback(callback)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            this@registerOnPageChangeCallbackExt.unregisterOnPageChangeCallback(callback)
        }
    })
}

fun TabLayout?.addOnTabSelectedListenerExt(
    lifecycleOwner: LifecycleOwner,
    listener: TabLayout.OnTabSelectedListener,
) {
    // The listener is added at once and removed in the owner's onDestroy. The observer itself
    // stays on the lifecycle.
    this ?: return
    this.addOnTabSelectedListener(listener)
    lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            this@addOnTabSelectedListenerExt.removeOnTabSelectedListener(listener)
        }
    })
}

/**
 * The same with the three tab events given as lambdas; an event left out does nothing.
 */
fun TabLayout?.addOnTabSelectedListenerExt(
    lifecycleOwner: LifecycleOwner,
    onTabSelected: (TabLayout.Tab) -> Unit = {},
    onTabReselected: (TabLayout.Tab) -> Unit = {},
    onTabUnselected: (TabLayout.Tab) -> Unit = {},
) = addOnTabSelectedListenerExt(lifecycleOwner, object : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) = onTabSelected.invoke(tab)
    override fun onTabReselected(tab: TabLayout.Tab) = onTabReselected.invoke(tab)
    override fun onTabUnselected(tab: TabLayout.Tab) = onTabUnselected.invoke(tab)
})

/**
 * 监听Tab切换，并通知对应的Fragment
 * @receiver TabLayout
 * @param fragments List<Fragment>?
 * @param tabChangeListener Function2<Tab, Boolean, Unit>
 */
fun TabLayout.addTabChangeListenerExt(
    fragments: List<Fragment>? = null,
    tabChangeListener: (TabLayout.Tab, Boolean) -> Unit,
) {
    // Reselection is ignored. fragments, when given, is indexed by tab position, so it needs an
    // entry for every tab. The external listener runs before the fragment is notified.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tabChangeListener.invoke(tab, true)
            // Invalidating the custom view redraws it after tabChangeListener has had a chance to
            // restyle it.
            tab.customView?.invalidate()
            val fragment = fragments?.get(tab.position)
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabSelected(tab)
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tabChangeListener.invoke(tab, false)
            tab.customView?.invalidate()
            val fragment = fragments?.get(tab.position)
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabUnselected(tab)
            }
        }
    })
}

/**
 * 绑定ViewPager2的Tab
 * @receiver TabLayout
 * @param viewPager ViewPager2
 * @param fms List<BaseFragmentAdapterBean<T>>
 */
fun <T> TabLayout.bindViewPager2Ext(
    viewPager: ViewPager2,
    fms: List<BaseFragmentAdapterBean<T>>,
    setCurrentSmoothScroll: Boolean = false,
    tabChangeListener: (TabLayout.Tab, Boolean) -> Unit = { _, _ -> },
) {

    // Keeps tabs and pages in step both ways: selecting a tab moves the pager, and a page change
    // selects the matching tab. fms is indexed by tab position, so it must cover every tab.
    // Neither listener is removed here.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tabChangeListener.invoke(tab, false)
            // The external listener is still called, but the pager and the fragments are not
            // touched while the pager has no child views.
            if (viewPager.childCount == 0) return //无recycler

            val fragment = fms[tab.position].fragment
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabUnselected(tab)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tabChangeListener.invoke(tab, true)
            if (viewPager.childCount == 0) return

            // setCurrentSmoothScroll decides whether the page change is animated.
            viewPager.setCurrentItem(tab.position, setCurrentSmoothScroll)
            val fragment = fms[tab.position].fragment
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabSelected(tab)
            }
            // Requests a layout of the newly selected fragment's view, if it has one.
            fragment?.view?.requestLayout()

        }
    })

    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The check skips select() when the tab already matches the page, for example when the
            // page change was itself started by a tab selection.
            if (position != selectedTabPosition) {
                getTabAt(position)?.select()
            }
        }
    })
}

fun TabLayout?.bindViewPager2ExtForActivity(
    activity: FragmentActivity,
    viewPager2: ViewPager2?,
    fragmentList: List<NormalFragmentPager2Adapter.Normal2Bean>,
    tabCallBack: TabLayoutMediator.TabConfigurationStrategy? = null,
    setCurrentSmoothScroll: Boolean = true,
): NormalFragmentPager2Adapter? {
    // Returns null without changes when the TabLayout or the pager is null. Otherwise it returns
    // the adapter installed on the pager.
    if (this == null || viewPager2 == null) return null
    val normalFragmentPager2Adapter = NormalFragmentPager2Adapter(activity, fragmentList)
    viewPager2.adapter = normalFragmentPager2Adapter
    // offscreenPageLimit is set to the page count so every page stays created. ViewPager2 rejects
    // 0, so an empty list keeps the default.
    if (fragmentList.size > 0)
        viewPager2.offscreenPageLimit = fragmentList.size

    // TabLayoutMediator with autoRefresh = true rebuilds the tabs when the adapter's data changes.
    // It calls this lambda once per tab on each rebuild, so the limit and titles are applied
    // again.
    TabLayoutMediator(this, viewPager2, true, setCurrentSmoothScroll) { tab, position ->
        val datas = normalFragmentPager2Adapter.fragmentList

        try {
            if (datas.size > 0)
                viewPager2.offscreenPageLimit = fragmentList.size
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The title comes from the adapter's list. A missing item leaves the tab text null.
        // tabCallBack runs afterwards, so it can override the title or add more.
        tab.text = datas.getListItemExt(position)?.title
        tabCallBack?.onConfigureTab(tab, position)
    }.attach()
    return normalFragmentPager2Adapter
}

/**
 * Same binding as bindViewPager2ExtForActivity, but the adapter is created from the Fragment
 * instead of the Activity.
 */
fun TabLayout?.bindViewPager2ExtForFragment(
    fragment: Fragment,
    viewPager2: ViewPager2?,
    fragmentList: List<NormalFragmentPager2Adapter.Normal2Bean>,
    tabCallBack: TabLayoutMediator.TabConfigurationStrategy? = null,
    setCurrentSmoothScroll: Boolean = true,
): NormalFragmentPager2Adapter? {
    if (this == null || viewPager2 == null) return null
    val normalFragmentPager2Adapter = NormalFragmentPager2Adapter(fragment, fragmentList)
    viewPager2.adapter = normalFragmentPager2Adapter
    if (fragmentList.size > 0)
        viewPager2.offscreenPageLimit = fragmentList.size

    TabLayoutMediator(this, viewPager2, true, setCurrentSmoothScroll) { tab, position ->
        val datas = normalFragmentPager2Adapter.fragmentList

        try {
            if (datas.size > 0)
                viewPager2.offscreenPageLimit = fragmentList.size
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tab.text = datas.getListItemExt(position)?.title
        tabCallBack?.onConfigureTab(tab, position)
    }.attach()
    return normalFragmentPager2Adapter
}

/**
 * 绑定ViewPager2的Tab
 * @receiver TabLayout
 * @param viewPager ViewPager2
 * @param fms List<Fragment>
 */
fun TabLayout.bindViewPagerExt(
    viewPager: ViewPager2,
    fms: List<Fragment>,
    isCurrentSmoothScroll: Boolean = false,
    tabChangeListener: (TabLayout.Tab, Boolean) -> Unit = { _, _ -> },
) {
    // Same two-way tab and page sync as bindViewPager2Ext, but fms holds the Fragments directly
    // and must have one for every tab position.
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            tabChangeListener.invoke(tab, false)
            if (viewPager.childCount == 0) return
            val fragment = fms[tab.position]
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabUnselected(tab)
            }
        }

        override fun onTabSelected(tab: TabLayout.Tab) {
            tabChangeListener.invoke(tab, true)
            if (viewPager.childCount == 0) return
            viewPager.setCurrentItem(tab.position, isCurrentSmoothScroll)
            val fragment = fms[tab.position]
            if (fragment is TabLayout.OnTabSelectedListener) {
                fragment.onTabSelected(tab)
            }
            fragment?.view?.requestLayout()
        }
    })

    // Selects the tab for a page selected by swiping, and skips the call when it already matches.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (position != selectedTabPosition) {
                getTabAt(position)?.select()
            }
        }
    })
}

fun copyTextExt(
    context: Context?,
    text: String?,
    showToast: Boolean = false,
    callback: ((Boolean) -> Unit)? = null
) {
    context ?: return
    // A null context, or a missing clipboard service, copies nothing. Only the missing-service
    // case reports false to the callback.
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    if (clipboardManager != null) {
        // A null text is copied as an empty string under a fixed label. The toast and the callback
        // run right after setPrimaryClip.
        val newPlainText =
            ClipData.newPlainText("super_view_copy_label", text ?: "")
        clipboardManager.setPrimaryClip(newPlainText)
        if (showToast)
            showToastExt(R.string.lj_base_copy_alreay)
        callback?.invoke(true)
    } else {
        callback?.invoke(false)
    }
}

@SuppressLint("ObsoleteSdkInt")
fun setStatusBarColorExt(activity: Activity, @ColorInt beginColor: Int = Color.TRANSPARENT) {

    val sdkInt = Build.VERSION.SDK_INT
    try {
        val window = activity.window

        //设置状态栏透明
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        //保留状态栏图标深色标记，布局延伸到状态栏下面
        if (sdkInt >= Build.VERSION_CODES.M) {
            /**
             * View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR 设置状态栏深色
             * View.SYSTEM_UI_FLAG_LAYOUT_STABLE   布局一直在原位上
             * View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN 当前布局是在StatusBar下面的
             * View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE 全屏即让布局一直在原位且布局是在StatusBar下面
             */
            var option = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            // Only the light-status-bar bit of the existing flags is kept before fullscreen layout
            // and stable layout are added. For example, flags LIGHT_STATUS_BAR | HIDE_NAVIGATION
            // become LIGHT_STATUS_BAR | LAYOUT_FULLSCREEN | LAYOUT_STABLE.
            option = option or (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            window.decorView.systemUiVisibility = option
        } else {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
        // statusBarColor only takes effect with the FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag added
        // above.
        window.statusBarColor = Color.TRANSPARENT

        val contentView = activity.findViewById<View>(Window.ID_ANDROID_CONTENT) as ViewGroup
        val view = contentView.findViewWithTag<View>("TAG_STATUS_BAR")
        if (view != null) {
            if (view.visibility == View.GONE) view.visibility = View.VISIBLE

            view.setBackgroundColor(beginColor)
        } else {
            // The new view is as tall as the status bar and is added last to the content view, so
            // it is drawn over the content behind the transparent status bar.
            val childView = View(activity)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                getStatusBarHeightExt()
            )
            childView.layoutParams = lp

            childView.setBackgroundColor(beginColor)

            childView.tag = "TAG_STATUS_BAR"
            contentView.addView(childView)
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}


fun Activity?.setStatusBarLightModeExt(isLightStatusBar: Boolean) {
    this ?: return
    // Changes only the light-status-bar bit and leaves the other flags as they are. Setting the
    // bit requests dark icons for a light background. Before API 23 nothing happens.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val decorView = this.window?.decorView ?: return
        val option = decorView.systemUiVisibility
        decorView.systemUiVisibility = if (isLightStatusBar)
            option or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else
            option and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
}


@SuppressLint("ObsoleteSdkInt")
fun Activity?.setNavColorExt(@ColorInt beginColor: Int) {
    this?.window?.navigationBarColor = beginColor
}

/**
 * With animations on, add and remove take 120 ms while change and move take 250 ms. With
 * animations off, every duration is 0 and change animations are disabled, so notifyItemChanged
 * rebinds in place with no cross-fade.
 */
fun RecyclerView?.setDefaultAnimatorExt(isHaveAnimatorEffect: Boolean) {
    this ?: return
    if (isHaveAnimatorEffect) {
        //默认实现
        val itemAnimator = this.itemAnimator
        itemAnimator?.addDuration = 120L
        itemAnimator?.changeDuration = 250L
        itemAnimator?.moveDuration = 250L
        itemAnimator?.removeDuration = 120L
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = true

    } else {
        val itemAnimator = this.itemAnimator
        itemAnimator?.addDuration = 0
        itemAnimator?.changeDuration = 0
        itemAnimator?.moveDuration = 0
        itemAnimator?.removeDuration = 0
        (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    }

}

/**
 * The index is used only when 0 <= index < itemCount. With 5 items, index 5 or -1 is ignored. A
 * null index or adapter does nothing.
 */
fun RecyclerView?.notifyItemPositionExt(index: Int?) {
    index ?: return
    this?.adapter?.run {
        if (itemCount > index && index >= 0)
            this.notifyItemChanged(index)
    }
}

/**
 * The status bar height in pixels (0 when the system does not report one).
 */
val statusBarHeightExt: Int
    /**
     * The getter's default JVM name would be getStatusBarHeightExt, the same as the function
     * above, so it is renamed to avoid the clash.
     */
    @JvmName("statusBarHeightOfExt")
    get() = getStatusBarHeightExt()

/**
 * The setStatusBarLightModeExt extension compiles to a static (Activity, boolean) method with the
 * same name, so this wrapper needs its own JVM name.
 */
@JvmName("setStatusBarLightModeOfExt")
fun setStatusBarLightModeExt(activity: Activity?, isLightStatusBar: Boolean) =
    activity.setStatusBarLightModeExt(isLightStatusBar)
