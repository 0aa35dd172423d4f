/*
 * Hosts a swipeable, tabbed set of tool pages and picks which pages to show from an integer
 * category passed in the launching intent. `startUI` packs the category and a starting page id
 * into extras. `initView` reads them, fills `fragmentBeans` through `loadFragments`, binds the tab
 * strip and pager to that list, then selects the starting page. Each bean carries a JSON string
 * holding two colours; the page-change callback and the "more" dialog decode it, so recolouring
 * follows every page switch. The title is rebuilt in `onResume` from the default user record and
 * the category.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.FunGatherBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.SuperShieldManage
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getDrawableForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.jsonConvertBeanExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.toJsonExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.ToolFunGatherAdapterBean
import oms.mmc.liba_power.tool.dialog.ToolTypeChooseDialog
import oms.mmc.liba_power.tool.fragment.ToolAnswerBookFragment
import oms.mmc.liba_power.tool.fragment.ToolBirthdayFlowerFragment
import oms.mmc.liba_power.tool.fragment.ToolBirthdayPasswordFragment
import oms.mmc.liba_power.tool.fragment.ToolBirthdayTotemFragment
import oms.mmc.liba_power.tool.fragment.ToolBornFragment
import oms.mmc.liba_power.tool.fragment.ToolChangeBeautFragment
import oms.mmc.liba_power.tool.fragment.ToolFunXingTuFragment
import oms.mmc.liba_power.tool.fragment.ToolLoveTestFragment
import oms.mmc.liba_power.tool.fragment.ToolMBTITestFragment
import oms.mmc.liba_power.tool.fragment.ToolMatchBloodFragment
import oms.mmc.liba_power.tool.fragment.ToolOhCardFragment
import oms.mmc.liba_power.tool.fragment.ToolPersonReadFragment
import oms.mmc.liba_power.tool.fragment.ToolPredestinationFragment
import oms.mmc.liba_power.tool.fragment.ToolPsychologyFragment
import oms.mmc.liba_power.tool.fragment.ToolRainbowCardFragment
import oms.mmc.liba_power.tool.fragment.ToolSevenRoundFragment
import oms.mmc.liba_power.tool.fragment.ToolSpecialityFragment
import oms.mmc.liba_power.tool.fragment.ToolTalentFragment
import oms.mmc.liba_power.tool.fragment.ToolTotemFragment
import oms.mmc.liba_power.tool.fragment.ToolElreVanFragment

/**
 * 功能聚合页面
 */
class ToolFunGatherActivity : BaseBindingActivity<FunGatherBinding>() {

    /**
     * Category selector, 1 to 5, that `loadFragments` and `onResume` both switch on. It keeps 1
     * when the launching intent has no type extra; any other value yields no pages and an empty
     * title suffix.
     */
    private var pageType: Int = 1

    /**
     * Single list shared by the tab binding, the pager callback, the "more" dialog and
     * `findFragmentPosition`, so pager positions are indexes into it. It is filled in place by
     * `loadFragments`, so the same object passed to `bindViewPager2ExtForActivity` holds the
     * pages.
     */
    private var fragmentBeans = ArrayList<Normal2Bean>()
    /**
     * Order matters here: the pages must be loaded before the tab layout is bound and the titles
     * are copied, and the callback must be registered before the initial `setCurrentItem`, so that
     * selection can recolour the screen.
     */
    override fun initView() {
        setStatusBarColorExt(this)
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                // The start (back) button behaves like a system back press.
                onBackPressedSupport()
            }

            // The end button opens a record screen that depends on the page currently shown, read
            // from the pager's adapter rather than from `fragmentBeans`.
            override fun onClickEndOnePosition() {
                // If the adapter is not a `NormalFragmentPager2Adapter` (or not set yet) the click
                // does nothing.
                val adapter = viewBinding.vVp2Set.adapter as? NormalFragmentPager2Adapter ?: return
                val position = viewBinding.vVp2Set.currentItem
                // No data for the current position also ends the click silently.
                val data = adapter.getPositionData(position) ?: return

                // Id 12 is the page added in category 2 with `ToolSevenRoundFragment`; only that
                // page routes to the marriage-record screen with argument 4, and the call is
                // skipped if the route service is null. Every other page falls through to the
                // generic choice-record module.
                if (data.fragmentId == 12L) {
                    ARouteServices.getARouteServiceForBZPPMain()?.goToChangeMarriageRecord(
                        this@ToolFunGatherActivity,
                        4
                    )
                } else {
                    SuperIntentManage.openModule(
                        this@ToolFunGatherActivity,
                        ActionConstants.ACTION_BZ_CHOICE_RECORD,
                        ""
                    )
                }
            }
        })
        // The intent value overrides the default only when present, e.g. `startUI(ctx, 3, 2)` sets
        // `pageType` to 3.
        pageType = intent.getIntExtra(EXTRA_KEY_TYPE, pageType)
        // Despite the key name this is a page `fragmentId`, not an index; it is translated to an
        // index at the end of this method.
        val extraTabPosition = intent.getIntExtra(EXTRA_KEY_TAB_POSITION, 0)
        // Fills `fragmentBeans`; this must run before anything below reads the list.
        loadFragments(pageType)

        // 注册页面切换监听，更新主题颜色
        viewBinding.vVp2Set.registerOnPageChangeCallback(pageChangeCallback)
        // 绑定 TabLayout 与 ViewPager2
        viewBinding.vTabLayout.bindViewPager2ExtForActivity(this, viewBinding.vVp2Set, fragmentBeans)
        // Lets the user swipe between pages as well as tap tabs.
        viewBinding.vVp2Set.setUserInputEnabled(true)
        // 选项卡标题列表
        val pageList = ArrayList<String>()
        // Titles are copied once in page order, so index i of `pageList` matches pager position i;
        // a null title becomes an empty string so the lists stay aligned.
        fragmentBeans.forEachIndexed { index, normal2Bean ->
            pageList.add(normal2Bean.title ?: "")
        }
        // The "more" arrow opens a chooser listing every page title. It only opens when the
        // current page's `extendData` decodes to a `ToolFunGatherAdapterBean`, whose colours style
        // the dialog.
        viewBinding.moreTabView.doubleClickExt {
            val position = viewBinding.vVp2Set.currentItem
            // `getListItemExt` yields null for an out-of-range position, which skips the dialog
            // instead of throwing.
            getListItemExt(fragmentBeans, position)?.extendData
                ?.jsonConvertBeanExt<ToolFunGatherAdapterBean>()?.apply {
                    ToolTypeChooseDialog(
                        this@ToolFunGatherActivity,
                        pageList,
                        position,
                        bg_color_res,
                        tab_color_res
                    ) {
                        // The chooser reports the picked index, which is applied directly as the
                        // pager position because `pageList` shares the pager's ordering.
                        viewBinding.vVp2Set.setCurrentItem(it)
                    }.showAtView(viewBinding.tabParentLayout)
                }
        }
        // 设置初始位置
        viewBinding.vVp2Set.setCurrentItem(findFragmentPosition(extraTabPosition) ?: 0, false)
    }

    /**
     * Supplies the inflated layout binding that the base class exposes as `viewBinding`.
     */
    override fun setupViewBinding(): FunGatherBinding {
        return FunGatherBinding.inflate(layoutInflater)
    }


    /**
     * Builds the page list for one category, replacing whatever `fragmentBeans` held. In every
     * entry the first argument of `ToolFunGatherAdapterBean` equals the page's `fragmentId`,
     * followed by a background colour and a tab/text colour as hex strings, serialised to JSON for
     * later decoding.
     */
    private fun loadFragments(pageType: Int) {
        // 屏蔽祈福时隐藏部分页面
        val isShieldQiFu = SuperShieldManage.isShieldQiFu()
        val list = ArrayList<Normal2Bean>()
        // Each branch adds pages in tab order; conditional pages are simply omitted, so later
        // pages shift left. For example, category 3 with the shield flag set keeps only ids 0, 1,
        // 2 and 3.
        when (pageType) {
            // Category 1: six pages. One uses its own fragment class; the other five reuse
            // `ToolPsychologyFragment` with different string keys, each with its own id from 15 to
            // 19.
            1 -> {
                list.add(
                    Normal2Bean(
                        ToolMBTITestFragment(),
                        title = getStringForResExt(R.string.lj_service_zhiyexingge),
                        fragmentId = 20,
                        extendData = ToolFunGatherAdapterBean(
                            20,
                            "#e3f9fd",
                            "#478da0"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolPsychologyFragment.getInstance("wu_tai_ren_ge"),
                        title = getStringForResExt(R.string.lj_service_wutairenge),
                        fragmentId = 15,
                        extendData = ToolFunGatherAdapterBean(
                            15,
                            "#FDEFE3",
                            "#A06B47"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolPsychologyFragment.getInstance("jian_fei_ce_ping"),
                        title = getStringForResExt(R.string.lj_service_gexingjianfeishu),
                        fragmentId = 16,
                        extendData = ToolFunGatherAdapterBean(
                            16,
                            "#E3F2EA",
                            "#4CA275"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolPsychologyFragment.getInstance("qian_yi_shi_tou_she"),
                        title = getStringForResExt(R.string.lj_service_qianyishi),
                        fragmentId = 17,
                        extendData = ToolFunGatherAdapterBean(
                            17,
                            "#E3F9FD",
                            "#478DA0"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolPsychologyFragment.getInstance("dong_wu_ren_ge"),
                        title = getStringForResExt(R.string.lj_service_gongwurenge),
                        fragmentId = 18,
                        extendData = ToolFunGatherAdapterBean(
                            18,
                            "#FFF1E1",
                            "#D1840B"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolPsychologyFragment.getInstance("jiu_xing_ren_ge"),
                        title = getStringForResExt(R.string.lj_service_jiuxingrenge),
                        fragmentId = 19,
                        extendData = ToolFunGatherAdapterBean(
                            19,
                            "#EEE9FF",
                            "#6449BA"
                        ).toJsonExt()
                    )
                )
            }

            // Category 2: ids 12, 6, 7 and 9 always, plus 11 when the shield flag is off.
            2 -> {
                list.add(
                    Normal2Bean(
                        ToolSevenRoundFragment(),
                        title = getStringForResExt(R.string.lj_service_qilunbaogao),
                        fragmentId = 12,
                        extendData = ToolFunGatherAdapterBean(
                            12,
                            "#FFF4DE",
                            "#e6b476"
                        ).toJsonExt()
                    )
                )

                list.add(
                    Normal2Bean(
                        ToolTalentFragment(),
                        title = getStringForResExt(R.string.lj_service_gerentianfu),
                        fragmentId = 6,
                        extendData = ToolFunGatherAdapterBean(
                            6,
                            "#fef7e8",
                            "#e6b476"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolSpecialityFragment(),
                        title = getStringForResExt(R.string.lj_service_xinggetezhi),
                        fragmentId = 7,
                        extendData = ToolFunGatherAdapterBean(
                            7,
                            "#e8f8fe",
                            "#58b5d8"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolBornFragment(),
                        title = getStringForResExt(R.string.lj_service_suishouxingxiang),
                        fragmentId = 9,
                        extendData = ToolFunGatherAdapterBean(
                            9,
                            "#ffe1cd",
                            "#eb7b38"
                        ).toJsonExt()
                    )
                )
                // The shield flag drops the `ToolFunXingTuFragment` page (id 11). Launching with
                // tab id 11 then finds no match and opens on the first page.
                if (!isShieldQiFu) {
                    list.add(
                        Normal2Bean(
                            ToolFunXingTuFragment(),
                            title = getStringForResExt(R.string.lj_service_xingtu),
                            fragmentId = 11,
                            extendData = ToolFunGatherAdapterBean(
                                11,
                                "#dcf0de",
                                "#57a85e"
                            ).toJsonExt()
                        )
                    )
                }
            }

            // Category 3: the four birthday/beauty pages (ids 0 to 3) always appear.
            3 -> {
                list.add(
                    Normal2Bean(
                        ToolBirthdayFlowerFragment(),
                        title = getStringForResExt(R.string.lj_service_shengrihua),
                        fragmentId = 0,
                        extendData = ToolFunGatherAdapterBean(
                            0,
                            "#fff2eb",
                            "#db6835"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolBirthdayTotemFragment(),
                        title = getStringForResExt(R.string.lj_service_shengrituteng),
                        fragmentId = 1,
                        extendData = ToolFunGatherAdapterBean(
                            1,
                            "#fdefe3",
                            "#a06b47"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolBirthdayPasswordFragment(),
                        title = getStringForResExt(R.string.lj_service_shengrimima),
                        fragmentId = 2,
                        extendData = ToolFunGatherAdapterBean(
                            2,
                            "#fff1e1",
                            "#d1840b"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolChangeBeautFragment(),
                        title = getStringForResExt(R.string.lj_service_nixibianmei),
                        fragmentId = 3,
                        extendData = ToolFunGatherAdapterBean(
                            3,
                            "#e8f4fe",
                            "#4481bc"
                        ).toJsonExt()
                    )
                )
                // Both person-read pages (ids 4 and 5, created with arguments 1 and 2) depend on
                // the same shield flag and appear or vanish together.
                if (!isShieldQiFu) {
                    list.add(
                        Normal2Bean(
                            ToolPersonReadFragment.getInstance(1),
                            title = getStringForResExt(R.string.lj_service_rengejiedu),
                            fragmentId = 4,
                            extendData = ToolFunGatherAdapterBean(
                                4,
                                "#e7f3eb",
                                "#82BA87"
                            ).toJsonExt()
                        )
                    )
                    list.add(
                        Normal2Bean(
                            ToolPersonReadFragment.getInstance(2),
                            title = getStringForResExt(R.string.lj_service_linghunjiedu),
                            fragmentId = 5,
                            extendData = ToolFunGatherAdapterBean(
                                5,
                                "#f0e3fd",
                                "#7c4db8"
                            ).toJsonExt()
                        )
                    )
                }
            }

            // Category 4: the totem page (id 21) is added only outside the channel checked here.
            // Without it, the list runs 22, 13, 14, 24, 23, so positions do not follow id order.
            4 -> {
                if (!ChannelInfo.isXiaoMiChannel()) {
                    // 小米渠道不展示
                    list.add(
                        Normal2Bean(
                            ToolTotemFragment(),
                            title = getStringForResExt(R.string.lj_service_tutengqishi),
                            fragmentId = 21,
                            extendData = ToolFunGatherAdapterBean(
                                21,
                                "#fdefe3",
                                "#a06b47"
                            ).toJsonExt()
                        )
                    )
                }

                list.add(
                    Normal2Bean(
                        ToolLoveTestFragment(),
                        title = getStringForResExt(R.string.lj_service_zhenaiceshi),
                        fragmentId = 22,
                        extendData = ToolFunGatherAdapterBean(
                            22,
                            "#e9eaff",
                            "#5b7fe4"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolOhCardFragment(),
                        title = getStringForResExt(R.string.lj_service_ohka),
                        fragmentId = 13,
                        extendData = ToolFunGatherAdapterBean(
                            13,
                            "#F5EBFF",
                            "#7C4DB8"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolRainbowCardFragment(),
                        title = getStringForResExt(R.string.lj_service_caihongka),
                        fragmentId = 14,
                        extendData = ToolFunGatherAdapterBean(
                            14,
                            "#E1F3FF",
                            "#5284DC"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolAnswerBookFragment(),
                        title = getStringForResExt(R.string.lj_service_daanzhishu),
                        fragmentId = 24,
                        extendData = ToolFunGatherAdapterBean(
                            24,
                            "#d9dfff",
                            "#2d79e2"
                        ).toJsonExt()
                    )
                )
                list.add(
                    Normal2Bean(
                        ToolMatchBloodFragment(),
                        title = getStringForResExt(R.string.lj_service_juepeixuexing),
                        fragmentId = 23,
                        extendData = ToolFunGatherAdapterBean(
                            23,
                            "#feeae8",
                            "#d85454"
                        ).toJsonExt()
                    )
                )
            }

            // Category 5: id 10 always, id 8 only when the shield flag is off.
            5 -> {
                list.add(
                    Normal2Bean(
                        ToolElreVanFragment(),
                        title = getStringForResExt(R.string.lj_service_elrevan),
                        fragmentId = 10,
                        extendData = ToolFunGatherAdapterBean(
                            10,
                            "#f0e9ff",
                            "#8f76c7"
                        ).toJsonExt()
                    )
                )
                if (!isShieldQiFu) {
                    list.add(
                        Normal2Bean(
                            ToolPredestinationFragment(),
                            title = getStringForResExt(R.string.lj_service_yixingyuan),
                            fragmentId = 8,
                            extendData = ToolFunGatherAdapterBean(
                                8,
                                "#fee8ed",
                                "#eb5b7b"
                            ).toJsonExt()
                        )
                    )
                }

            }
        }
        // Clearing and refilling keeps the same list instance instead of reassigning it, so any
        // holder of the reference sees the new contents.
        fragmentBeans.clear()
        fragmentBeans.addAll(list)
    }

    /**
     * 根据 fragmentId 查找对应页面的位置
     */
    private fun findFragmentPosition(fragmentId: Int): Int? {
        // Bean ids are `Long`, so the `Int` argument is widened before comparing. A miss (-1)
        // becomes null and the caller falls back to position 0. Example: category 2 without
        // shielding gives ids [12, 6, 7, 9, 11], so id 9 maps to position 3.
        return fragmentBeans.indexOfFirst { it.fragmentId == fragmentId.toLong() }
            .takeIf { it != -1 }
    }

    /**
     * Unregisters the callback registered in `initView` before the base teardown runs.
     */
    override fun onDestroy() {
        viewBinding.vVp2Set.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroy()
    }

    /**
     * The title is recomputed on every resume rather than once, so it reflects the default user
     * record's name each time the screen comes back to the front.
     */
    override fun onResume() {
        super.onResume()
        // name 用于拼接标题
        val name = LJUserManage.getDefaultUserRecord().name
        // Title is the user name, a joining string, then the category label. An unknown `pageType`
        // leaves only the name and joining string. The trailing `true` is passed through to
        // `setTitle` unchanged.
        viewBinding.vBaseTopView.setTitle(
            name + getStringForResExt(R.string.lj_service_de) + when (pageType) {
                1 -> getStringForResExt(R.string.lj_service_gexingjiance)
                2 -> getStringForResExt(R.string.lj_service_yuletansuo)
                3 -> getStringForResExt(R.string.lj_service_quweibaogao)
                4 -> getStringForResExt(R.string.lj_service_quweiceshi)
                5 -> getStringForResExt(R.string.lj_service_gengduogongju)
                else -> ""
            }, true
        )
    }

    /**
     * Created as a property initialiser, so the same instance is used for both registering and
     * unregistering.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // Fires on each selected page, including the initial `setCurrentItem`, and recolours the
        // screen from that page's JSON.
        override fun onPageSelected(position: Int) {
            // 切换页面后修改主题颜色
            val extendData =
                getListItemExt(fragmentBeans, position)?.extendData
            // A missing bean or JSON that does not decode leaves the current colours unchanged.
            extendData?.jsonConvertBeanExt<ToolFunGatherAdapterBean>()?.apply {
                applyThemeColors(this)
            }
        }
    }

    /**
     * Applies one page's palette. `bg_color_res` colours only the root background; `tab_color_res`
     * colours the back icon, end button text, title, tab texts, indicator and "more" arrow. Any
     * colour string that fails to parse falls back to fully transparent.
     */
    private fun applyThemeColors(bean: ToolFunGatherAdapterBean) {
        // The `false` arguments on the first top-view calls and `true` on the title call are
        // passed to `BaseTopView` as given.
        viewBinding.vClParent.setBackgroundColor((bean.bg_color_res).parseColorExt() ?: Color.TRANSPARENT)
        viewBinding.vBaseTopView.setStartIvTintColor((bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT, false)
        viewBinding.vBaseTopView.setEndOneTitleColor((bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT, false)
        viewBinding.vBaseTopView.setTitleColor((bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT, true)
        // Normal and selected tab text use the same colour, so only the indicator marks the
        // selected tab.
        viewBinding.vTabLayout.setTabTextColors(
            (bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT,
            (bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT
        )
        viewBinding.vTabLayout.setSelectedTabIndicatorColor(
            (bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT
        )
        // Reuses the arrow's current drawable when it has one, falling back to the down-arrow
        // resource the first time.
        val drawable = viewBinding.moreTabView.drawable
            ?: getDrawableForResExt(R.drawable.service_icon_down2)
        // Tinting then reassigning the drawable makes the view show the new tint on every page
        // switch.
        drawable.setTint((bean.tab_color_res).parseColorExt() ?: Color.TRANSPARENT)
        viewBinding.moreTabView.setImageDrawable(drawable)
    }

    /**
     * Launch contract: both extras are written by `startUI` and read back in `initView` under the
     * same private keys.
     */
    companion object {
        // 传入的功能编号参数
        private const val EXTRA_KEY_TYPE: String = "extra_key_type"
        // 初始选中页面的 fragmentId
        private const val EXTRA_KEY_TAB_POSITION: String = "extra_key_tab_position"

        /**
         * `type` selects the category (1 to 5) and `tabPosition` is the `fragmentId` of the page
         * to open first, not a tab index. For example, `startUI(ctx, 4, 24)` opens the answer-book
         * page at position 4, or position 3 when the totem page is excluded.
         */
        fun startUI(context: Context?, type: Int, tabPosition: Int) {
            val intent = Intent(context, ToolFunGatherActivity::class.java).apply {
                putExtra(EXTRA_KEY_TYPE, type)
                putExtra(EXTRA_KEY_TAB_POSITION, tabPosition)
            }
            // With a null context the intent is built but nothing is started.
            context?.startActivity(intent)
        }
    }
}
