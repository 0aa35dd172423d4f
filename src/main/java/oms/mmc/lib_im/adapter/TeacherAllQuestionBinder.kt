/*
 * Shows one entry from a teacher's full question list and opens a chat with that user on tap. The
 * bean is handed to the layout through data binding, along with a flag telling whether a birthday
 * is on record.
 */
package oms.mmc.lib_im.adapter

import binder.BaseBinder
import app.databinding4.TeacherAllQuestionBinding3
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.TeacherAllQuestionBean

class TeacherAllQuestionBinder
    : BaseBinder<TeacherAllQuestionBinder.Item, TeacherAllQuestionBinding3>() {

    data class Item(
        val bean: TeacherAllQuestionBean
    )

    override fun getLayoutId(): Int {
        return R.layout.im_binder_teacher_all_question
    }

    override fun onBindViewHolder(
        binding: TeacherAllQuestionBinding3?,
        item: Item,
        holder: BaseViewHolder
    ) {
        binding?.setQuestionData(item.bean)
        // True only when record_info exists and its birthday is non-empty; a null record_info
        // yields false.
        binding?.isSingle = !item.bean.record_info?.birthday.isNullOrEmpty()

        // The chat is opened with the bean's user_center_id, using the row's own context.
        binding?.root.doubleClickExt {
            TeacherChatActivity.startUi(
                holder.context,
                item.bean.user_center_id
            )
        }
    }

}
