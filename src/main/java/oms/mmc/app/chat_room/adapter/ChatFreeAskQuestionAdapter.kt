package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatQuickQuestionAsk

/**
 * The sample questions of the chosen free-ask type; the one at mSelectPosition (-1: none) is
 * shown chosen.
 */
class ChatFreeAskQuestionAdapter(activity: Activity?, list: List<ChatQuickQuestionAsk>) :
    BaseRecyclerAdapter<ChatQuickQuestionAsk>(activity, list) {

    var mSelectPosition = -1

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_category

    override fun convertData(holder: BaseViewHolder?, data: ChatQuickQuestionAsk?, position: Int) {
        holder ?: return
        holder.getTextView(R.id.vTvName).apply {
            text = data?.title
            isSelected = position == mSelectPosition
        }
    }
}
