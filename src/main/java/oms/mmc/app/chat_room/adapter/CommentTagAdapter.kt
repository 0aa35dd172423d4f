/*
 * Binds each comment tag to a RadioButton row and allows one tag to be chosen at a time. The
 * chosen data item and the button showing it are kept in adapter fields. A click unchecks the
 * remembered button, checks its own, and notifies the callback only when the choice actually
 * changes.
 */
package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.view.View
import android.widget.RadioButton

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.CommentTagItem

import baseadapter.BaseRecyclerAdapter as BaseListAdapter
import app.multitype.BaseViewHolder

/**
 * Single-choice tag list; the chosen item is kept, so each bind checks only the row showing it.
 */
class CommentTagAdapter(activity: Activity, list: MutableList<CommentTagItem>) :
    BaseListAdapter<CommentTagItem>(activity, list) {

    //记录上次点击的View
    private var selectedButton: RadioButton? = null

    //记录当前选中的数据
    private var selectedItem: CommentTagItem? = null

    private var mClickCallback: (data: CommentTagItem) -> Unit = {}

    fun setClickCallback(clickCallback: (data: CommentTagItem) -> Unit = {}) {
        this.mClickCallback = clickCallback
    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.chat_item_more_comment_tag
    }

    override fun convertData(holder: BaseViewHolder?, item: CommentTagItem?, position: Int) {
        if (holder != null && item != null) {
            (holder.itemView as RadioButton).also {
                it.text = item.tag
                // The comparison is by reference, so only the exact object last clicked counts as
                // chosen; before any click selectedItem is null and every row binds unchecked.
                it.isChecked = item === selectedItem
                if (it.isChecked) {
                    selectedButton = it
                }
            }

            (holder.itemView as RadioButton).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    //当前选中都取消
                    selectedButton?.isChecked = false
                    //当前点击的设置为选中
                    (holder.itemView as RadioButton).isChecked = true

                    //点击的上一个选择不是自己
                    if (selectedItem !== item) {
                        mClickCallback.invoke(item)
                    }
                    selectedItem = item
                    //记录当前选中的View
                    selectedButton = (holder.itemView as RadioButton)
                }
            })
        }
    }
}
