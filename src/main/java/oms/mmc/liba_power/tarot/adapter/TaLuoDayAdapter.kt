package oms.mmc.liba_power.tarot.adapter

import android.app.Activity
import android.widget.TextView
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TaLuoDayAdapterBean

/**
 * The rows of the daily luck card's reading (relations, work, love, money): each row shows its
 * section title and the reading text; a tap on a row hands its bean to [onItemClick].
 */
class TaLuoDayAdapter(
    activity: Activity,
    private val onItemClick: (TaLuoDayAdapterBean) -> Unit
) : BaseRecyclerAdapter<TaLuoDayAdapterBean>(activity, ArrayList()) {

    init {
        setAdapterItemOnClickListener { _, position ->
            list.getOrNull(position)?.let(onItemClick)
        }
    }

    override fun getLayoutId(position: Int): Int = R.layout.lj_tarot_item_week_ys

    override fun convertData(holder: BaseViewHolder?, data: TaLuoDayAdapterBean?, position: Int) {
        data ?: return
        holder?.getView<TextView>(R.id.vTvTitle)?.text = data.title
        holder?.getView<TextView>(R.id.vTvDetail)?.text = data.content
    }
}
