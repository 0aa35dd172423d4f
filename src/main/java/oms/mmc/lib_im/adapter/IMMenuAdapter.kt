/*
 * Renders menu buttons from Item records, each with its own text colour and a rounded, bordered
 * background. For every bound row, the data-bound item is set first, then the text colour and
 * background are applied in code, each falling back to a default grey when its colour field is
 * null or empty.
 */
package oms.mmc.lib_im.adapter

import android.graphics.Color
import app.multitype.BaseViewHolder as BindingViewHolder
import app.databinding4.ImAdapterMenuBinding
import oms.mmc.fortunetelling.baselibrary.baserainadapter.BaseXRvBindingAdapter
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundExt
import oms.mmc.lib_im.R

/**
 * 菜单按钮
 */
class IMMenuAdapter : BaseXRvBindingAdapter<IMMenuAdapter.Item, ImAdapterMenuBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.im_adapter_menu
    }

    override fun convertData(
        holder: BindingViewHolder?,
        binding: ImAdapterMenuBinding?,
        entity: Item,
        position: Int
    ) {
        binding?.item = entity
        // Color.parseColor throws IllegalArgumentException on a malformed string, so only a
        // non-empty colorStr reaches it; null or "" uses #666666.
        if (entity.colorStr.isNullOrEmpty()) {
            binding?.contentView?.setTextColor(Color.parseColor("#666666"))
        } else {
            binding?.contentView?.setTextColor(Color.parseColor(entity.colorStr))
        }
        // The corner value is 25dp converted to pixels for the device density. The border colour
        // #80999999 is ARGB, grey at about half opacity.
        binding?.parentLayout?.setBackgroundExt(
            0,
            dp2pxExt(25f).toFloat(),
            1,
            parseColorExt(if (entity.borderColorStr.isNullOrEmpty()) "#80999999" else entity.borderColorStr)
        )
    }

    /**
     * action, iconUrl and content are read through the data-bound layout; the two colour fields
     * are optional and default to null.
     */
    data class Item(
        val action: String,
        val iconUrl: String?,
        val content: String?,
        val colorStr: String? = null,
        val borderColorStr: String? = null
    )
}
