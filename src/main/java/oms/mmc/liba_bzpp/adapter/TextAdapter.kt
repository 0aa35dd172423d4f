/*
 * Shows one line of text with an optional colour and size. Binding sets the content. It applies
 * contentSize only when that size is positive, then sets the colour string through
 * setColorStrTextExt.
 */
package oms.mmc.liba_bzpp.adapter

import android.util.TypedValue
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorStrTextExt
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class TextAdapter : BaseItemAdapter<TextAdapter.TextColorItem>() {

    data class TextColorItem(
        val content: String?,
        val contentColor: String?,
        val contentSize: Float? = null
    )

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.lj_bzpp_adapter_text_color
    }

    override fun convertData(baseViewHolder: BaseViewHolder?, item: TextColorItem, position: Int) {
        baseViewHolder?.getTextView(R.id.vTvContent)?.text = item.content
        // A null or non-positive size leaves the TextView's current size unchanged. A recycled
        // view can therefore keep the size from an earlier item.
        if (item.contentSize != null && item.contentSize > 0) {
            // contentSize is converted with dp2pxExt, and the result is set in pixels through
            // COMPLEX_UNIT_PX.
            baseViewHolder?.getTextView(R.id.vTvContent)?.setTextSize(TypedValue.COMPLEX_UNIT_PX, item.contentSize.dp2pxExt().toFloat())
        }
        baseViewHolder?.getTextView(R.id.vTvContent).setColorStrTextExt(item.contentColor)
    }
}
