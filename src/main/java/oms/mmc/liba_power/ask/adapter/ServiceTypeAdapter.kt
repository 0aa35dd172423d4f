/*
 * Shows a service category row with a round-bordered icon, a description and a flow of tags, one
 * per sub-type in the item's typeList. A tag tap is mapped back by its position to the sub-type at
 * that index, which is passed to the optional click callback.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import com.velviria.core.action.view.TagAdapter
import app.databinding2.AskBinderAiTypeBinding
import oms.mmc.centerservice.bean.AskQuestionTypeData
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import app.multitype.BaseViewHolder

class ServiceTypeAdapter(
    private val onItemClick: ((AskQuestionTypeData?) -> Unit)? = null,
) : BaseBindingAdapter2<ServiceTypeAdapter.ServiceTypeItem, AskBinderAiTypeBinding>() {

    override fun onBindViewHolder(
        binding: AskBinderAiTypeBinding?,
        item: ServiceTypeItem,
        holder: BaseViewHolder
    ) {
        SuperImageManage.loadImgForRoundBorder(
            item.iconUrl,
            binding?.vAIvIcon,
            R.drawable.lj_service_circle_app
        )
        binding?.vATvContent?.text = item.content

        // Tags keep typeList order so a tag's position indexes the same sub-type. A null cate_name
        // adds an empty tag instead of being skipped, which would shift every later position.
        val tagList = arrayListOf<String>()
        item.typeList?.forEachIndexed { index, typeData ->
            val name = typeData.cate_name ?: ""
            tagList.add(name)
        }
        binding?.vTagFlowLayout?.apply {
            setAdapter(
                TagAdapter(
                    tagList,
                    null,
                    Color.parseColor("#33E6B476"),
                    Color.parseColor("#E6B476"),
                    14
                )
            )
        }
        // The listener is set again on each bind, so a recycled row reports sub-types from the
        // item it currently shows.
        binding?.vTagFlowLayout?.setOnTagClickListener { _, position, _ ->
            onItemClick?.invoke(item.typeList.getListItemExt(position))
            true
        }
    }

    /**
     * Inflated with attachToRoot false because the RecyclerView attaches the row view itself.
     */
    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderAiTypeBinding {
        return AskBinderAiTypeBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    /**
     * Row model. A null typeList leaves tagList empty, so the row shows no tags.
     */
    data class ServiceTypeItem(
        val iconUrl: String?,
        val content: String?,
        val typeList: List<AskQuestionTypeData>?,
    )

}
