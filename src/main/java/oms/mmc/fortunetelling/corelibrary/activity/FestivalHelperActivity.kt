/*
 * Shows festival-related days from AlmanacManager's later-year list in eight tabs of a ViewPager2.
 * onCreate wires the views and starts initData, which runs loadFestivalData on a pooled background
 * thread. That method sorts the days by solar-term index, festival type, lunar day and zhai-ri
 * status and builds one FestivalHelperFragment per list. The fragments are passed back through the
 * activity's handler to setupViewPager, which installs the adapter and a TabLayoutMediator titled
 * by setTabTitle. Back clicks, qifu clicks and tab switches each log an event through
 * EventTagUtils.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.TextView
import almanac2.BelneTor2
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cytavel.kace.AndroidExtensions
import com.cytavel.kace.AndroidExtensionsBase
import com.cytavel.kace.AndroidExtensionsImpl
import base.ui.BaseTopBarActivity as BaseActivity
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.fragment.festival.FestivalHelperFragment
import oms.mmc.util.AlmanacManager
import app.fragment2.FragmentListAdapter as FestivalPagerAdapter

/**
 * 节日助手
 * */
class FestivalHelperActivity : BaseActivity(), AndroidExtensions {

    /**
     * Runs off the main thread, so it only reads data and builds fragments, and views are touched
     * only in the posted block at the end. Each day is tested against every category separately,
     * so one day can appear in several lists.
     */
    private fun loadFestivalData(activity: FestivalHelperActivity) {
        val laterYearBelneTor = AlmanacManager.getInstance().laterYearBelneTor
        val jieQiList: MutableList<BelneTor2> = ArrayList()
        val typeFourList: MutableList<BelneTor2> = ArrayList()
        val typeThreeList: MutableList<BelneTor2> = ArrayList()
        val typeZeroList: MutableList<BelneTor2> = ArrayList()
        val typeOneList: MutableList<BelneTor2> = ArrayList()
        val typeTwoList: MutableList<BelneTor2> = ArrayList()
        val lunaList: MutableList<BelneTor2> = ArrayList()
        val zhairiList: MutableList<BelneTor2> = ArrayList()
        for (index in laterYearBelneTor.indices) {
            // -1 marks a day with no solar term; any other index puts the day in the solar-term
            // list.
            if (laterYearBelneTor[index].indexJieQi != -1) {
                jieQiList.add(laterYearBelneTor[index])
            }
            val festivalList = laterYearBelneTor[index].festivalList
            val festivalSize = festivalList.size
            // Reset for each day so a day enters a type list at most once; e.g. a day with two
            // type-1 festivals and one type-4 festival goes once into typeOneList and once into
            // typeFourList.
            var isSingleFour = true
            var isSingleThree = true
            var isSingleZero = true
            var isSingleOne = true
            var isSingleTwo = true
            for (i in 0 until festivalSize) {
                // Festival types other than 0 to 4 match no branch and are ignored.
                when (festivalList[i].festivalType) {
                    4 -> {
                        if (isSingleFour) {
                            isSingleFour = false
                            typeFourList.add(laterYearBelneTor[index])
                        }
                    }
                    3 -> {
                        if (isSingleThree) {
                            isSingleThree = false
                            typeThreeList.add(laterYearBelneTor[index])
                        }
                    }
                    0 -> {
                        if (isSingleZero) {
                            isSingleZero = false
                            typeZeroList.add(laterYearBelneTor[index])
                        }
                    }
                    1 -> {
                        if (isSingleOne) {
                            isSingleOne = false
                            typeOneList.add(laterYearBelneTor[index])
                        }
                    }
                    2 -> {
                        if (isSingleTwo) {
                            isSingleTwo = false
                            typeTwoList.add(laterYearBelneTor[index])
                        }
                    }
                }
            }
            // Lunar days 1 and 15 feed the first tab.
            if (laterYearBelneTor[index].lunarDay == 1 || laterYearBelneTor[index].lunarDay == 15) {
                lunaList.add(laterYearBelneTor[index])
            }
            if (AlmanacManager.getInstance()
                    .isZhaiRi(laterYearBelneTor[index].lunarDay, laterYearBelneTor[index].lunarMonth)
            ) {
                zhairiList.add(laterYearBelneTor[index])
            }
        }
        // Order here fixes the tab position that setTabTitle names, while the second argument is a
        // separate type stored on the fragment; e.g. position 2 holds typeTwoList with type 9.
        val fragmentList = ArrayList<Fragment>()
        fragmentList.add(activity.buildFragment(lunaList, 0))
        fragmentList.add(activity.buildFragment(typeOneList, 1))
        fragmentList.add(activity.buildFragment(typeTwoList, 9))
        fragmentList.add(activity.buildFragment(zhairiList, 3))
        fragmentList.add(activity.buildFragment(jieQiList, 4))
        fragmentList.add(activity.buildFragment(typeFourList, 5))
        fragmentList.add(activity.buildFragment(typeThreeList, 7))
        fragmentList.add(activity.buildFragment(typeZeroList, 8))
        // The handler runs this on the main thread that created the activity; the check drops the
        // result if the activity began finishing while the loop ran.
        activity.handler.post {
            if (!activity.isFinishing && !activity.isDestroyed) {
                setupViewPager(activity, fragmentList)
            }
        }
    }

    private fun setupViewPager(activity: FestivalHelperActivity, fragmentList: List<Fragment>) {
        val festivalVp2 = activity.findViewByIdCached(activity, R.id.festivalVp2, ViewPager2::class.java)
        festivalVp2.adapter =
            FestivalPagerAdapter(activity, fragmentList)
        // Creates one tab per adapter page and names it through setTabTitle; attach needs the
        // adapter set above.
        TabLayoutMediator(
            activity.findViewByIdCached(activity, R.id.festivalTab, TabLayout::class.java),
            activity.findViewByIdCached(activity, R.id.festivalVp2, ViewPager2::class.java)
        ) { tab, position ->
            setTabTitle(activity, tab, position)
        }.attach()
        activity.findViewByIdCached(activity, R.id.festivalTab, TabLayout::class.java).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {

                }

                // Logs the selected tab's title; the safe call covers a null tab.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    EventTagUtils.onEvent("节日助手切换：v1024_jierizhushou_qiehuan", "${tab?.text}")
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {

                }
            }
        )
    }

    /**
     * Positions follow the fragmentList order in loadFestivalData; any other position gets the
     * literal fallback.
     */
    private fun setTabTitle(activity: FestivalHelperActivity, tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> tab.text = activity.getString(R.string.dramevex_festival_one_fifteen_tab)
            1 -> tab.text = activity.getString(R.string.dramevex_festival_homeLand_tab)
            2 -> tab.text = activity.getString(R.string.dramevex_festival_tradition_tab)
            3 -> tab.text = activity.getString(R.string.dramevex_festival_zhairi_tab)
            4 -> tab.text = activity.getString(R.string.dramevex_festival_solar_terms_tab)
            5 -> tab.text = activity.getString(R.string.dramevex_festival_buddhism_tab)
            6 -> tab.text = activity.getString(R.string.dramevex_festival_taoism_tab)
            7 -> tab.text = activity.getString(R.string.dramevex_festival_international_tab)
            else -> tab.text = "Third"
        }
    }

    /**
     * Logs the tap, then opens the qifu module through SuperIntentManage with an empty string as
     * the last argument.
     */
    private fun openQiFuPage(activity: FestivalHelperActivity, v: View?) {
        EventTagUtils.onEvent("节日助手每日祈福：v1024_jierizhushou_mrqf")
        SuperIntentManage.openModule(activity, ActionConstants.ACTION_QIFUTAI, "")
    }

    private fun onBackClick(activity: FestivalHelperActivity, v: View?) {
        EventTagUtils.onEvent("节日助手返回：v1024_jierizhushou_back")
        activity.onBackPressed()
    }

    /**
     * Built with the activity on the main thread; loadFestivalData posts its result here and
     * onDestroy clears it.
     */
    val handler = Handler()

    /**
     * toList gives the fragment its own copy of the list.
     */
    fun buildFragment(belnetor: List<BelneTor2>, type: Int): Fragment {
        val fragment = FestivalHelperFragment()
        fragment.setBelnetorList(belnetor.toList())
        fragment.type = type
        return fragment
    }

    override fun setupLeftButton(mLeftView: Button?) {
        mLeftView?.setOnClickListener {
            onBackClick(this, it)
        }
    }

    override fun setupTitleView(mTitleView: TextView?) {
        super.setupTitleView(mTitleView)
        mTitleView?.text = "节日助手"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initListener looks views up by id.
        setContentView(R.layout.activity_festival_helper)
        EventTagUtils.onEvent("节日助进入：v1024_jierizhushou")
        initListener()
        initData()
    }

    override fun onDestroy() {
        // Drops a pending setupViewPager post so it cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun initData() {
        val activity = this
        // The almanac scan runs on the shared cached pool so onCreate returns without waiting for
        // it.
        ThreadPoolManager.getInstance().cachedThreadPool.execute {
            loadFestivalData(activity)
        }
    }

    private fun initListener() {
        findViewByIdCached(this, R.id.festivalTab, TabLayout::class.java).addOnTabSelectedListener(TabSelectedListener())
        findViewByIdCached(this, R.id.festivalVp2, ViewPager2::class.java).registerOnPageChangeCallback(PageChangeCallback())
        // Hidden when SuperShieldManage reports qifu shielded; the click listener below is
        // attached in both cases.
        if (SuperShieldManage.isShieldQiFu()) {
            findViewByIdCached(this, R.id.qifuBtn, TextView::class.java).visibility = View.GONE
        } else {
            findViewByIdCached(this, R.id.qifuBtn, TextView::class.java).visibility = View.VISIBLE
        }
        findViewByIdCached(this, R.id.qifuBtn, TextView::class.java).setOnClickListener {
            openQiFuPage(this, it)
        }
    }

    /**
     * Delegates to the AndroidExtensionsImpl in extensions; !! turns a missing view into a
     * NullPointerException instead of returning null.
     */
    override fun <T : View?> findViewByIdCached(
        owner: AndroidExtensionsBase,
        id: Int,
        viewClass: Class<T>
    ): T {
        return extensions.findViewByIdCached(owner, id, viewClass)!!
    }

    var extensions = AndroidExtensionsImpl()

    /**
     * Registered in initListener; all three callbacks are empty.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Registered on the pager in initListener; it overrides no callback.
     */
    class PageChangeCallback : ViewPager2.OnPageChangeCallback()
}
