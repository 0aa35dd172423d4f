package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.SearchResultData

/**
 * The teachers a chat search found: avatar, name and title.
 */
class SearchAdapter(activity: Activity?, list: List<SearchResultData>) : BaseRecyclerAdapter<SearchResultData>(activity, list) {

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_rank

    override fun convertData(holder: BaseViewHolder?, data: SearchResultData?, position: Int) {
        holder ?: return
        data ?: return
        holder.getTextView(R.id.vTvRank).visibility = View.GONE
        ImageLoader.loadImage(data.avatar, holder.getImageView(R.id.vImgMasterImg), 20)
        holder.getTextView(R.id.vTvMasterName).text = data.nickname
        holder.getTextView(R.id.vTvContent).text = data.job_title
        holder.getTextView(R.id.vTvScore).text = ""
    }
}
