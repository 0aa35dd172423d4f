package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatQuickQuestionData

/**
 * The free-ask question types, one tab each; the type at mSelectPosition is shown chosen.
 */
class ChatFreeAskTypeAdapter(activity: Activity?, list: List<ChatQuickQuestionData>) :
    BaseRecyclerAdapter<ChatQuickQuestionData>(activity, list) {

    var mSelectPosition = 0

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_category

    override fun convertData(holder: BaseViewHolder?, data: ChatQuickQuestionData?, position: Int) {
        holder ?: return
        holder.getTextView(R.id.vTvName).apply {
            text = data?.name
            isSelected = position == mSelectPosition
        }
    }
}
