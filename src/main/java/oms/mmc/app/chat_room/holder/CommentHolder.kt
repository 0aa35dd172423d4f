/*
 * Binds a comment section in a multi-type list. Each bind fills a three-column grid of tag counts
 * and a vertical list of user comments, and routes clicks on the load-more text to the constructor
 * callback. The holder keeps the parent context and the bean's teacher in fields that the inner
 * adapters read, so onCreateViewHolder must run before binding. Each bind replaces the teacher
 * that later comment rows use.
 */
package oms.mmc.app.chat_room.holder

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.textutils.textview.view.SuperTextView

import com.drakeet.multitype.ItemViewBinder as BaseDelegate

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.CommentHolderBean
import oms.mmc.app.chat_room.bean.CommentItem
import oms.mmc.app.chat_room.bean.CommentTagItem
import oms.mmc.app.chat_room.bean.CommentTeacher
import oms.mmc.app.chat_room.view.StartProgressView

import image.ImageLoader
import baseadapter.BaseRecyclerAdapter as BaseListAdapter
import app.multitype.BaseViewHolder

class CommentHolder(private val clickCallback: () -> Unit = { }) : BaseDelegate<CommentHolderBean, BaseViewHolder>() {

    // Set only in onCreateViewHolder and cast to Activity for both inner adapters; it stays null
    // until a view holder has been created.
    private var context: Context? = null

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): BaseViewHolder {
        context = parent.context
        return BaseViewHolder(inflater.inflate(R.layout.chat_holder_comment, parent, false));
    }

    // Shared by every comment row of every bound item; the latest bind wins, so rows bound later
    // use the most recent bean's teacher.
    private var teacher: CommentTeacher? = null

    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: CommentHolderBean
    ) {
        teacher = item.commentTeacher

        // Fresh adapters and layout managers are built on each bind, so the nested lists restart
        // from their first row.
        val mGLManager = GridLayoutManager(context, 3)
        holder.getView<RecyclerView>(R.id.vRvCommentTag).adapter =
            CommentTagAdapter2(context as Activity?, item.commentTag!!.toMutableList())
        holder.getView<RecyclerView>(R.id.vRvCommentTag).layoutManager = mGLManager
        val mLLManager = LinearLayoutManager(context)
        holder.getView<RecyclerView>(R.id.vRvComment).adapter =
            CommentAdapter(context as Activity?, item.comment!!.toMutableList())
        holder.getView<RecyclerView>(R.id.vRvComment).layoutManager = mLLManager

        holder.getTextView(R.id.vTvLoadMore).setOnClickListener {
            clickCallback()
        }

    }

    private inner class CommentTagAdapter2(activity: Activity?, list: MutableList<CommentTagItem>) :
        BaseListAdapter<CommentTagItem>(activity, list) {

        override fun getItemLayout(position: Int): Int {
            return R.layout.chat_item_comment_tag
        }

        override fun convertData(
            holder: BaseViewHolder?,
            t: CommentTagItem?,
            position: Int
        ) {
            // A null holder or item leaves the row as it was.
            holder ?: return
            t ?: return
            (holder.itemView as SuperTextView).text = "${t.tag}(${t.num})"
        }
    }

    private inner class CommentAdapter(activity: Activity?, list: MutableList<CommentItem>) :
        BaseListAdapter<CommentItem>(activity, list) {

        override fun getItemLayout(position: Int): Int {
            return R.layout.chat_item_comment
        }

        override fun convertData(
            holder: BaseViewHolder?,
            t: CommentItem?,
            position: Int
        ) {
            holder ?: return
            t ?: return

            ImageLoader.loadImage(t.avatar, holder.getImageView(R.id.vImgCommentUser), 12)
            holder.getTextView(R.id.vTvUserName).text = t.nickname
            holder.getTextView(R.id.vTvCreateAt).text = t.create_at
            holder.getTextView(R.id.vTvUserQuestion).text = t.content

            //没有回复，隐藏回复框
            if (t.reply_content.isNullOrEmpty()) {
                holder.getView<ConstraintLayout>(R.id.vClReplyBox).visibility = View.GONE
                // Returning here skips every teacher view, so those views keep whatever they
                // showed before.
                return
            } else {
                // Empty scores are skipped because toFloat would throw on them; a score of "7.5"
                // is rewritten to "5.0" on the item itself.
                if (t.score.isNotEmpty() && t.score.toFloat() > 5) {
                    t.score = "5.0"
                }
            }
            holder.getView<ConstraintLayout>(R.id.vClReplyBox).visibility = View.VISIBLE
            holder.getTextView(R.id.vTvMasterReplay).apply {
                text = t.reply_content
            }

            // A null teacher or score counts as 0 and is left alone; "6" becomes "5" on the shared
            // teacher, so later rows already see the capped value.
            if ((teacher?.score?.toFloat() ?: 0f) > 5) {
                teacher?.score = "5"
            }
            holder.getTextView(R.id.vTvScore).text = teacher?.score
            holder.getView<StartProgressView>(R.id.vSpvStartProgress)
                .setRating(teacher?.score?.toFloat() ?: 0f)
            // With no teacher, the master avatar and name are not touched.
            teacher?.apply {
                ImageLoader.loadImage(avatar, holder.getImageView(R.id.vImgMasterImg), 20)
                holder.getTextView(R.id.vTvMasterName).text = nickname
            }
        }

    }
}
