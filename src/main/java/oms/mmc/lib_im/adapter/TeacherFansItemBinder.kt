/*
 * Binds a fan's data to the row layout through data binding and hands the fan to the constructor's
 * callback when the chat button is tapped.
 */
package oms.mmc.lib_im.adapter

import binder.BaseBinder
import app.databinding4.TeacherFansBinding2
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.TeacherFansData

class TeacherFansItemBinder(
    private val clickCallback: (TeacherFansData) -> Unit
) : BaseBinder<TeacherFansData, TeacherFansBinding2>() {
    override fun getLayoutId(): Int {
        return R.layout.im_binder_teacher_fans
    }

    override fun onBindViewHolder(
        binding: TeacherFansBinding2?,
        item: TeacherFansData,
        holder: BaseViewHolder
    ) {
        binding?.data = item

        // The whole TeacherFansData is passed back, so the caller decides what chatting with this
        // fan means.
        binding?.chatBtn.dealClickExt {
            clickCallback.invoke(item)
        }
    }

}
