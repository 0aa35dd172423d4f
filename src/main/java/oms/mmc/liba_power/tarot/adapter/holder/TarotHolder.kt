/*
 * Binds a titled row holding a nested RecyclerView of tarot meaning items. Each bind builds a new
 * TarotMeanAdapter, feeds it the row's list and forwards taps on nested items to clickKaPaiItem.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.adapter.TarotMeanAdapter
import oms.mmc.liba_power.tarot.bean.TarotMeanListData
import oms.mmc.liba_power.tarot.bean.TarotMeanListItem

class TarotHolder(
    var mActivity: Activity,
    var clickKaPaiItem: (TarotMeanListItem) -> Unit
) : ViewItemBinder<TarotMeanListData>() {
    /**
     * One list reused across all binds by this binder; it is cleared and refilled on each bind,
     * and a null row list leaves it empty.
     */
    private val items = mutableListOf<TarotMeanListItem>()
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_item_holder_tarot
    }

    override fun onBindViewHolder(holder: BaseViewHolder, item: TarotMeanListData) {
        val recyclerView = holder.getView<RecyclerView>(R.id.vRvTarot)
        items.clear()
        items.addAll(item.list?.toMutableList() ?: mutableListOf())
        var adapter = TarotMeanAdapter()
        recyclerView.adapter = adapter
        adapter.addItemIfEmpty(items)
        holder.setText(R.id.vTvTitle, item.title)
        // Inside this lambda, item is the tapped nested item, not the bound row bean.
        adapter.setAdapterItemClick { position, item, view ->
            clickKaPaiItem.invoke(item)
        }
        holder.getView<RecyclerView>(R.id.vRvTarot).visibility = View.VISIBLE
    }

}
