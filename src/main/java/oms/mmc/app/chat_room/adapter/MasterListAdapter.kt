package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.MasterListItem

/**
 * A category's teachers on the find-master pages, grown page by page (addData) and emptied on
 * refresh (removeAllItem).
 */
class MasterListAdapter(activity: Activity?, list: MutableList<MasterListItem>) :
    BaseRecyclerAdapter<MasterListItem>(activity, list) {

    private val items: MutableList<MasterListItem> = list

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_recommend_teacher

    fun addData(data: List<MasterListItem>) {
        val start = items.size
        items.addAll(data)
        list = items
        notifyItemRangeInserted(start, data.size)
    }

    fun removeAllItem() {
        items.clear()
        list = items
        notifyDataSetChanged()
    }

    override fun convertData(holder: BaseViewHolder?, data: MasterListItem?, position: Int) {
        holder ?: return
        data ?: return
        ImageLoader.loadImage(data.avatar, holder.getImageView(R.id.vImgMasterImg), 20)
        holder.getTextView(R.id.vTvMasterName).text = data.nickname
        holder.getTextView(R.id.vTvRank).text = data.job_title
        holder.getTextView(R.id.vTvScore).text = data.score
        holder.getTextView(R.id.vTvContent).text = data.introduce
        holder.getTextView(R.id.vTvPrice).text = activity.getString(R.string.chatItemPrice, data.ask_money)
    }
}
