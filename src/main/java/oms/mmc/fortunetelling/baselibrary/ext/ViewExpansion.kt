/*
 * Kotlin extensions on View, ViewGroup and ViewPager2 for visibility, padding, margins, outlines
 * and post-layout callbacks. Visibility and margin helpers return the view so calls can be
 * chained. The waitFor helpers add a global layout listener that removes itself once its callback
 * has run. The circle, round and setShadow helpers replace the view's outline provider, so only
 * the last one called takes effect.
 */
package oms.mmc.fortunetelling.baselibrary.ext

import android.graphics.Outline
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver

import androidx.annotation.IntRange
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2


fun View.setMultipleClick(click: (View) -> Unit) {
    // Passes this view to the caller's lambda through dealClickExt.
    dealClickExt { click(this) }
}

fun View.gone(): View {
    visibility = View.GONE
    return this
}

fun View.visible(): View {
    visibility = View.VISIBLE
    return this
}

fun View.invisible(): View {
    visibility = View.INVISIBLE
    return this
}

fun View.visibleOrGone(show: Boolean): View {
    visibility = if (show) View.VISIBLE else View.GONE
    return this
}

fun View.visibleOrUnVisible(show: Boolean): View {
    visibility = if (show) View.VISIBLE else View.INVISIBLE
    return this
}

/**
 * 将顶部 padding 设置为 statusBarHeight。布局显示在状态栏下方
 */
fun ViewGroup.initStatusBar() {
    val height = getStatusBarHeightExt()
    // Only the top padding changes; start, end and bottom padding stay as they were.
    this.setPadding(this.paddingStart, height, this.paddingEnd, this.paddingBottom)
}


/**
 * 等待布局
 */
fun View.waitForLayout(finish: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            finish()
            // Removing the listener after the first call makes finish run once, not on every later
            // layout pass.
            this@waitForLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun ViewPager2.getRecycler(): RecyclerView? {
    // Returns the first direct child that is a RecyclerView, or null if there is none.
    for (index in 0 until childCount) {
        val nextChild = getChildAt(index)
        if (nextChild is RecyclerView) {
            return nextChild
        }
    }
    return null
}

fun ViewGroup.inflate(@LayoutRes layout: Int): View {
    // Passing attachToRoot as false means the parent is used only to build layout params; the
    // caller must add the returned view.
    return LayoutInflater.from(context).inflate(layout, this, false)
}



/**
 * 等待宽度
 */
fun View.waitForWidth(finish: () -> Unit) {
    this.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // Layout passes with zero width are skipped, and the listener stays registered until
            // the width is positive.
            if (width > 0) {
                finish()
                this@waitForWidth.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        }
    })
}

fun View.setMarginTop(topMargin: Int): View {
    if (layoutParams == null) {
        return this
    }
    // The view's layout params must be MarginLayoutParams for this cast to succeed; a view with no
    // params is returned unchanged.
    val layoutParams1 = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams1.topMargin = topMargin
    requestLayout()
    return this
}

fun View.circle() {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The radius is half the shorter side, e.g. 100×60 gives 30, so a square becomes a
            // circle and a rectangle gets fully rounded ends.
            outline.setRoundRect(0, 0, view.width, view.height, Math.min(view.width / 2, view.height / 2).toFloat())
        }
    }
    //开启裁剪区域,如果区域外有绘制的内容, 那它将会被切掉
    clipToOutline = true
}


fun View.round(radius: Float) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) {
            // The radius is given in dp and converted to pixels by dp2pxExt.
            outline.setRoundRect(0, 0, view.width, view.height, radius.dp2pxExt().toFloat())
        }
    }
    //开启裁剪区域,如果区域外有绘制的内容, 那它将会被切掉
    clipToOutline = true
}

fun View.setShadow(
        @IntRange(from = 0, to = 255)
        alpha: Int? = null,
        left: Int = 0,
        top: Int = 0
) {
    // View outline providers need API 21, so older devices get no change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        this.outlineProvider = ShadowOutlineProvider(this, left, top, alpha)
    }
}
