/*
 * Builds a six-tab analysis screen in which each tab hosts a child fragment fed from the record
 * bean in the arguments, except the marriage tab, which gets a separate marriage bean. newInstance
 * packs the tab code, the user-client flag and both beans into a Bundle. initView reads them back,
 * fills the pager, links it to the TabLayout, then picks the start tab and whether the tab strip
 * shows. While resumed, the fragment sets bzAnalyse to true on the activity-scoped
 * BzStatusViewModel, and sets it to false on pause.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.landaren.binding.CompositeAnalyseBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.model.BzStatusViewModel

class BzCompositeAnalyseFragment :
    BaseSuperFastFragment<CompositeAnalyseBinding>() {

    /**
     * Scoped to the host activity, so fragments in the same activity share one BzStatusViewModel;
     * the getter gets its own JVM name so it does not clash with getViewModel() below.
     */
    @get:JvmName("statusViewModel")
    private val viewModel: BzStatusViewModel by activityViewModels()

    fun getViewModel(): BzStatusViewModel {
        return viewModel
    }

    /**
     * tabPosition 表示选中哪一个tab, 默认为0.
     * isUserClient: 是否用户直接调起
     * bean: 用户直接调起跳转过来的数据
     */
    override fun initView() {
        // Each read falls back to its default when arguments is null or lacks the key; the
        // user-client default here is false, while newInstance defaults it to true.
        val tabPosition = arguments?.getInt("extra_key_tab_position", 0) ?: 0
        val isUserClient =
            arguments?.getBoolean(
                "extra_key_is_user_client",
                false
            ) ?: false
        val bean =
            arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        val marriageRecordDetailBean =
            arguments?.getSerializable("extra_key_bz_ask_marriage_record_detail_bean") as? MarriageRecordDetailBean
        // List order fixes both page order and tab titles, since the adapter and setTabTitle index
        // this same list by position.
        val mFragmentList =
            arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                BzCharacterAnalyseFragment.newInstance(bean),
                getStringForResExt(R.string.lj_bzpp_xiantiangeju)
            )
        )
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                BzLoveFragment.newInstance(bean),
                getStringForResExt(R.string.lj_bzpp_yingyuan)
            )
        )
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                BzMoneyFragment.newInstance(bean),
                getStringForResExt(R.string.lj_bzpp_caiyun)
            )
        )
        // The only page built from the marriage bean rather than the record bean.
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                BzMarriageDetailFragment.newInstance(null, true, marriageRecordDetailBean),
                getStringForResExt(R.string.lj_bzpp_hehun)
            )
        )
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                BzCauseFragment.newInstance(bean),
                getStringForResExt(R.string.lj_service_shiyefenxi)
            )
        )
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                BzHealthFragment.newInstance(bean),
                getStringForResExt(R.string.lj_bzpp_jiankangyangsheng)
            )
        )
        viewBinding.vVp2.adapter =
            NormalFragmentPager2Adapter(this, mFragmentList)
        //给viewPage2设置预加载的数量
        viewBinding.vVp2.offscreenPageLimit =
            mFragmentList.size
        // attach throws if the pager has no adapter, so it must come after the adapter is set
        // above.
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2) { tab, position ->
            setTabTitle(
                mFragmentList,
                tab,
                position
            )
        }.attach()

        // Codes 10 to 19 address this screen and the ones digit is the page index, so 13 opens
        // page 3, the marriage tab; any other code, including the default 0, leaves page 0
        // selected.
        if (tabPosition >= 10 && tabPosition < 20) {
            //tab选中
            viewBinding.vVp2.setCurrentItem(tabPosition % 10, false)
        }
        // The strip is hidden only when both hold, so a user-client call without a bean still
        // shows it.
        if (isUserClient && bean != null) {
            //用户主动调起的, 不显示 tl
            viewBinding.vTl.visibility = View.GONE
        } else {
            viewBinding.vTl.visibility = View.VISIBLE
        }
    }

    override fun setupViewBinding(): CompositeAnalyseBinding {
        return CompositeAnalyseBinding.inflate(layoutInflater)

    }

    override fun onPause() {
        super.onPause()
        // postValue hands the value to the main thread later, so observers see false only after
        // this returns.
        getViewModel().bzAnalyse.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        getViewModel().bzAnalyse.postValue(true)
    }

    companion object {

        /**
         * The keys written here must match those read in initView.
         */
        fun newInstance(
            tabPosition: Int = 0,
            isUserClient: Boolean = true,
            bean: RecordDetailBean? = null,
            marriageRecordDetailBean: MarriageRecordDetailBean? = null
        ) = BzCompositeAnalyseFragment().apply {
            arguments = Bundle().apply {
                putInt("extra_key_tab_position", tabPosition)
                putBoolean("extra_key_is_user_client", isUserClient)
                putSerializable("extra_key_bz_ask_record_detail_bean", bean)
                putSerializable(
                    "extra_key_bz_ask_marriage_record_detail_bean",
                    marriageRecordDetailBean
                )
            }
        }

        private fun setTabTitle(
            mFragmentList: java.util.ArrayList<NormalFragmentPager2Adapter.Normal2Bean>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // position comes from the mediator and indexes the list the adapter was built from.
            tab.text = mFragmentList[position].title
        }
    }
}
