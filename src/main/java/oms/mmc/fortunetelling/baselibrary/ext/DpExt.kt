package oms.mmc.fortunetelling.baselibrary.ext

/** dp to px for sizes written in code, rounded to the nearest pixel. */
val Int.dp: Int
    @JvmName("dpToPx")
    get() = this.toFloat().dp2pxExt()

val Float.dp: Int
    @JvmName("dpToPx")
    get() = this.dp2pxExt()

fun Int.getDp(): Int = this.dp

fun Float.getDp(): Int = this.dp
