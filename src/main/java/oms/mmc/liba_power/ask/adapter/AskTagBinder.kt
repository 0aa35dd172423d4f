/*
 * Binds a titled tag section. The title goes into a text view, and the tags go into a flow layout
 * through a new TagAdapter built on every bind.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import com.velviria.core.action.view.TagAdapter
import app.databinding2.AskBinderTeacherTypeBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater

class AskTagBinder : BaseBindingAdapter2<AskTagBinder.AskTagItem, AskBinderTeacherTypeBinding>() {

    override fun onBindViewHolder(vb: AskBinderTeacherTypeBinding?, item: AskTagItem, data: BaseViewHolder) {
        vb?.let { binding ->
            binding.vATvTitle.text = item.title
            // A null tagList is replaced by an empty list, so TagAdapter always receives a list;
            // the colour string and the value 14 are passed through as written.
            binding.vTagFlowLayoutType.adapter = TagAdapter(
                item.tagList ?: ArrayList(),
                null,
                null,
                Color.parseColor("#35373F"),
                14
            )

        }
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderTeacherTypeBinding =
        AskBinderTeacherTypeBinding.inflate(parent.layoutInflater, parent, false)

    data class AskTagItem(
        val title: String?,
        val tagList: MutableList<String>?,
    ) {
        override fun toString(): String = "Item(title=$title, tagList=$tagList)"
    }
}
