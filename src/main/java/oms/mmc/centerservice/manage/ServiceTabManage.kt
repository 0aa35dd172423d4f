/*
 * Styles TabLayout tabs by putting a custom view into each tab once, then rebinding its title,
 * colors, images and badge from the tab's current isSelected state. configTabStyleForHome connects
 * one caller-supplied styling block to two places: the TabLayoutMediator's per-position setup and
 * the TabLayout's select and unselect events. The same block therefore styles a tab when it is
 * created and again whenever selection moves, and the listener is removed when the lifecycle owner
 * is destroyed. Each configTabItem* method hides the parent's indicator, reuses an existing custom
 * view and returns the same tab, so it can be called repeatedly from that block.
 */
package oms.mmc.centerservice.manage

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import binding.TabBottomNavigationBinding as LjServiceLayoutTabBottomNavigationBinding
import binding.TabHomeBinding as LjServiceLayoutTabHomeBinding
import binding.TabCustomBinding as ServiceLayoutTabCustom1Binding
import binding.TabCustom2Binding as ServiceLayoutTabCustom2Binding
import binding.TabCustomBinding2 as ServiceLayoutTabCustom3Binding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.centerservice.R
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.parseColorExt
import oms.mmc.fortunetelling.baselibrary.ext.setBackgroundTintExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrUnVisibleExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage

/**
 * Holds no state; every method acts only on the tab, views and lifecycle passed in.
 */
object ServiceTabManage {

    /**
     * 监听Tab选中变化并应用样式，页面销毁时移除监听
     */
    fun configTabStyleForHome(
        lifecycleOwner: LifecycleOwner,
        tabLayout: TabLayout,
        configTabStyleBlock: (TabLayout.Tab?, Int?) -> Unit
    ): TabLayoutMediator.TabConfigurationStrategy {

        // A named local class gives one listener instance that can be both added and later
        // removed; the position is passed as tab?.position, so it is null when the tab is null.
        class TabSelectedListener(
            private val block: (TabLayout.Tab?, Int?) -> Unit,
        ) : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                block.invoke(tab, tab?.position)
            }

            /**
             * The tab that loses selection is restyled too, so it drops its selected look; without
             * this it would keep it.
             */
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                block.invoke(tab, tab?.position)
            }

            /**
             * Reselecting does not change isSelected, so no restyle is needed.
             */
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        }

        TabSelectedListener(configTabStyleBlock).apply {
            tabLayout.addOnTabSelectedListener(this)
            // Inside the anonymous observer, plain this is the observer, so removal names the
            // listener through this@apply.
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    super.onDestroy(owner)
                    tabLayout.removeOnTabSelectedListener(this@apply)
                }
            })
        }

        // The mediator calls this once per position while building tabs, so initial styling and
        // later selection changes share one block.
        return TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configTabStyleBlock.invoke(tab, position)
        }
    }

    /**
     * 配置Tab样式1
     */
    fun configTabItemStyle1(tab: TabLayout.Tab): TabLayout.Tab {
        // Uses the fixed hex colors rather than the TabLayout's tabTextColors.
        return configTabItemStyle1(tab, false)
    }

    /**
     * 配置Tab样式1
     */
    fun configTabItemStyle1(tab: TabLayout.Tab, useTabTextColors: Boolean): TabLayout.Tab {
        // Passing null removes the TabLayout's default selection indicator, because the custom
        // view shows selection itself.
        tab.parent?.setSelectedTabIndicator(null)
        // Inflating only when no custom view exists means later calls rebind the same view instead
        // of replacing it.
        if (tab.customView == null) {
            tab.setCustomView(R.layout.service_layout_tab_custom1)
        }
        tab.customView?.let {
            val binding = ServiceLayoutTabCustom1Binding.bind(it)
            binding.tabTitleView.text = tab.text
            if (useTabTextColors) {
                // Hands the TabLayout's own color list to the title, so selected and unselected
                // colors come from the layout's settings.
                binding.tabTitleView.setTextColor(tab.parent?.tabTextColors)
            } else {
                // Selected tabs get the darker title color and, below, 19f text instead of 15f
                // plus a visible check image.
                val useTextColorStr = if (tab.isSelected) "#231816" else "#4E4443"
                useTextColorStr.parseColorExt()?.let { color ->
                    binding.tabTitleView.setTextColor(color)
                }
            }
            binding.tabTitleView.textSize = if (tab.isSelected) 19f else 15f
            binding.checkImgView.visibleOrUnVisibleExt(tab.isSelected)
        }
        return tab
    }

    /**
     * 配置 bottom navigation Tab 样式
     */
    fun configTabItemStyleForBottomNavigation(
        tab: TabLayout.Tab,
        title: String? = null,
        normalPlaceholder: Int? = null,
        normalIconUrl: String? = null,
        selectedPlaceholder: Int? = null,
        selectedIconUrl: String? = null,
        msgCount:Long? = null,
    ): TabLayout.Tab {
        tab.parent?.setSelectedTabIndicator(null)
        if (tab.customView == null) {
            tab.setCustomView(R.layout.lj_service_layout_tab_bottom_navigation)
        }
        tab.customView?.let {
            val isSelected = tab.isSelected
            val binding = LjServiceLayoutTabBottomNavigationBinding.bind(it)
            // A null or empty title keeps the text already in the view, so callers may pass the
            // title only on the first call.
            if (!title.isNullOrEmpty()) {
                binding.tabTitleView.text = title
            }
            // The unselected color carries an 0x80 alpha byte, making that title partly
            // transparent.
            val useTextColorStr = if (isSelected) "#D3AD78" else "#80231816"
            useTextColorStr.parseColorExt()?.let { color ->
                binding.tabTitleView.setTextColor(color)
            }
            // Both the URL and the fallback resource follow selection, so the icon swaps between
            // the normal and selected pair.
            SuperImageManage.loadImg(
                imgPath = if (isSelected) selectedIconUrl else normalIconUrl,
                view = binding.tabIconView,
                defaultRes = if (isSelected) {
                    selectedPlaceholder
                } else {
                    normalPlaceholder
                }
            )
            // The badge is refreshed on every call with whatever msgCount is passed, including the
            // default null.
            ServiceMessageManage.dealShowMessageCount(binding.tabMessageView,msgCount)
        }
        return tab
    }

    /**
     * 配置Tab样式 主页
     */
    fun configTabItemStyleForHome(tab: TabLayout.Tab): TabLayout.Tab {
        tab.parent?.setSelectedTabIndicator(null)
        if (tab.customView == null) {
            tab.setCustomView(R.layout.lj_service_layout_tab_home)
        }
        tab.customView?.let {
            val binding = LjServiceLayoutTabHomeBinding.bind(it)
            // The picture is chosen by comparing the tab text with localized string resources, so
            // titles must equal those strings exactly; the _b drawables are the selected versions.
            val imgRes = when (tab.text) {
                getStringForResExt(R.string.lj_service_tuijian) -> {
                    if (tab.isSelected) {
                        R.drawable.service_font_tuijian_b
                    } else {
                        R.drawable.service_font_tuijian
                    }
                }
                getStringForResExt(R.string.lj_service_yunshi) -> {
                    if (tab.isSelected) {
                        R.drawable.service_font_yunshi_b
                    } else {
                        R.drawable.service_font_yunshi
                    }
                }
                getStringForResExt(R.string.lj_service_jinri) -> {
                    if (tab.isSelected) {
                        R.drawable.service_font_jinri_b
                    } else {
                        R.drawable.service_font_jinri
                    }
                }
                getStringForResExt(R.string.lj_service_cece) -> {
                    if (tab.isSelected) {
                        R.drawable.service_font_cece_b
                    } else {
                        R.drawable.service_font_cece
                    }
                }
                getStringForResExt(R.string.lj_service_zixun) -> {
                    if (tab.isSelected) {
                        R.drawable.service_font_zixun_b
                    } else {
                        R.drawable.service_font_zixun
                    }
                }
                getStringForResExt(R.string.lj_service_xiaoxi) -> {
                    if (tab.isSelected) {
                        R.drawable.service_font_xiaoxi_b
                    } else {
                        R.drawable.service_font_xiaoxi
                    }
                }
                else -> {
                    // A title that matches none of the strings yields 0, which setImageResource
                    // below receives as the resource id.
                    0
                }
            }
            // The selected title image may grow to 42dp wide, the unselected one to 34dp, both
            // converted to pixels by dp2pxExt.
            binding.tabImgView.maxWidth = if (tab.isSelected) {
                dp2pxExt(42f)
            } else {
                dp2pxExt(34f)
            }
            binding.tabImgView.setImageResource(imgRes)
            binding.tabIconView.visibleOrUnVisibleExt(tab.isSelected)
        }
        return tab
    }

    /**
     * 配置Tab样式2
     */
    fun configTabItemStyle2(tab: TabLayout.Tab): TabLayout.Tab {
        tab.parent?.setSelectedTabIndicator(null)
        if (tab.customView == null) {
            tab.setCustomView(R.layout.service_layout_tab_custom2)
        }
        tab.customView?.let {
            val binding = ServiceLayoutTabCustom2Binding.bind(it)
            binding.tabTitleView.text = tab.text
            val useTextColorStr = if (tab.isSelected) "#DA493B" else "#4E4443"
            useTextColorStr.parseColorExt()?.let { color ->
                binding.tabTitleView.setTextColor(color)
            }
            // Selected tabs get the rounded shape, which the tint below colors; unselected tabs
            // get the transparent shape.
            binding.tabTitleView.setBackgroundResource(
                if (tab.isSelected) R.drawable.lj_service_shape_tint_radius_12
                else R.drawable.lj_service_shape_transparent
            )
            // The unselected tint #00000000 has zero alpha, so no background color shows.
            val useBgStr = if (tab.isSelected) "#F2E6D7" else "#00000000"
            binding.tabTitleView.setBackgroundTintExt(useBgStr.parseColorExt())
        }
        return tab
    }

    /**
     * 配置Tab样式3
     */
    fun configTabItemStyle3(tab: TabLayout.Tab): TabLayout.Tab {
        // Same steps as configTabItemStyle2, with its own layout and binding and a lighter
        // selected tint.
        tab.parent?.setSelectedTabIndicator(null)
        if (tab.customView == null) {
            tab.setCustomView(R.layout.service_layout_tab_custom3)
        }
        tab.customView?.let {
            val binding = ServiceLayoutTabCustom3Binding.bind(it)
            binding.tabTitleView.text = tab.text
            val useTextColorStr = if (tab.isSelected) "#DA493B" else "#4E4443"
            useTextColorStr.parseColorExt()?.let { color ->
                binding.tabTitleView.setTextColor(color)
            }
            binding.tabTitleView.setBackgroundResource(
                if (tab.isSelected) R.drawable.lj_service_shape_tint_radius_12
                else R.drawable.lj_service_shape_transparent
            )
            val useBgStr = if (tab.isSelected) "#F9F4EE" else "#00000000"
            binding.tabTitleView.setBackgroundTintExt(useBgStr.parseColorExt())
        }
        return tab
    }
}
