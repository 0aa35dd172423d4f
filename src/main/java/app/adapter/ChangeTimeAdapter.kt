package app.adapter

import android.app.Activity
import android.widget.TextView
import adapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder
import oms.mmc.dramevex.plug.R

/**
 * Durations offered by the meditation time dialog; the row at mSelectPosition is shown selected.
 */
class ChangeTimeAdapter(activity: Activity?, list: MutableList<String>) : BaseRecyclerAdapter<String>(activity, list) {

    var mSelectPosition = 0

    override fun getLayoutId(position: Int): Int {
        return R.layout.dramevex_plug_item_change_time
    }

    override fun convertData(holder: BaseViewHolder?, data: String?, position: Int) {
        val vTvTime = holder?.getView<TextView>(R.id.vTvTime) ?: return
        vTvTime.text = data
        vTvTime.isSelected = position == mSelectPosition
        vTvTime.setBackgroundResource(
            if (position == mSelectPosition) R.drawable.daytask_item_button_bg_getaward else R.drawable.daytask_item_button_bg_go
        )
    }
}
