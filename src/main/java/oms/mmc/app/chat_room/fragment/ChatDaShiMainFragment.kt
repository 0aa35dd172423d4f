/*
 * Hosts four order-list pages in a ViewPager2 with matching tabs. initView builds one list of
 * page-and-title pairs, each page a ChatDaShiOrderFragment created with type 0 to 3. The same list
 * feeds the pager adapter and the TabLayoutMediator callback, so tab i always shows page i's
 * title.
 */
package oms.mmc.app.chat_room.fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.order.binding.FragmentMainOrderDashiBinding
import oms.mmc.app.chat_room.R
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter

class ChatDaShiMainFragment : BaseSuperXFragment<FragmentMainOrderDashiBinding>() {

    override fun configViewBinding(): FragmentMainOrderDashiBinding {
        return FragmentMainOrderDashiBinding.inflate(layoutInflater)
    }

    override fun getPresenters(): List<Any>? {
        return null
    }

    override fun initData() {

    }

    override fun initListener() {
    }

    override fun initView() {
        //渲染tab和viewpager;
        val list = arrayListOf(
            NormalFragmentPager2Adapter.Normal2Bean(
                ChatDaShiOrderFragment.getInstance(0),
                getString(R.string.chatOrderPayNo)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                ChatDaShiOrderFragment.getInstance(1),
                getString(R.string.chatOrderPaying)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                ChatDaShiOrderFragment.getInstance(2),
                getString(R.string.chatOrderPayFinish)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                ChatDaShiOrderFragment.getInstance(3),
                getString(R.string.chatOrderPayOutDate)
            )
        )
        viewBinding.vVp2OrderContent.adapter =
            NormalFragmentPager2Adapter(this, list)
        // A limit equal to the page count, here 4, keeps every order page alive off-screen rather
        // than recreating it on tab switches.
        viewBinding.vVp2OrderContent.offscreenPageLimit = list.size

        //绑定预约tab
        TabLayoutMediator(viewBinding.vTlOrderTab, viewBinding.vVp2OrderContent, { tabItem, pos ->
            bindTabTitle(list, tabItem, pos)
        }).attach()
    }

    /**
     * Called by the mediator for each tab position; pos stays within fragmentList because the
     * pager has exactly as many pages as the list has entries.
     */
    private fun bindTabTitle(
        fragmentList: List<NormalFragmentPager2Adapter.Normal2Bean>,
        tabItem: TabLayout.Tab,
        pos: Int
    ) {
        tabItem.text = fragmentList[pos].title
    }
}
