/*
 * Binds a title row by putting the item's title into the vACTVTitle text view, so a null title
 * leaves the view empty and a missing view is skipped.
 */
package oms.mmc.main.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import app.multitype.ViewItemBinder
import app.multitype.BaseViewHolder
import oms.mmc.dramevex.plug.R

class TitleAdapter : ViewItemBinder<TitleAdapter.TitleItem>() {
    override fun getLayoutId(): Int = R.layout.lj_plug_binder_more_util_title

    override fun onBindViewHolder(holder: BaseViewHolder, item: TitleItem) {
        val acTvTitle = holder.getView<AppCompatTextView>(R.id.vACTVTitle)
        acTvTitle?.text = item.title
    }

    data class TitleItem(val title: String?)
}
