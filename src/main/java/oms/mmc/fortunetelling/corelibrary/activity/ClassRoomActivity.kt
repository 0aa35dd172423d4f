/*
 * Shows the fortune-telling classroom as three swipeable tabs backed by ViewPager2. Each tab is a
 * ClassRoomFragment told its content through a type of 0, 1 or 2. onCreate inflates the layout,
 * logs the entry event and then calls initView. initView must come after setContentView because
 * the synthetic view properties resolve against that layout. TabLayoutMediator keeps tabs and
 * pages in step, while TabEventListener logs each tab switch with the tab's label.
 */
package oms.mmc.fortunetelling.corelibrary.activity

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.ui.BarActivity as BaseActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.android.synthetic.main.activity_class_room.classRoomTab
import kotlinx.android.synthetic.main.activity_class_room.classRoomVp2
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.fragment.classRoom.ClassRoomFragment
import ui.pager.FragmentListAdapter

/**
 *
 * 算命学堂Activity
 */
class ClassRoomActivity : BaseActivity() {

    override fun initTitleView(titleView: TextView?) {
        super.initTitleView(titleView)
        // A null title view is skipped.
        titleView?.setText("算命学堂")
    }

    /**
     * The list order must match the positions in setTabTitle and the type given to buildFragment:
     * 0 bazi, 1 elrevan, 2 constellation.
     */
    private fun initView() {
        val fragments: MutableList<Fragment> = mutableListOf()
        val fBazi: Fragment = buildFragment(0)
        val fElrevan: Fragment = buildFragment(1)
        val fConstellation: Fragment = buildFragment(2)
        fragments.add(fBazi)
        fragments.add(fElrevan)
        fragments.add(fConstellation)

        // The adapter serves the prebuilt fragment list, so page position equals list index.
        classRoomVp2.setAdapter(FragmentListAdapter(this, fragments))
        // attach runs after the adapter is set, and the mediator then calls setTabTitle once for
        // each page position.
        TabLayoutMediator(
            classRoomTab,
            classRoomVp2
        ) { tab: TabLayout.Tab, position: Int ->
            setTabTitle(tab, position)
        }.attach()
        // Only real selection changes are logged; reselecting a tab does nothing.
        classRoomTab.addOnTabSelectedListener(TabEventListener())
    }

    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        // Any position above 2 leaves the tab without text.
        when (position) {
            0 -> {
                tab.text = getString(R.string.dramevex_classroom_bazi_tab)
            }

            1 -> {
                tab.text = getString(R.string.dramevex_classroom_elrevan_tab)
            }

            2 -> {
                tab.text = getString(R.string.dramevex_classroom_constellation_tab)
            }
        }
    }

    /**
     * Each call builds a new fragment and sets its type before it is shown.
     */
    fun buildFragment(type: Int): Fragment {
        val fragment = ClassRoomFragment()
        fragment.type = type
        return fragment
    }

    class TabEventListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            // When the tab is null, the expression yields the string "null", which is then logged.
            EventTagUtils.onEvent("算命学堂切换：v1024_smxt_qiehuan", tab?.text.toString())
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set first, because initView reads classRoomTab and classRoomVp2 from
        // it.
        setContentView(R.layout.activity_class_room)
        EventTagUtils.onEvent("算命学堂进入：v1024_smxt")
        initView()

        ChannelInfo
    }
}
