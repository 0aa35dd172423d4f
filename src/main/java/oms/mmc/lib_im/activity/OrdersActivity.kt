/*
 * Shows orders in a tab bar above a ViewPager2, with one OrdersFragment page per OrderTab, and
 * opens on the tab the caller asked for. Callers go through startUI, which stores the chosen
 * OrderTab as the "EXTRA" parcelable. initView reads that tab back, builds the page beans tagged
 * with each tab's type, binds the tabs to the pages, and then jumps to the matching page through
 * findTabIndex.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import app.databinding4.TeacherOrdersBinding
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.lib_im.fragment.OrdersFragment
import oms.mmc.lib_im.tab.OrderTab

class OrdersActivity : BaseLazyFragment<TeacherOrdersBinding>() {

    companion object {

        /**
         * Does nothing when context is null.
         */
        fun startUI(context: Context?, tab: OrderTab = OrderTab.Connect) {
            context?.startActivity(Intent(context, OrdersActivity::class.java).also {
                it.putExtra("EXTRA", tab)
            })
        }

        fun startUI(context: Context?, tabType: String? = OrderTab.Connect.type) {
            val tab = OrderTab.getTabForType(tabType)
            // When getTabForType returns null, Connect is used, so the screen always receives a
            // tab.
            startUI(context, tab ?: OrderTab.Connect)
        }
    }

    override fun initView() {
        val initialTab: OrderTab? = intent.getParcelableExtra("EXTRA")

        // The order of this list is the page order, and extendData holds the type string that
        // findTabIndex matches against.
        val list = mutableListOf(
            OrderTab.Connect,
            OrderTab.Quick,
            OrderTab.CallPackage,
            OrderTab.Graphics,
            OrderTab.Adjust,
            OrderTab.Lucky,
            OrderTab.Gift
        ).map {
            NormalFragmentPager2Adapter.Normal2Bean(
                OrdersFragment.newInstance(it),
                it.tabName,
                extendData = it.type
            )
        }

        // Restyles the selected tab and ignores null tabs.
        val onTabSelectedListener =
            ServiceTabManage.configTabStyleForHome(this, binding.tabLayout) { tab, _ ->
                if (tab == null) return@configTabStyleForHome

                ServiceTabManage.configTabItemStyle1(tab, true)
            }
        binding.tabLayout.bindViewPager2ExtForActivity(
            this,
            binding.viewPager2,
            list,
            onTabSelectedListener
        )

        // Jumps without animation (false), and only once the adapter has been attached.
        binding.viewPager2.adapter?.itemCount?.let {
            binding.viewPager2.setCurrentItem(findTabIndex(list, initialTab), false)
        }
    }

    // Falls back to the first page when the tab is unknown or not in the list.
    fun findTabIndex(
        list: List<NormalFragmentPager2Adapter.Normal2Bean>,
        initialTab: OrderTab?
    ): Int {
        if (initialTab == null || initialTab.type == null) {
            return 0
        }

        // indexOfFirst returns -1 when nothing matches, and coerceAtLeast turns that into 0; for
        // example, the Gift tab's type gives 6.
        return list.indexOfFirst {
            it.extendData == initialTab.type
        }.coerceAtLeast(0)
    }

    override fun setupViewBinding(): TeacherOrdersBinding = TeacherOrdersBinding.inflate(layoutInflater)

}
