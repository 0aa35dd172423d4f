/*
 * Binds one teacher search result: the item goes into the binding, and its labels fill a tag flow
 * layout. The two kinds of tap lead to different modules, both keyed by item.user_id: a tag tap
 * opens ACTION_USER_CHAT_ROOM, and a tap on the row opens ACTION_USER_TEACHER_DETAIL.
 */
package oms.mmc.main.ui.adapter

import android.graphics.Color
import app.databinding.MainSearchTeacherBinding
import app.multitype.BaseViewHolder
import oms.mmc.bean.MainSearchResultTeacherDetail
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.dramevex.plug.R
import binder.BaseBinder
import com.velviria.core.action.view.TagAdapter

class MainSearchTeacherBinder : BaseBinder<MainSearchResultTeacherDetail, MainSearchTeacherBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_binder_main_search_teacher

    override fun onBindViewHolder(
        binding: MainSearchTeacherBinding?,
        item: MainSearchResultTeacherDetail,
        holder: BaseViewHolder
    ) {


        binding?.setItem(item)
        // Copies label into a new list; a null label leaves the list empty, so the flow layout
        // gets an adapter with no tags.
        val tags = ArrayList<String?>()
        item.label?.forEachIndexed { index, s ->
            tags.add(s)
        }
        binding?.vTagFlowLayout?.setOnTagClickListener { v, position, parent->
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_USER_CHAT_ROOM, item.user_id)
            // Returning true reports the tag click as handled.
            true
        }
        // A new TagAdapter is built on every bind, using a background drawable, two colours parsed
        // from hex strings and the number 11.
        binding?.vTagFlowLayout?.adapter = TagAdapter(
            tags,
            R.drawable.lj_base_shape_bg_white_5dp,
            Color.parseColor("#F2F2F4"),
            Color.parseColor("#666666"),
            11
        )

        holder.itemView.dealClickExt {
            SuperIntentManage.openModule(holder.context, ActionConstants.ACTION_USER_TEACHER_DETAIL, item.user_id)
        }


    }
}
