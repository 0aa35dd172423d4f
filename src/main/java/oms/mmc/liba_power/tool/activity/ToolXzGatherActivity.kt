/*
 * Hosts four astrology tool pages in a ViewPager2 with a matching TabLayout and recolours the
 * screen for each page. initView fills tabItems with fragments and titles and gives that list to
 * the pager adapter, and the TabLayoutMediator reads titles back from the same list, so pages and
 * tabs share its order. The page change callback registered in initView calls applyTheme for the
 * selected position and is unregistered in onDestroy. startUI's type extra picks the starting
 * page, and onResume refreshes the title from the default user record.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.ToolActivityXzGatherBinding
import oms.mmc.centerservice.manage.LJUserManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.fragment.ToolXzDiceFragment
import oms.mmc.liba_power.tool.fragment.ToolXzFragment
import oms.mmc.liba_power.tool.fragment.ToolXzMatchFragment
import oms.mmc.liba_power.tool.fragment.ToolXzReportFragment
import oms.mmc.web.PayActClassProvider

class ToolXzGatherActivity : BaseBindingActivity<ToolActivityXzGatherBinding>(), PayActClassProvider {

    /*****************************************页面相关对象*******************************************/

    //tab相关
    val tabItems = ArrayList<NormalFragmentPager2Adapter.Normal2Bean>()

    //返回支付相关的Activity类
    override fun getPayActClass() = ToolXzGatherActivity::class.java

    override fun initView() {
        setStatusBarColorExt()
        // The start button goes back, and the first end button opens the choice record module with
        // an empty extra.
        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }

            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(this@ToolXzGatherActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }
        })
        //设置Tab
        tabItems.add(NormalFragmentPager2Adapter.Normal2Bean(ToolXzReportFragment(), getStringForResExt(R.string.lj_service_xingzuobaogao)))
        // The order of these adds fixes the page indices, with report at 0, match at 1,
        // ToolXzFragment at 2 and dice at 3. The theme colours and the startUI type mapping both
        // assume this order.
        tabItems.add(NormalFragmentPager2Adapter.Normal2Bean(ToolXzMatchFragment(), getStringForResExt(R.string.lj_service_xingzuopeidui)))
        tabItems.add(NormalFragmentPager2Adapter.Normal2Bean(ToolXzFragment(), getStringForResExt(R.string.lj_service_nidexingpan)))
        tabItems.add(NormalFragmentPager2Adapter.Normal2Bean(ToolXzDiceFragment(), getStringForResExt(R.string.lj_service_xingzuoshaizi)))
        binding.vVp2Set.apply {
            adapter = NormalFragmentPager2Adapter(this@ToolXzGatherActivity, tabItems)
            setUserInputEnabled(true)
            // The offscreen limit equals the page count, so once the fragments are built all four
            // stay created instead of being recreated when swiped away.
            offscreenPageLimit = tabItems.size
        }
        // attach sets each tab's title through configureTab by position.
        TabLayoutMediator(binding.vTabLayout, binding.vVp2Set) { tab, position -> configureTab(tab, position) }.attach()
        //设置页面变化监听
        binding.vVp2Set.registerOnPageChangeCallback(pageChangeListener)
        //设置跳转位置
        binding.vVp2Set.currentItem = when (intent.getIntExtra(EXTRA_KEY_TYPE, 0)) {
            // Type values differ from page indices. Type 1 opens index 2, type 2 opens the dice
            // page at 3, and type 3 opens the match page at 1. Type 0, or any other value, opens
            // the report page.
            1 -> 2
            2 -> 3
            3 -> 1
            else -> 0
        }
    }

    override fun onDestroy() {
        // Removes the callback registered in initView before the activity is torn down.
        binding.vVp2Set.unregisterOnPageChangeCallback(pageChangeListener)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        //显示名字
        val currentUserName = LJUserManage.getDefaultUserRecord().name
        binding.vBaseTopView.setTitle(currentUserName + getStringForResExt(R.string.lj_service_dexingpanjiedu))
    }

    override fun setupViewBinding() = ToolActivityXzGatherBinding.inflate(layoutInflater)

    /*****************************************管理数据*******************************************/

    //tab
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // If getListItemExt returns null for a position, the null check leaves that tab's text
        // null.
        val item = tabItems.getListItemExt(position)
        tab.text = item?.title
    }

    //页面切换监听
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions outside 0 to 3 leave the current colours unchanged.
            when (position) {
                0 -> applyTheme(R.color.lj_service_color_e3f2ea, R.color.lj_service_color_4ca275)
                1 -> applyTheme(R.color.lj_service_color_feeae8, R.color.lj_service_color_d85454)
                2 -> applyTheme(R.color.lj_service_color_e9fbfe, R.color.lj_service_color_44a6bc)
                3 -> applyTheme(R.color.lj_service_color_eee9ff, R.color.lj_service_color_6449BA)
            }
        }
    }

    //页面背景颜色，文字颜色，图标颜色等
    private fun applyTheme(bgRes: Int, tintRes: Int) {
        // One tint colour is used for the back icon, the end title, the title, both tab text
        // states and the indicator, so selected and unselected tab text share a single colour.
        binding.vClParent.setBackgroundResource(bgRes)
        binding.vBaseTopView.setStartIvTintColor(getColorForResExt(tintRes), false)
        binding.vBaseTopView.setEndOneTitleColor(getColorForResExt(tintRes), false)
        binding.vBaseTopView.setTitleColor(getColorForResExt(tintRes), true)
        binding.vTabLayout.setTabTextColors(getColorForResExt(tintRes), getColorForResExt(tintRes))
        binding.vTabLayout.setSelectedTabIndicatorColor(getColorForResExt(tintRes))
    }

    companion object {
        private const val EXTRA_KEY_TYPE = "extra_key_type"

        /**
         * Start ui
         *
         * @param context 上下文
         * @param type 0(默认)-星座报告 1-你的星盘 2-星座骰子 3-星座配对
         */
        fun startUI(context: Context?, type: Int) {
            // A null context starts nothing.
            context ?: return
            context.startActivity(Intent(context, ToolXzGatherActivity::class.java).apply {
                putExtra(EXTRA_KEY_TYPE, type)
            })
        }
    }
}
