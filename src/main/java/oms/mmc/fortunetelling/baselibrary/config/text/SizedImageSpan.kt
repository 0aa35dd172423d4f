package oms.mmc.fortunetelling.baselibrary.config.text

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/**
 * Image in a line of text, drawn at the given size and centred on the line.
 */
class SizedImageSpan(drawable: Drawable, width: Int, height: Int) : ImageSpan(drawable.apply { setBounds(0, 0, width, height) }) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val bounds = drawable.bounds
        if (fm != null) {
            val fontHeight = paint.fontMetricsInt.descent - paint.fontMetricsInt.ascent
            val offset = (bounds.height() - fontHeight) / 2
            fm.ascent = paint.fontMetricsInt.ascent - offset
            fm.descent = paint.fontMetricsInt.descent + offset
            fm.top = fm.ascent
            fm.bottom = fm.descent
        }
        return bounds.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val drawable = drawable
        canvas.save()
        val transY = top + (bottom - top - drawable.bounds.height()) / 2
        canvas.translate(x, transY.toFloat())
        drawable.draw(canvas)
        canvas.restore()
    }
}
