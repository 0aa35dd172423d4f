/*
 * Hosts five tool tests as swipeable fragment pages under a tab bar, and recolours the screen to
 * match the selected page. initView fills pages and hands the list to the ViewPager2 adapter and
 * to TabLayoutMediator for the tab titles. It then registers pageChangeCallback and jumps to the
 * page chosen by the EXTRA_KEY_TYPE extra. pageChangeCallback maps each position to a background
 * and text colour pair and passes it to applyTheme, and onDestroy removes the callback again.
 * startUI is the entry point that sets the extra.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import android.content.Intent
import androidx.annotation.ColorRes
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.ToolIpGatherBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.fragment.ToolAnswerBookFragment
import oms.mmc.liba_power.tool.fragment.ToolLoveTestFragment
import oms.mmc.liba_power.tool.fragment.ToolMBTITestFragment
import oms.mmc.liba_power.tool.fragment.ToolMatchBloodFragment
import oms.mmc.liba_power.tool.fragment.ToolTotemFragment

class ToolIpGatherActivity : BaseLazyFragment<ToolIpGatherBinding>() {
    // 可以多个页面
    var pages = ArrayList<NormalFragmentPager2Adapter.Normal2Bean>()

    override fun setupViewBinding(): ToolIpGatherBinding {
        return ToolIpGatherBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt()

        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }

            // The end button opens the record module through SuperIntentManage with the
            // choice-record action.
            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(
                    this@ToolIpGatherActivity,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD, ""
                )
            }
        })
        pages.add(NormalFragmentPager2Adapter.Normal2Bean(ToolMBTITestFragment(), getStringForResExt(R.string.lj_service_zhiyexingge)))
        pages.add(NormalFragmentPager2Adapter.Normal2Bean(ToolTotemFragment(), getStringForResExt(R.string.lj_service_tutengqishi)))
        pages.add(NormalFragmentPager2Adapter.Normal2Bean(ToolLoveTestFragment(), getStringForResExt(R.string.lj_service_zhenaiceshi)))
        pages.add(NormalFragmentPager2Adapter.Normal2Bean(ToolAnswerBookFragment(), getStringForResExt(R.string.lj_service_daanzhishu)))
        pages.add(NormalFragmentPager2Adapter.Normal2Bean(ToolMatchBloodFragment(), getStringForResExt(R.string.lj_service_juepeixuexing)))

        viewBinding.vVp2Set.adapter = NormalFragmentPager2Adapter(this, pages)
        viewBinding.vVp2Set.isUserInputEnabled = true
        // Setting the limit to the page count, five here, keeps every page beside the current one
        // created instead of being destroyed and rebuilt while swiping.
        viewBinding.vVp2Set.offscreenPageLimit = pages.size
        TabLayoutMediator(
            viewBinding.vTabLayout, viewBinding.vVp2Set
        ) { tab, position ->
            tab.text = pages.getListItemExt(position)?.title
        }
            .attach()
        viewBinding.vVp2Set.registerOnPageChangeCallback(pageChangeCallback)
        // The type value is not always the page index. Values 0 to 2 map straight across, but 3
        // opens page 4 (blood matching) and 4 opens page 3 (answer book). Any other value leaves
        // the pager on its default page.
        when (intent.getIntExtra(EXTRA_KEY_TYPE, 0)) {
            0 -> {
                viewBinding.vVp2Set.setCurrentItem(0)
                return
            }
            1 -> {
                viewBinding.vVp2Set.setCurrentItem(1)
                return
            }
            2 -> {
                viewBinding.vVp2Set.setCurrentItem(2)
                return
            }
            3 -> {
                viewBinding.vVp2Set.setCurrentItem(4)
                return
            }
            4 -> {
                viewBinding.vVp2Set.setCurrentItem(3)
                return
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed before super.onDestroy, so the pager stops calling applyTheme
        // while the screen is being torn down.
        viewBinding.vVp2Set.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Positions follow the order of pages, so position 4 (blood matching) gets the last
            // colour pair. A position outside 0 to 4 leaves the current theme unchanged.
            when (position) {
                0 -> {
                    applyTheme(R.color.lj_service_color_e3f9fd, R.color.lj_service_color_478da0)
                }
                1 -> {
                    applyTheme(R.color.lj_service_color_fdefe3, R.color.lj_service_color_a06b47)
                }
                2 -> {
                    applyTheme(R.color.lj_service_color_e9eaff, R.color.lj_service_color_5b7fe4)
                }
                3 -> {
                    applyTheme(R.color.lj_service_color_d9dfff, R.color.lj_service_color_2d79e2)
                }
                4 -> {
                    applyTheme(R.color.lj_service_color_feeae8, R.color.lj_service_color_d85454)
                }
            }
        }
    }

    /**
     * Uses one text colour for the back icon tint, the end title, the screen title, both selected
     * and unselected tab text, and the tab indicator, so only the indicator marks the chosen tab.
     */
    fun applyTheme(
        @ColorRes backgroundRes: Int,
        @ColorRes textColorRes: Int,
    ) {
        viewBinding.vClParent.setBackgroundResource(backgroundRes)
        viewBinding.vBaseTopView.setStartIvTintColor(getColorForResExt(textColorRes), false)
        viewBinding.vBaseTopView.setEndOneTitleColor(getColorForResExt(textColorRes), false)
        viewBinding.vBaseTopView.setTitleColor(getColorForResExt(textColorRes), true)
        viewBinding.vTabLayout.setTabTextColors(
            getColorForResExt(textColorRes),
            getColorForResExt(textColorRes)
        )
        viewBinding.vTabLayout.setSelectedTabIndicatorColor(getColorForResExt(textColorRes))
    }

    companion object {
        const val EXTRA_KEY_TYPE = "extra_key_type"


        /**
         * A null context makes this do nothing. The type is stored under EXTRA_KEY_TYPE and read
         * back in initView.
         */
        fun startUI(context: Context?, type: Int) {
            context ?: return
            val intent = Intent(context, ToolIpGatherActivity::class.java)
            intent.putExtra(EXTRA_KEY_TYPE, type)
            context.startActivity(intent)
        }

    }
}
