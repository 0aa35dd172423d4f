/*
 * Shows a user's order records as tabs over a ViewPager2, with one UserOrderRecordFragment per
 * OrderTab in a fixed order. startUI passes the user id and the starting OrderTab as extras.
 * initView builds the pages, binds them to the tab layout, and then selects the page whose stored
 * type matches the requested tab.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import app.databinding4.UserOrderRecordBinding2
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.lib_im.fragment.UserOrderRecordFragment
import oms.mmc.lib_im.tab.OrderTab

class TeacherUserOrderRecordActivity : BaseLazyFragment<UserOrderRecordBinding2>() {

    companion object {
        fun startUI(context: Context?, userId: String?, tab: OrderTab = OrderTab.Graphics) {
            context ?: return
            val intent = context.createIntent(TeacherUserOrderRecordActivity::class.java).apply {
                // The tab is stored as a Parcelable and read back with getParcelableExtra; it
                // defaults to Graphics, the first page.
                putExtra("extra_key_type", tab)
                putExtra("extra_key_user_id", userId)
            }
            context.startActivity(intent)
        }
    }

    /** Page index whose extend data matches the tab type, 0 if there is none. */
    private fun indexOfTab(list: List<Normal2Bean>, tab: OrderTab?): Int = tab?.type?.let { type ->
        list.indexOfFirst { it.extendData == type }.takeIf { it != -1 }
    } ?: 0

    override fun initView() {
        val userId = intent.getStringExtra("extra_key_user_id") ?: ""
        val tab: OrderTab? = intent.getParcelableExtra<OrderTab>("extra_key_type")
        val typeList = listOf(
            OrderTab.Graphics,
            OrderTab.Connect,
            OrderTab.Adjust,
            OrderTab.Lucky,
            OrderTab.Gift,
        )
        val tabList = ArrayList<Normal2Bean>()
        for (item in typeList) {
            val fragment = UserOrderRecordFragment.getInstance(userId, item)
            // extendData carries the tab's type so that indexOfTab can map the requested tab back
            // to its page.
            tabList += Normal2Bean(
                fragment,
                item.tabName,
                extendData = item.type
            )
        }
        // Each non-null tab that the layout creates is styled through configTabItemStyle1 with
        // true.
        val tabConfig = ServiceTabManage.configTabStyleForHome(this, binding.tabLayout) { t, _ ->
            if (t != null) {
                ServiceTabManage.configTabItemStyle1(t, true)
            }
        }
        binding.tabLayout.bindViewPager2ExtForActivity(this, binding.viewPager2, tabList, tabConfig)
        // A Lucky tab matches the fourth bean's extendData and gives index 3, while a null tab or
        // a type not in typeList gives 0.
        val idx = indexOfTab(tabList, tab)
        // Runs after the pages are bound, so the index refers to tabList positions; it switches
        // without animation.
        binding.viewPager2.setCurrentItem(idx, false)
    }

    override fun setupViewBinding(): UserOrderRecordBinding2 {
        return UserOrderRecordBinding2.inflate(layoutInflater)
    }
}
