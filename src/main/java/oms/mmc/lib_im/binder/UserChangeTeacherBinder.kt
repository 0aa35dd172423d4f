/*
 * Binds one teacher row in a change-teacher list. Each bind sets the row's item, a divider flag, a
 * two-part label built from practice_time and consult_num with the "|" separator coloured, a tag
 * strip from the bean's labels, and a click that passes the bean to clickCallback.
 */
package oms.mmc.lib_im.binder

import android.graphics.Color
import binder.BaseBinder
import com.velviria.core.action.view.TagAdapter
import app.databinding4.ChangeTeacherItemBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.bean.UserChangeTeacherBean

class UserChangeTeacherBinder(val clickCallback: (UserChangeTeacherBean) -> Unit) : BaseBinder<UserChangeTeacherBinder.TeacherItem, ChangeTeacherItemBinding>() {
    override fun getLayoutId(): Int = R.layout.im_binder_change_teacher
    override fun onBindViewHolder(viewBinding: ChangeTeacherItemBinding?, item: TeacherItem, vh: BaseViewHolder) {
        val workStr = "从业${item.bean.practice_time}年"
        val service = "帮助${item.bean.consult_num}人"
        viewBinding?.item = item
        // The divider shows on every row except the last: with 5 items, positions 0 to 3 show it
        // and position 4 does not.
        viewBinding?.isShowLine = vh.bindingAdapterPosition < adapterItems.size - 1
        viewBinding?.workView?.let {
            it.setColorTextClickExt("$workStr  |  $service", "|", Color.parseColor("#DDDEE3"))
        }
        // A null label list yields an empty tag list, so the tag view is still given an adapter,
        // just with no tags.
        val tagList = ArrayList<String>()
        item.bean.label?.forEachIndexed { _, s ->
            tagList.add(s)
        }
        viewBinding?.tagView?.adapter = TagAdapter(
                tagList,
                oms.mmc.centerservice.R.drawable.lj_base_shape_bg_white_5dp,
                Color.parseColor("#F2F2F4"),
                Color.parseColor("#666666"),
                11
        )
        // Passing the bare bean, not the TeacherItem wrapper, to the callback.
        viewBinding?.root.doubleClickExt {
            clickCallback(item.bean)
        }
    }

    data class TeacherItem(val bean: UserChangeTeacherBean)

}
