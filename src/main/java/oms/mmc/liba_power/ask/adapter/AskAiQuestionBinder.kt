/*
 * Binds an AI-question card: an icon, the question text, and a nested list of up to six randomly
 * sampled sub-questions followed by the last entry of typeData.list. Samples are stored in
 * randomListCache under cate plus adapter position, so rebinding a row shows the same picks. The
 * change button resamples that entry and asks the adapter to rebind the row. Taps on nested items
 * report the card's typeData and the tapped entry to onQuestionClick.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AiQuestionBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.AskQuestionTypeDetailBean
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.randomSubmitListExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R

class AskAiQuestionBinder(
    val onQuestionClick: ((typeData: AskQuestionTypeDetailBean?, selectedData: AskQuestionTypeDetailData?) -> Unit)? = null
) : BaseBindingAdapter2<AskAiQuestionBinder.AskAiQuestionItem, AiQuestionBinding>() {

    //刷新缓存，记录
    val randomListCache = mutableMapOf<String, List<AskQuestionTypeDetailData>?>()

    override fun setupViewBinding(context: Context, parent: ViewGroup): AiQuestionBinding {
        // 创建 ViewBinding 实例
        return AiQuestionBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onBindViewHolder(binding: AiQuestionBinding?, item: AskAiQuestionItem, holder: BaseViewHolder) {
        //加载图片
        SuperImageManage.loadImgForRoundBorder(item.iconUrl, binding?.vAIvIcon, R.drawable.lj_service_circle_app)
        val list = mutableListOf<AskQuestionTypeDetailData>()
        var selectData: AskQuestionTypeDetailData? = null
        val data = item.typeData
        val childListData = data?.list
        // Everything except the final entry goes into the sampling pool, and the final entry is
        // held apart. With size 4 the pool is items 0–2 and selectData is item 3. With size 1 the
        // pool is empty and item 0 is selectData.
        if (childListData != null) {
            val size = childListData.size
            if (size > 1) {
                list.addAll(childListData.subList(0, size - 1))
            }
            selectData = getListItemExt(childListData, size - 1)
        }

        //内容
        binding?.apply {
            vATvContent?.text = item.typeData?.question
        }
        //换一批
        visibleOrGoneExt(binding?.vATvChange, list.size >= 6)
        //显示子数据
        val childListData2 = mutableListOf<AskQuestionTypeDetailData>()
        item.typeData?.cate?.let {
            val cache = randomListCache[it + holder.adapterPosition]
            // Samples only when nothing usable is cached, so scrolling away and back keeps the
            // same picks. An empty cached sample is drawn again.
            if (cache.isNullOrEmpty()) {
                //随机取6个，然后加入上面的最后一个
                randomListCache[it + holder.adapterPosition] = randomSubmitListExt(list, 6)
            }
            childListData2.addAll(randomListCache[it + holder.adapterPosition] ?: mutableListOf())
        }
        // The held-back final entry is appended after the sample, so it always sits last in the
        // nested list.
        if (selectData != null) {
            childListData2.add(selectData)
        }
        val questionAdapter = binding?.vRv?.adapter as? AiQuestionAdapter
        // Reuses the nested adapter on recycled rows, and creates one, with the false flag, only
        // when none is attached yet.
        if (questionAdapter != null) {
            questionAdapter.upData(childListData2)
        } else {
            binding?.vRv?.adapter = AiQuestionAdapter().apply {
                upData(childListData2, false)
            }
        }

        (binding?.vRv?.adapter as? AiQuestionAdapter)?.let {
            it.setAdapterItemOnClickListener { view, adapterPosition ->
                // 执行业务逻辑
                onQuestionClick?.invoke(item.typeData, getListItemExt(it.list, adapterPosition))
            }
        }

        //换一批，改变显示的数据
        binding?.vATvChange.doubleClickExt {
            item.typeData?.cate?.let {
                //顺序打乱
                randomListCache[it + holder.adapterPosition] = randomSubmitListExt(list, 6)
                adapter.notifyItemChanged(holder.adapterPosition)
            }
        }
    }

    // 内部数据类
    data class AskAiQuestionItem(val iconUrl: String?, val typeData: AskQuestionTypeDetailBean?)
}
