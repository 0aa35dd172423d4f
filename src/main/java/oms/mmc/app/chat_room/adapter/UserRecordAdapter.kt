package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import app.multitype.BaseViewHolder
import baseadapter.BaseRecyclerAdapter
import oms.mmc.app.chat_room.R
import com.talvavan.pay.model.RecordModel

/**
 * The user's saved birth records on the free-ask form, one name each; the record at
 * mSelectPosition (-1: none) is shown chosen.
 */
class UserRecordAdapter(activity: Activity?, list: List<RecordModel>) : BaseRecyclerAdapter<RecordModel>(activity, list) {

    @set:JvmName("assignMSelectPosition")
    var mSelectPosition = -1

    fun setMSelectPosition(position: Int) {
        mSelectPosition = position
    }

    override fun getItemLayout(position: Int): Int = R.layout.chat_item_category

    override fun convertData(holder: BaseViewHolder?, data: RecordModel?, position: Int) {
        holder ?: return
        holder.getTextView(R.id.vTvName).apply {
            text = data?.name
            isSelected = position == mSelectPosition
        }
    }
}
