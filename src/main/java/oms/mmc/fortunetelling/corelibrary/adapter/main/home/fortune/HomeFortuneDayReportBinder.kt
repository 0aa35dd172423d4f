/*
 * Binds the home card for the latest reports: a header with a highlighted report count, a nested
 * list of recommended reports and a more button. The whole card collapses when recommend_list is
 * null or empty. Taps reach the constructor callback as (position, url): a row's index with its
 * detail_url, or -1 with the more URL.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import binder.BaseBinder
import app.databinding5.FortuneDayReportBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeFortuneLatestReportData

class HomeFortuneDayReportBinder(private val clickListener: ((Int, String?) -> Unit)? = null) :
        BaseBinder<HomeFortuneDayReportBinder.Item, FortuneDayReportBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.lj_adapter_home_fortune_day_report
    }

    override fun onBindViewHolder(
        binding: FortuneDayReportBinding?,
        item: Item,
        holder: BaseViewHolder,
    ) {
        binding?.root.showForLayoutParamsExt(!item.reportData?.recommend_list.isNullOrEmpty())
        val title = getStringForResExt(R.string.lj_new_report)
        // A null or empty count gives an empty description, and the two visibility calls below
        // then hide the description and its divider line. A count such as "5" is passed into
        // lj_format_report_num instead.
        val subStr = if (item.reportData?.count.isNullOrEmpty()) ""
        else getStringForResExt(R.string.lj_format_report_num, item.reportData?.count)
        val countNumber = item.reportData?.count.orEmpty()
        binding?.homeTitleLayout?.root?.setVisibleForTextExt(title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = subStr
        // Highlight the report count inside the description
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setColorTextClickExt(
            subStr,
            countNumber,
            "#AC4A3B".parseColorExt()
        )
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(subStr)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(subStr)
        // The RecyclerView's existing adapter is reused when it has the expected type. A new one
        // is created only on the first bind or when the type does not match.
        var mRecyclerViewAdapter = binding?.recyclerView?.adapter as? HomeFortuneDayReportAdapter
        if (mRecyclerViewAdapter == null) {
            mRecyclerViewAdapter = HomeFortuneDayReportAdapter()
        }
        mRecyclerViewAdapter.setAdapterItemOnClickListener { view, i ->
            val bean = mRecyclerViewAdapter?.list.getListItemExt(i)
            bean?.let {
                clickListener?.invoke(i, bean.detail_url)
            }
        }
        binding?.adapter = mRecyclerViewAdapter
        binding?.list = item.reportData?.recommend_list
        binding?.moreBtn.doubleClickExt {
            // The more button sends -1, which cannot clash with row positions because those start
            // at 0.
            clickListener?.invoke(-1, item.reportData?.more)
        }
    }

    data class Item(
        var reportData: HomeFortuneLatestReportData? = null,
    )
}
