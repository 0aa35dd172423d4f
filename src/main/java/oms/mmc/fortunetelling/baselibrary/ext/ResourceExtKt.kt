/*
 * Top-level helpers that read resources through the application singleton's Resources, so callers
 * need no Context. Each getter passes an id to a single Resources call and returns the result. The
 * Int extension forms hand off to the matching top-level function. Color and font lookups branch
 * on SDK level and fall back to older calls or defaults. The last helper builds a left-to-right
 * two-color gradient from color strings.
 */
@file:JvmName("ResourceExtKt")

package oms.mmc.fortunetelling.baselibrary.ext

import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import androidx.annotation.ArrayRes
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

/**
 * Uses the application theme, not an Activity theme, to resolve themed attributes inside the
 * drawable.
 */
@SuppressLint("UseCompatLoadingForDrawables", "ObsoleteSdkInt")
fun getDrawableForResExt(@DrawableRes resId: Int): Drawable =
    BaseLingJiApplication.getApp().resources.getDrawable(
        resId,
        BaseLingJiApplication.getApp().theme
    )

/**
 * mutate() lets callers tint or change alpha without affecting other drawables loaded from the
 * same id.
 */
fun getMutateDrawableForRes(@DrawableRes id: Int): Drawable = getDrawableForResExt(id).mutate()

/**
 * From API 23 the theme-aware overload is used; earlier levels use the theme-less call.
 */
fun getColorForResExt(@ColorRes resId: Int): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        BaseLingJiApplication.getApp().resources.getColor(
            resId,
            BaseLingJiApplication.getApp().theme
        )
    } else {
        BaseLingJiApplication.getApp().resources.getColor(resId)
    }

/**
 * Rounds the dimension to whole pixels, and a non-zero value yields at least 1px.
 */
fun getDimensForResExt(@DimenRes id: Int): Int = BaseLingJiApplication.getApp().resources.getDimensionPixelSize(id)

fun getStringForResExt(@StringRes id: Int): String = BaseLingJiApplication.getApp().resources.getString(id)

/**
 * Without JvmName this extension would compile to the same JVM signature as
 * getStringForResExt(int) and clash; the same applies to each renamed extension below.
 */
@JvmName("getStringForResExtOf")
fun @receiver:StringRes Int.getStringForResExt(): String = getStringForResExt(this)

@JvmName("getStringForResExtOfArgs")
fun @receiver:StringRes Int.getStringForResExt(vararg args: Any?): String =
    BaseLingJiApplication.getApp().resources.getString(this, *args)

@JvmName("getColorForResExtOf")
fun @receiver:ColorRes Int.getColorForResExt(): Int = getColorForResExt(this)

@JvmName("getDrawableForResExtOf")
fun @receiver:DrawableRes Int.getDrawableForResExt(): Drawable = getDrawableForResExt(this)

@JvmName("getDimensForResExtOf")
fun @receiver:DimenRes Int.getDimensForResExt(): Int = getDimensForResExt(this)

@JvmName("getStringArrayForResExtOf")
fun @receiver:ArrayRes Int.getStringArrayForResExt(): Array<String> = getStringArrayForResExt(this)

@JvmName("getIntArrayForResExtOf")
fun @receiver:ArrayRes Int.getIntArrayForResExt(): IntArray = getIntArrayForResExt(this)

fun getStringForResExt(@StringRes id: Int, arg: Any?): String =
    BaseLingJiApplication.getApp().resources.getString(id, arg)

fun getStringForResExt(@StringRes id: Int, vararg args: Any?): String =
    BaseLingJiApplication.getApp().resources.getString(id, *args)

fun getIntArrayForResExt(@ArrayRes id: Int): IntArray = BaseLingJiApplication.getApp().resources.getIntArray(id)

fun getStringArrayForResExt(@ArrayRes id: Int): Array<String> = BaseLingJiApplication.getApp().resources.getStringArray(id)

/**
 * Below API 26 the id is ignored and the default typeface is returned.
 */
fun getTypeFaceForFontExt(@FontRes id: Int): Typeface =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        BaseLingJiApplication.getApp().resources.getFont(id)
    } else {
        Typeface.DEFAULT
    }

/**
 * On API 28+ the weight (1 to 1000, e.g. 700 for bold) and italic flag apply; below that both are
 * ignored.
 */
fun getTypeFaceForFontExt(@FontRes id: Int, weight: Int, italic: Boolean): Typeface =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Typeface.create(getTypeFaceForFontExt(id), weight, italic)
    } else {
        getTypeFaceForFontExt(id)
    }


/**
 * The caller owns the returned descriptor and should close it.
 */
fun getRawFileExt(@RawRes id: Int): AssetFileDescriptor =
    BaseLingJiApplication.getApp().resources.openRawResourceFd(id)

/**
 * 代码生成渐变图
 * @param startColor 开始颜色
 * @param endColor 结束颜色
 * @param radius 圆角大小
 * @return GradientDrawable
 */
fun getGradientDrawable(
    startColor: String,
    endColor: String,
    radius: Float = 0f
): GradientDrawable {
    // parseColor accepts forms like "#FF0000" or "#80FF0000" and throws IllegalArgumentException
    // on unparseable text.
    val colors = intArrayOf(Color.parseColor(startColor), Color.parseColor(endColor))
    val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)

    // A radius of zero or below leaves square corners.
    if (radius > 0) {
        // Eight values give x and y radii for each of the four corners, so all corners are rounded
        // equally.
        drawable.cornerRadii =
            floatArrayOf(radius, radius, radius, radius, radius, radius, radius, radius)
    }

    return drawable
}
