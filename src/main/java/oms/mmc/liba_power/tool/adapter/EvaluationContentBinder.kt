/*
 * Binds one evaluation row made of an optional title, an optional image and an optional content
 * text, each shown only when its source string is non-empty. The content text is passed to an
 * extension together with the marked substrings and a mark color, with underlining on. Two divider
 * lines appear only between sections that are actually visible, so no row starts or ends with a
 * stray line.
 */
package oms.mmc.liba_power.tool.adapter

import app.databinding2.EvaluationContentBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.setColorMultiTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import binder.BaseBinder

class EvaluationContentBinder :
    BaseBinder<EvaluationContentBinder.EvaluationContentItem, EvaluationContentBinding>() {
    data class EvaluationContentItem(
        val title: String? = null,
        val content: String? = null,
        val imgUrl: String? = null,
        val contentMark: List<String>? = null,
        val markColor: Int? = null,
        val titleColor: Int? = null
    )

    override fun getLayoutId(): Int = R.layout.lj_tool_binder_evaluation_content

    override fun onBindViewHolder(
        binding: EvaluationContentBinding?,
        item: EvaluationContentItem,
        holder: BaseViewHolder
    ) {
        // Without a binding there are no views, so the row is left untouched.
        binding ?: return

        binding.item = item

        SuperImageManage.loadImg(item.imgUrl, binding.imgView)

        binding.titleView.text = item.title
        item.titleColor?.let { binding.titleView.setTextColor(it) }

        // A null content becomes an empty string so the extension always gets text, while
        // contentMark and markColor go through as given, nulls included.
        binding.contentView.setColorMultiTextClickExt(
            item.content.orEmpty(),
            item.contentMark,
            item.markColor,
            isUnderline = true
        )

        binding.titleView.visibleOrGoneExt(!item.title.isNullOrEmpty())
        binding.contentView.visibleOrGoneExt(!item.content.isNullOrEmpty())
        binding.imgView.visibleOrGoneExt(!item.imgUrl.isNullOrEmpty())
        // The image divider needs both an image and a title, so an image with no title shows no
        // line above it.
        binding.lineImgView.visibleOrGoneExt(!item.imgUrl.isNullOrEmpty() && !item.title.isNullOrEmpty())
        // The content divider needs content plus at least one section above it: content alone
        // hides it, while content with a title or an image shows it.
        binding.lineContentView.visibleOrGoneExt(
            !item.content.isNullOrEmpty() &&
                (!item.imgUrl.isNullOrEmpty() || !item.title.isNullOrEmpty())
        )
    }
}
