/*
 * Shows the user's orders as three swipeable pages with a tab strip: free orders, paid ask orders
 * and a third master page. initData builds one list of fragment and title pairs, and that list
 * feeds both the ViewPager2 adapter and the tab titles. Because both read the same list, page
 * index and tab index always match.
 */
package oms.mmc.app.chat_room.activity

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.chat_activity_order.vTlOrderTab
import kotlinx.android.synthetic.main.chat_activity_order.vVp2OrderContent
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.fragment.ChatAskOrderFragment
import oms.mmc.app.chat_room.fragment.ChatDaShiMainFragment
import oms.mmc.app.chat_room.fragment.ChatFreeOrderFragment
import oms.mmc.fortunetelling.baselibrary.base.BaseActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter

class ChatOrderActivity : BaseActivity() {

    companion object {
        /**
         * The mediator calls this once for each page index, so position stays within fragmentList;
         * the tab text is that page's title.
         */
        fun setTabTitle(fragmentList: List<NormalFragmentPager2Adapter.Normal2Bean>, tab: TabLayout.Tab, position: Int) {
            tab.text = fragmentList[position].title
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.chat_activity_order
    }

    override fun initView() {

    }

    override fun initData() {
        // List order sets both page order and tab order: index 0 is free, 1 is ask, 2 is the third
        // page.
        val list = ArrayList<NormalFragmentPager2Adapter.Normal2Bean>().apply {
            add(NormalFragmentPager2Adapter.Normal2Bean(ChatFreeOrderFragment(), getString(R.string.chatOrderFree)))
            add(NormalFragmentPager2Adapter.Normal2Bean(ChatAskOrderFragment(), getString(R.string.chatOrderAsk)))
            add(NormalFragmentPager2Adapter.Normal2Bean(ChatDaShiMainFragment(), getString(R.string.chatOrderWeb)))
        }

        with(vVp2OrderContent) {
            adapter = NormalFragmentPager2Adapter(this@ChatOrderActivity, list)
            // With 3 pages the limit is 3, so every page stays created while the user switches
            // tabs.
            offscreenPageLimit = list.size
        }

        // attach() needs the adapter set above; the mediator then makes one tab per page.
        TabLayoutMediator(vTlOrderTab, vVp2OrderContent) { tab, position -> setTabTitle(list, tab, position) }.attach()
    }

    override fun getPresenters(): MutableList<Any>? {
        return null
    }

    override fun initListener() {

    }
}
