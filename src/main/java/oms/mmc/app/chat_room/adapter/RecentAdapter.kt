package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import com.velviria.pagerCard.bean.PagerCardBean

/**
 * The chat search's recent keywords, one tag each.
 */
class RecentAdapter(activity: Activity?, list: List<PagerCardBean>) : BaseRecyclerAdapter<PagerCardBean>(activity, list) {

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_category

    override fun convertData(holder: BaseViewHolder?, data: PagerCardBean?, position: Int) {
        holder ?: return
        holder.getTextView(R.id.vTvName).text = data?.name
    }
}
