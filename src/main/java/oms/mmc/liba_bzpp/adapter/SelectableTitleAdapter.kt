/*
 * Binds a SelectableItem as a title row whose look depends on its select flag. A selected row gets
 * the money background, white text and a visible line; any other row gets a transparent
 * background, dark text and a hidden line. The adapter only reads the flag, so a change takes
 * effect only when the row is bound again.
 */
package oms.mmc.liba_bzpp.adapter

import android.view.View
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.liba_bzpp.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class SelectableTitleAdapter : BaseItemAdapter<SelectableTitleAdapter.SelectableItem>() {
    override fun getItemLayoutId(position: Int): Int {
        return R.layout.lj_bzpp_adapter_money_ge_ju
    }

    override fun convertData(holder: BaseViewHolder?, entity: SelectableItem, position: Int) {
        holder?.getTextView(R.id.vTvTitle)?.text = entity.title
        // Both branches set the same three properties, so a row that switches state never keeps
        // the background, text color or line visibility from the other state.
        if (entity.select) {
            holder?.getTextView(R.id.vTvTitle)?.background = getDrawableForResExt(R.drawable.lj_bzpp_shape_money_ge_ju)
            holder?.getTextView(R.id.vTvTitle)?.setTextColor(getColorForResExt(R.color.white))
            holder?.getView<View>(R.id.vViewLine)?.visibility = View.VISIBLE
        } else {
            holder?.getTextView(R.id.vTvTitle)?.background =
                getDrawableForResExt(R.drawable.lj_service_shape_transparent)
            holder?.getTextView(R.id.vTvTitle)?.setTextColor(getColorForResExt(R.color.lj_service_color_333333))
            holder?.getView<View>(R.id.vViewLine)?.visibility = View.GONE
        }
    }

    /**
     * select is mutable so the selection can be changed in place; the row only reflects it after
     * it is bound again.
     */
    data class SelectableItem(
        val title: String,
        var select: Boolean = false,
    )
}
