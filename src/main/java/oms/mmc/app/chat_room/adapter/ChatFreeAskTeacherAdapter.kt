package oms.mmc.app.chat_room.adapter

import android.view.ViewGroup
import android.widget.FrameLayout
import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import image.ImageLoader
import oms.mmc.app.chat_room.bean.ChatFreeQuestionTeacher

/**
 * The teachers a free question can go to, under an optional header (the system's quick answer);
 * the teacher at mSelectPosition (-1: none, the header's choice) is shown chosen. Positions given
 * to the row tap listener are teacher positions, the header not counted.
 */
class ChatFreeAskTeacherAdapter(activity: Activity?, list: List<ChatFreeQuestionTeacher>) :
    BaseRecyclerAdapter<ChatFreeQuestionTeacher>(activity, list) {

    @set:JvmName("assignMSelectPosition")
    var mSelectPosition = -1

    private var headerView: View? = null

    fun setMSelectPosition(position: Int) {
        mSelectPosition = position
    }

    /** isClickable is kept for the callers' form; the header handles its own taps. */
    fun addHeaderView(view: View?, isClickable: Boolean) {
        headerView = view
        notifyDataSetChanged()
    }

    private val headerCount: Int get() = if (headerView == null) 0 else 1

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_free_ask_teacher

    override fun getItemCount(): Int = list.size + headerCount

    override fun getItemViewType(position: Int): Int = if (position < headerCount) HEADER else getItemLayout(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if (viewType == HEADER) {
            val box = FrameLayout(parent.context)
            box.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return BaseViewHolder(box)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (position < headerCount) {
            val box = holder.itemView as FrameLayout
            val header = headerView ?: return
            if (header.parent !== box) {
                (header.parent as? ViewGroup)?.removeView(header)
                box.removeAllViews()
                box.addView(header)
            }
            return
        }
        val index = position - headerCount
        convertData(holder, list[index], index)
        holder.itemView.setOnClickListener { v -> adapterItemOnClickListener?.onClick(v, index) }
    }

    override fun convertData(holder: BaseViewHolder?, data: ChatFreeQuestionTeacher?, position: Int) {
        holder ?: return
        data ?: return
        ImageLoader.loadImage(data.avatar, holder.getImageView(R.id.vIvMasterImg), 20)
        holder.getTextView(R.id.vTvMasterName).text = data.nickname
        holder.getTextView(R.id.vTvPrice).text = "￥${data.ask_money ?: ""}"
        holder.getImageView(R.id.vIvChoose).setImageResource(
            if (position == mSelectPosition) R.drawable.lj_icon_check_yes else R.drawable.lj_icon_check_no
        )
    }

    private companion object {
        const val HEADER = -100
    }
}
