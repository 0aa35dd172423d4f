/*
 * Binds a week-fortune row by putting the entity's title and content into two text views.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.widget.TextView
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TaLuoDayAdapterBean

class WeekDayHolder : ViewItemBinder<TaLuoDayAdapterBean>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_item_week_ys
    }

    override fun onBindViewHolder(holder: BaseViewHolder, entity: TaLuoDayAdapterBean) {
        // Safe calls skip a text view that getView returns as null.
        holder.getView<TextView>(R.id.vTvTitle)?.setText(entity.title)
        holder.getView<TextView>(R.id.vTvDetail)?.setText(entity.content)
    }
}
