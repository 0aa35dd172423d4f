/*
 * Binds a TitleItem into a NormalTitleBinding row for a multitype list. setupViewBinding inflates
 * the row without attaching it to the parent, and onBindViewHolder then applies the item's
 * margins, text, text size and start icon to vATvTitle. A null margin or text size keeps the
 * view's current value, while a null icon clears the drawable.
 */
package oms.mmc.centerservice.widget.binder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import binding.NormalTitleBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import app.multitype.BaseBindingAdapter2

/**
 *
 * 标题
 *
 **/
class TitleItemBinder : BaseBindingAdapter2<TitleItemBinder.TitleItem, NormalTitleBinding>() {
    override fun onBindViewHolder(
        binding: NormalTitleBinding?,
        item: TitleItem,
        holder: BaseViewHolder
    ) {
        binding?.apply {
            (vATvTitle.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Each dp value is converted through dp2pxExt, and a null falls back to the
                // existing margin, so marginTopDp null with topMargin 20 keeps 20.
                setMargins(
                    item.marginStartDp?.toFloat()?.dp2pxExt() ?: leftMargin,
                    item.marginTopDp?.toFloat()?.dp2pxExt() ?: topMargin,
                    item.marginEndDp?.toFloat()?.dp2pxExt() ?: rightMargin,
                    item.marginBottomDp?.toFloat()?.dp2pxExt() ?: bottomMargin
                )
                // Assigning the params back makes the view pick up the changed margins.
                vATvTitle.layoutParams = this
            }
            vATvTitle.text = item.title
            item.textSizeDp?.let {
                // The TextView setter reads this value as sp, so textSizeDp is applied in sp
                // units.
                vATvTitle.textSize = it.toFloat()
            }
            // Resource id 0 means no drawable, so a null leftIconRes removes any start icon set
            // earlier on this view.
            vATvTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.leftIconRes ?: 0,
                0,
                0,
                0
            )
        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): NormalTitleBinding {
        return NormalTitleBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * By default the title has 12 start and end margins, 8 top and bottom margins, size 18 and the
     * left shape icon, and null opts out of each override.
     */
    data class TitleItem(
        val title: String?,
        val marginStartDp: Int? = 12,
        val marginEndDp: Int? = 12,
        val marginTopDp: Int? = 8,
        val marginBottomDp: Int? = 8,
        val leftIconRes: Int? = R.drawable.lj_service_shape_title_left,
        val textSizeDp: Int? = 18,
    )
}
