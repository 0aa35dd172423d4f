/*
 * Builds a four-tab chart screen with one child fragment per tab, each created from the record
 * bean in the arguments. newInstance stores the tab code, the user-client flag and the bean in a
 * Bundle. initView reads them and sets up a pager whose pages change only through the tabs, not by
 * swiping. It then chooses the start tab and whether the tab strip shows.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import app.landaren.binding.CompositeCapBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.liba_bzpp.R

class BzCompositeCapFragment :
    BaseSuperFastFragment<CompositeCapBinding>() {

    /**
     * tabPosition 表示选中哪一个tab, 默认为0.
     */
    override fun initView() {
        // Missing arguments or keys fall back to tab code 0, user-client false and a null bean.
        val tabPosition = arguments?.getInt("extra_key_tab_position", 0) ?: 0
        val isUserClient =
            arguments?.getBoolean("extra_key_is_user_client", false) ?: false
        val bean =
            arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean

        val mFragmentList =
            arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()

        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                ImageChartFragment.newInstance(bean),
                getString(R.string.lj_bzpp_image_chart)
            ))

        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                MajorChartFragment.newInstance(bean),
                getString(R.string.lj_bzpp_major_chart)
            ))
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                GodChartFragment.newInstance(bean),
                getString(R.string.lj_bzpp_shishen_explain)
            ))
        mFragmentList.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                LifeExplainFragment.newInstance(bean),
                getString(R.string.lj_bzpp_life_explain)
            ))

        // With the limit equal to the list size, every page lies within range of any selected
        // page, so all four stay created.
        viewBinding.vVp2.adapter =
            NormalFragmentPager2Adapter(this, mFragmentList)
        //给viewPage2设置预加载的数量
        viewBinding.vVp2.offscreenPageLimit =
            mFragmentList.size
        // With swiping off, only tab taps through the mediator or setCurrentItem calls switch
        // pages.
        viewBinding.vVp2.isUserInputEnabled = false //不允许滚动
        TabLayoutMediator(viewBinding.vTl, viewBinding.vVp2) { tab, position ->
            setTabTitle(
                mFragmentList,
                tab,
                position
            )
        }.attach()

        // Codes 20 to 29 address this screen, and tabPosition % 20 gives the page, so 22 selects
        // page 2, the god chart tab; any code outside the range, such as the default 0, keeps page
        // 0.
        if (tabPosition >= 20 && tabPosition < 30) {
            //tab选中
            viewBinding.vVp2.setCurrentItem(tabPosition % 20, false)
        }
        // Hidden only for a user-client call that carries a bean.
        if (isUserClient && bean != null) {
            //用户主动调起的, 不显示 tl
            viewBinding.vTl.visibility = View.GONE
        } else {
            viewBinding.vTl.visibility = View.VISIBLE
        }
    }

    override fun setupViewBinding(): CompositeCapBinding {
        return CompositeCapBinding.inflate(layoutInflater)

    }

    companion object {

        fun newInstance(
            tabPosition: Int = 0,
            isUserClient: Boolean = true,
            bean: RecordDetailBean? = null
        ) = BzCompositeCapFragment().apply {
            arguments = Bundle().apply {
                // The keys written here must match those read in initView.
                putInt("extra_key_tab_position", tabPosition)
                putBoolean("extra_key_is_user_client", isUserClient)
                putSerializable("extra_key_bz_ask_record_detail_bean", bean)
            }
        }

        private fun setTabTitle(
            mFragmentList: java.util.ArrayList<NormalFragmentPager2Adapter.Normal2Bean>,
            tab: TabLayout.Tab,
            position: Int
        ) {
            // position indexes the list the adapter was built from, so each title lines up with
            // its page.
            tab.text = mFragmentList[position].title
        }
    }
}
