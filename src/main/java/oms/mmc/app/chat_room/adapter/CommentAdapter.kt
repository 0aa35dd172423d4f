package oms.mmc.app.chat_room.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.CommentItem
import oms.mmc.app.chat_room.bean.CommentTeacher
import oms.mmc.app.chat_room.view.StartProgressView

/**
 * A teacher's comments on the more-comments screen: the user's comment and, where the teacher
 * replied, the reply under the teacher's (mTeacher) avatar, name and score, shown at most 5.
 */
class CommentAdapter(activity: Activity?, list: List<CommentItem>) : BaseRecyclerAdapter<CommentItem>(activity, list) {

    var mTeacher: CommentTeacher? = null

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_comment

    override fun convertData(holder: BaseViewHolder?, data: CommentItem?, position: Int) {
        holder ?: return
        data ?: return
        ImageLoader.loadImage(data.avatar, holder.getImageView(R.id.vImgCommentUser), 12)
        holder.getTextView(R.id.vTvUserName).text = data.nickname
        holder.getTextView(R.id.vTvCreateAt).text = data.create_at
        holder.getTextView(R.id.vTvUserQuestion).text = data.content
        if (data.reply_content.isNullOrEmpty()) {
            holder.getView<ConstraintLayout>(R.id.vClReplyBox).visibility = View.GONE
            return
        }
        holder.getView<ConstraintLayout>(R.id.vClReplyBox).visibility = View.VISIBLE
        holder.getTextView(R.id.vTvMasterReplay).text = data.reply_content
        val score = (mTeacher?.score?.toFloatOrNull() ?: 0f).coerceAtMost(5f)
        holder.getTextView(R.id.vTvScore).text = if (mTeacher?.score == null) null else if (score >= 5f) "5" else mTeacher?.score
        holder.getView<StartProgressView>(R.id.vSpvStartProgress).setRating(score)
        mTeacher?.let {
            ImageLoader.loadImage(it.avatar, holder.getImageView(R.id.vImgMasterImg), 20)
            holder.getTextView(R.id.vTvMasterName).text = it.nickname
        }
    }
}
