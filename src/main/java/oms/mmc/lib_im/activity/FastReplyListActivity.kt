/*
 * Shows quick-reply categories as tabs over a non-swipeable ViewPager2 with one
 * FastReplyListFragment page per category. onBindingReady asks the view model to load categories,
 * and the tabCateData observer rebuilds every page whenever the list changes. Tab selections are
 * forwarded to the view model, while isSortMode switches whether tabs can be clicked. A
 * lifecycle-bound "lj_action_fast_reply_edit" broadcast jumps straight to the page of the category
 * it carries. The "ENABLE" extra is read in initView and handed to each page.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import androidx.activity.viewModels
import app.binding.ItemConfig
import app.databinding4.FastReplyActivityBinding
import com.google.android.material.tabs.TabLayout
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.getRecycler
import oms.mmc.fortunetelling.baselibrary.manage.SuperBRManage
import oms.mmc.lib_im.bean.FastReplyCate
import oms.mmc.lib_im.fragment.FastReplyListFragment
import oms.mmc.lib_im.vm.FastReplyCateVm

/**
 * Description:
 * <br>快捷回复
 * <br>
 */
class FastReplyListActivity : BaseLazyFragment<FastReplyActivityBinding>() {

    /**
     * Supplies the category list, the sort-mode flag, and the lookup from a category to its page
     * index.
     */
    val viewModel: FastReplyCateVm by viewModels()

    /**
     * Filled in initView before the tabCateData observer is registered, so every page built there
     * gets the extra's value.
     */
    private var enabled = false

    companion object {

        /**
         * initView reads the flag back under "ENABLE", defaulting to false when the extra is
         * absent.
         */
        fun getOpenIntent(context: Context, enabled: Boolean = false): Intent {
            return context.createIntent(FastReplyListActivity::class.java).apply {
                putExtra("ENABLE", enabled)
            }
        }

    }

    override fun getBindConfig(): ItemConfig {
        return ItemConfig(viewModel)
    }

    override fun initView() {
        enabled = intent.getBooleanExtra("ENABLE", false)
        // With swiping off, pages change only through the tabs or the edit broadcast.
        binding.viewPager2.isUserInputEnabled = false
        binding.viewPager2.getRecycler()?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewModel.onChangePickerCate(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The returned config is reused on every rebuild, so regenerated tabs keep this style and
        // the sort-mode click lock.
        val styleConfig = ServiceTabManage.configTabStyleForHome(this, binding.tabLayout) { tab, _ ->
                tab?.let {
                    ServiceTabManage.configTabItemStyle1(it, true)
                }
                // A null sort-mode value counts as not sorting, so the tab stays clickable.
                tab?.view?.setClickable(viewModel.isSortMode.value != true)
            }

        // Each emission replaces every page; for example, three categories yield three pages
        // titled by their names.
        viewModel.tabCateData.observe(this) { data ->
            val fragmentList = data.map {
                NormalFragmentPager2Adapter.Normal2Bean(FastReplyListFragment.newInstance(enabled, it), it.name)
            }

            binding.tabLayout.bindViewPager2ExtForActivity(
                this,
                binding.viewPager2,
                fragmentList,
                styleConfig
            )
        }

        // Rereads the current value and updates every existing tab, matching the rule used when
        // tabs are created.
        viewModel.isSortMode.observe(this) {

            for(i in 0 until binding.tabLayout.tabCount){
                binding.tabLayout.getTabAt(i)?.view?.setClickable(viewModel.isSortMode.value != true)
            }
        }

        SuperBRManage.registerBRForLifecycle(
            appContext,
            this,
            IntentFilter().apply {
                addAction("lj_action_fast_reply_edit")
            }
        ) { _, intent ->
            val cate = intent?.getParcelableExtra<FastReplyCate>("TYPE")
            // A null result or a negative index leaves the current page unchanged.
            val currentItem = viewModel.getCateForPosition(cate)
            // The index is accepted from 0 up to the adapter's item count, and a missing adapter
            // counts as zero.
            if (currentItem != null && currentItem >= 0 && currentItem <= (binding.viewPager2.adapter?.itemCount
                    ?: 0)
            ) {
                // Passing false jumps directly to the page instead of animating across pages.
                binding.viewPager2.setCurrentItem(currentItem, false)
            }

        }
    }

    override fun onBindingReady() {
        // Results arrive asynchronously through tabCateData, which the observer turns into tabs
        // and pages.
        viewModel.loadCateList()

    }

    override fun setupViewBinding(): FastReplyActivityBinding {
        return FastReplyActivityBinding.inflate(layoutInflater)
    }
}
