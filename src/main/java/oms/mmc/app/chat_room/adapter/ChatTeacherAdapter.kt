package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.ChatRecommendTeacherChild

/**
 * The chat home's recommended teachers of the chosen tab: avatar, name, title, score, answers and
 * the consult price.
 */
class ChatTeacherAdapter(activity: Activity?, list: List<ChatRecommendTeacherChild>) :
    BaseRecyclerAdapter<ChatRecommendTeacherChild>(activity, list) {

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_recommend_teacher

    override fun convertData(holder: BaseViewHolder?, data: ChatRecommendTeacherChild?, position: Int) {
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
