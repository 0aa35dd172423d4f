/*
 * Binds a weekly score block: title and total score text, plus a nested vertical list whose rows
 * WeekYsScoreChildHolder binds. Each bind with a non-null list builds a fresh ItemAdapter and
 * layout manager for the nested RecyclerView.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TaLuoWeekYsAdapterBean
import oms.mmc.liba_power.tarot.bean.TaLuoWeekYsScoreAdapterBean

class WeekYsScoreHolder : ViewItemBinder<TaLuoWeekYsAdapterBean>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_item_week_ys_score
    }

    override fun onBindViewHolder(holder: BaseViewHolder, entity: TaLuoWeekYsAdapterBean) {
        val list = entity.list
        // With a null list the nested list is emptied, so a recycled view does not keep the
        // children of an earlier row.
        if (list != null) {
            val recyclerView = holder.getView<RecyclerView>(R.id.vRecyclerView)
            // A new adapter per bind means no child data carries over from the row this view last
            // showed.
            val adapter = ItemAdapter()
            // Registration maps TaLuoWeekYsScoreAdapterBean entries to the child binder, so each
            // bean in the list is drawn with the score child layout.
            adapter.register(TaLuoWeekYsScoreAdapterBean::class.java, WeekYsScoreChildHolder())
            recyclerView?.setAdapter(adapter)
            recyclerView?.setLayoutManager(LinearLayoutManager(holder.context, RecyclerView.VERTICAL, false))
            // The list is handed to the adapter first, then notifyDataSetChanged redraws every
            // nested row.
            adapter.swapData(list)
            adapter.notifyDataSetChanged()
        } else {
            holder.getView<RecyclerView>(R.id.vRecyclerView)?.setAdapter(null)
        }
        holder.getView<TextView>(R.id.vTvTitle).setText(entity.title)
        // toString keeps setText from treating the score as a resource id.
        holder.getView<TextView>(R.id.vTvScore).setText(entity.score.toString())
    }

}
