/*
 * Builds a pager screen whose pages are an optional ask-question page from the power route
 * service, followed by analysis, BzCompositeCapFragment and haul fragments, each fed the arguments
 * this fragment received. newInstance packs those arguments into the Bundle. initView reads them
 * back, builds the page list, wires it to the ViewPager2 and TabLayout, and then jumps to the page
 * chosen by tabPosition. Page indexes shift by one when the ask page is present, so the
 * tab-position mapping depends on isShowAsk. The selection state exposed to callers comes from a
 * view model shared across the host activity.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.model.BzStatusViewModel
import app.landaren.binding.CompositeTabBinding

class BzCompositeFragment : BaseSuperFastFragment<CompositeTabBinding>() {
    companion object {
        fun newInstance(
            tabPosition: Int,
            isUserClient: Boolean,
            recordDetailBean: RecordDetailBean,
            marriageRecordDetailBean: MarriageRecordDetailBean?,
            year: Int? = null, month: Int? = null, isShowAsk: Boolean? = null, questionId: String? = null
        ): BzCompositeFragment {
            return BzCompositeFragment().apply {
                arguments = Bundle().apply {
                    putInt("extra_key_tab_position", tabPosition)
                    putBoolean("extra_key_is_user_client", isUserClient)
                    putSerializable("extra_key_bz_ask_record_detail_bean", recordDetailBean)
                    putSerializable("extra_key_bz_ask_marriage_record_detail_bean", marriageRecordDetailBean)
                    // Nullable extras are stored only when given, so initView falls back to 0,
                    // false or null for any that were left out.
                    year?.let { putInt("extra_key_year", it) }
                    month?.let { putInt("extra_key_month", it) }
                    isShowAsk?.let { putBoolean("extra_key_is_show_ask", it) }
                    questionId?.let { putString("extra_key_question_id", it) }
                }
            }
        }


        private fun setTabTitle(list: ArrayList<Normal2Bean>, tab: TabLayout.Tab, position: Int) {
            val item = list[position]
            tab.text = item.title
        }
    }

    override fun setupViewBinding(): CompositeTabBinding = CompositeTabBinding.inflate(layoutInflater)

    /**
     * Scoped to the activity, so every fragment in the same activity that requests
     * BzStatusViewModel gets this same instance.
     */
    private val viewModel by activityViewModels<BzStatusViewModel>()

    override fun initView() {
        val tabPosition = (arguments?.getInt("extra_key_tab_position", 0) ?: 0)
        val isUserClient = (arguments?.getBoolean("extra_key_is_user_client", false) ?: false)
        val year = (arguments?.getInt("extra_key_year", 0) ?: 0)
        val month = (arguments?.getInt("extra_key_month", 0) ?: 0)

        val recordDetailBean = arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        val marriageRecordDetailBean = arguments?.getSerializable("extra_key_bz_ask_marriage_record_detail_bean") as? MarriageRecordDetailBean
        val isShowAsk = (arguments?.getBoolean("extra_key_is_show_ask") ?: false)
        val questionId = (arguments?.getString("extra_key_question_id"))

        val list = ArrayList<Normal2Bean>()
        // The ask page is put first only when the flag is set and the route service returns
        // non-null; otherwise the list starts with the analysis page.
        if (isShowAsk) {
            ARouteServices.getARouteServiceForPower()?.also {
                list.add(Normal2Bean(it.getAskQuestionDetailFragment(questionId, true), getStringForResExt(R.string.lj_service_wenwen)))
            }
        }
        list.add(Normal2Bean(BzCompositeAnalyseFragment.newInstance(tabPosition, isUserClient, recordDetailBean, marriageRecordDetailBean), getStringForResExt(R.string.lj_service_bzifenxi)))
        list.add(Normal2Bean(BzCompositeCapFragment.newInstance(tabPosition, isUserClient, recordDetailBean), getStringForResExt(R.string.lj_service_bzpp)))
        list.add(Normal2Bean(BzCompositeHaulFragment.newInstance(tabPosition, isUserClient, recordDetailBean, year, month), getStringForResExt(R.string.lj_service_renshengyuncheng)))
        viewBinding.vVp2.adapter = NormalFragmentPager2Adapter(this, list)
        // Keeping as many offscreen pages as there are pages keeps every child fragment alive once
        // created. Swiping is then turned off, so pages change only through the tabs or
        // setCurrentItem.
        viewBinding.vVp2.offscreenPageLimit = list.size
        viewBinding.vVp2.isUserInputEnabled = false
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2) { tab, position ->
            setTabTitle(list, tab, position)
        }.attach()

        // Example: tabPosition 21 with the ask page selects index 2, the BzCompositeCapFragment
        // page in the order ask, analysis, cap, haul; without the ask page, index 1 is that same
        // page. Unlisted values leave the pager on index 0.
        when (tabPosition) {
            10, 11, 12, 13, 14, 15 -> viewBinding.vVp2.setCurrentItem(if (isShowAsk) 1 else 0, false)
            20, 21, 22, 23 -> viewBinding.vVp2.setCurrentItem(if (isShowAsk) 2 else 1, false)
            30, 31, 32 -> viewBinding.vVp2.setCurrentItem(if (isShowAsk) 3 else 2, false)
            100 -> viewBinding.vVp2.setCurrentItem(0, false)
        }

        // The tab strip is hidden only for a user client that was given a record; the pages still
        // exist and the chosen one is shown.
        viewBinding.vTl.visibility = if (isUserClient && recordDetailBean != null) View.GONE else View.VISIBLE
    }

    /**
     * 是否找配状态
     */
    fun isMarriageSelected(): Boolean {
        return viewModel.isMarriage()
    }

}
