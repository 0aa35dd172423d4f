package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.ChatUserHeartSoundChildData

/**
 * The chat home's user voices: each post's teacher (avatar, name, title) as the post lists it.
 */
class ChatSoundAdapter(activity: Activity?, list: List<ChatUserHeartSoundChildData>) :
    BaseRecyclerAdapter<ChatUserHeartSoundChildData>(activity, list) {

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_user_sound

    override fun convertData(holder: BaseViewHolder?, data: ChatUserHeartSoundChildData?, position: Int) {
        holder ?: return
        val teacher = data?.teacher ?: return
        ImageLoader.loadImage(teacher.avatar, holder.getImageView(R.id.vImgMasterImg), 20)
        holder.getTextView(R.id.vTvMasterName).text = teacher.nickname
        holder.getTextView(R.id.vTvRank).text = teacher.job_title
    }
}
