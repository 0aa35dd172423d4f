/*
 * Binds the home card for popular questions: a header title and description taken from an
 * AskQuestionHotBean, a nested list of its questions, and two buttons. Every tap goes through the
 * single constructor callback as a (code, question) pair. A tapped question and the ask button
 * both send 1, with the question or with null. The change button sends -1 with null.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import binder.BaseBinder
import app.databinding5.AdapterHomeFortuneDayQuestionBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.bean.AskQuestionHotBean
import oms.mmc.centerservice.bean.AskQuestionTypeDetailData
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.corelibrary.R

class HomeFortuneDayQuestionBinder(private val clickListener: ((Int, AskQuestionTypeDetailData?) -> Unit)? = null) :
        BaseBinder<HomeFortuneDayQuestionBinder.Item, AdapterHomeFortuneDayQuestionBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_day_question
    }

    override fun onBindViewHolder(
        binding: AdapterHomeFortuneDayQuestionBinding?,
        item: Item,
        holder: BaseViewHolder,
    ) {
        binding?.layoutHomeTitleTitleView?.text = item.bean?.title
        binding?.layoutHomeTitleDescView?.text = item.bean?.desc
        binding?.layoutHomeTitleDescView?.setVisibleForTextExt(item.bean?.desc)
        // When the view holder is recycled, the adapter already on the RecyclerView is reused, so
        // rebinding only swaps the data and does not build a new adapter each time.
        var mRecyclerViewAdapter = binding?.recyclerView?.adapter as? HomeFortuneDayQuestionAdapter
        if (mRecyclerViewAdapter == null) {
            mRecyclerViewAdapter = HomeFortuneDayQuestionAdapter()
        }
        binding?.adapter = mRecyclerViewAdapter
        // Only questions with text are shown
        val list = item.bean?.list?.filter {
            it.question.isNotEmpty()
        }
        binding?.list = list
        // Index i is looked up in the filtered list, which is the same list set as binding.list.
        // Positions therefore match the rows shown even after questions with empty text have been
        // dropped.
        mRecyclerViewAdapter.setAdapterItemOnClickListener { view, i ->
            clickListener?.invoke(1, list.getListItemExt(i))
        }
        binding?.askView.doubleClickExt {
            clickListener?.invoke(1, null)
        }
        binding?.changeView.doubleClickExt {
            clickListener?.invoke(-1, null)
        }
    }

    data class Item(
        var bean: AskQuestionHotBean? = null,
    )
}
