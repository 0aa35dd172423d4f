/*
 * Binds plain strings to a label text view whose padding, text color, text size, tinted
 * background, minimum height and layout height are fixed when the binder is built. All styling is
 * applied once per inflated view in setupViewBinding, so a recycled holder keeps it.
 * onBindViewHolder only passes the string to the binding.
 */
package oms.mmc.centerservice.binder

import app.multitype.BaseViewHolder
import app.multitype.ViewBindingItemBinder
import android.content.Context
import android.content.res.ColorStateList
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import binding.LabelBinding
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDp

class LabelStyleBinder(
    @DrawableRes
    val background: Int = R.drawable.lj_service_shape_tint_radius_4,
    @ColorInt
    val backgroundTint: Int = R.color.service_color_f2f2f4.getColorForResExt(),
    @ColorInt
    val textColor: Int = R.color.lj_service_color_666666.getColorForResExt(),
    @Px
    val textSize: Int = 11.getDp(),
    @Px
    val minHeight: Int = 19.getDp(),
    @Px
    val height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    @Px
    val paddingStart: Int = 4.getDp(),
    @Px
    val paddingEnd: Int = 4.getDp(),
    @Px
    val paddingTop: Int = 0.getDp(),
    @Px
    val paddingBottom: Int = 0.getDp()
) : ViewBindingItemBinder<String, LabelBinding>() {

    override fun onBindViewHolder(binding: LabelBinding?, item: String, holder: BaseViewHolder) {
        // A null binding is skipped, so nothing is drawn for that holder.
        binding?.setData(item)
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): LabelBinding {
        val binding = LabelBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.tvLabel.let { text ->
            text.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
            text.setTextColor(textColor)
            // The size is given in raw pixels, so the value already converted by getDp is not
            // scaled again as sp.
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
            text.setBackgroundResource(background)
            // A single-color tint list recolors the shape drawable set just above, so one drawable
            // can serve any backgroundTint.
            text.setBackgroundTintList(ColorStateList.valueOf(backgroundTint))
            text.minHeight = minHeight
            // The safe call leaves the height unchanged when the view has no layout params.
            text.layoutParams = text.layoutParams?.apply {
                this.height = this@LabelStyleBinder.height
            }
        }
        return binding
    }
}
