/*
 * Shows one line of text per list row. setupViewBinding inflates the teacher-title layout, and
 * onBindViewHolder copies the Item's contentStr into that layout's contentView.
 */
package oms.mmc.lib_im.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding4.ImBinderTeacherTitleBinding
import app.multitype.BaseViewHolder as ItemViewHolder
import app.multitype.BaseBindingAdapter2

/**
 * des: 常规文本内容使用的 Adapter
 **/
class TextContentAdapter() : BaseBindingAdapter2<TextContentAdapter.Item, ImBinderTeacherTitleBinding>() {

    override fun onBindViewHolder(
        binding: ImBinderTeacherTitleBinding?,
        item: Item,
        holder: ItemViewHolder
    ) {
        // With a null binding the row is left unchanged.
        binding?.contentView?.text = item.contentStr
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): ImBinderTeacherTitleBinding {
        // Passing false means inflate does not attach the view to parent; parent only supplies the
        // layout params.
        return ImBinderTeacherTitleBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * @param contentStr 文案
     * */
    data class Item(val contentStr: String)
}
