package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatHomeHeadInfoTop

/**
 * The chat home's category grid: one name per category.
 */
class ChatCategoryAdapter(activity: Activity?, list: List<ChatHomeHeadInfoTop>) :
    BaseRecyclerAdapter<ChatHomeHeadInfoTop>(activity, list) {

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_category

    override fun convertData(holder: BaseViewHolder?, data: ChatHomeHeadInfoTop?, position: Int) {
        holder ?: return
        holder.getTextView(R.id.vTvName).text = data?.name
    }
}
