package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.Popularity

/**
 * The master ranking below its top three: rank number (from 4), avatar, name, title and answers.
 */
class RankAdapter(activity: Activity?, list: List<Popularity>) : BaseRecyclerAdapter<Popularity>(activity, list) {

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_rank

    override fun convertData(holder: BaseViewHolder?, data: Popularity?, position: Int) {
        holder ?: return
        data ?: return
        holder.getTextView(R.id.vTvRank).text = (position + 4).toString()
        ImageLoader.loadImage(data.avatar, holder.getImageView(R.id.vImgMasterImg), 20)
        holder.getTextView(R.id.vTvMasterName).text = data.nickname
        holder.getTextView(R.id.vTvContent).text = data.job_title
        holder.getTextView(R.id.vTvScore).text = activity.getString(R.string.chatAskNum, data.answers)
    }
}
