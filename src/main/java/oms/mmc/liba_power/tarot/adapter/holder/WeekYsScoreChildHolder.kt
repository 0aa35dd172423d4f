/*
 * Binds one score line of a weekly score block: its title, the score as text, and the same score
 * set on the horizontal progress view.
 */
package oms.mmc.liba_power.tarot.adapter.holder

import android.widget.TextView
import app.multitype.BaseViewHolder
import app.multitype.ViewItemBinder
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tarot.bean.TaLuoWeekYsScoreAdapterBean
import oms.mmc.liba_power.tarot.widget.ProgressHorizontallAndNumberView

class WeekYsScoreChildHolder : ViewItemBinder<TaLuoWeekYsScoreAdapterBean>() {
    override fun getLayoutId(): Int {
        return R.layout.lj_tarot_item_week_ys_score_child
    }

    override fun onBindViewHolder(holder: BaseViewHolder, entity: TaLuoWeekYsScoreAdapterBean) {
        holder.getView<TextView>(R.id.vTvTilte)?.setText(entity.title)
        // The score is turned into a string so setText shows it as text instead of taking the int
        // as a resource id.
        holder.getView<TextView>(R.id.vTvScore)?.setText(entity.score.toString())
        holder.getView<ProgressHorizontallAndNumberView>(R.id.vProgress)?.apply {
            setProgress(entity.score)
        }
    }

}
