/*
 * Shows love and marriage advice as four fragment tabs in a ViewPager2 linked to a tab layout,
 * starting on the index given by the "type" extra. The tab list is kept as a field so activity
 * results can be passed on to the fragment instances the pager holds. Each of the four fragment
 * types receives the result through its own onRefreshActivityResult.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.LoveMarriageFragment
import oms.mmc.liba_bzpp.fragment.LoveSuggestFragment
import oms.mmc.liba_bzpp.fragment.LoveTimeFragment
import oms.mmc.liba_bzpp.fragment.MarriageTimeFragment
import app.landaren.binding.LoveSuggestActivityBinding

class LoveSuggestActivity : BaseLazyFragment<LoveSuggestActivityBinding>() {
    override fun setupViewBinding(): LoveSuggestActivityBinding {
        return LoveSuggestActivityBinding.inflate(
            layoutInflater
        )
    }

    /**
     * These are the same fragment instances given to the adapter, so results forwarded through
     * this list reach the pages being shown.
     */
    private val tabs = arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()

    override fun initView() {
        // 埋点
        EventTracker.clickEventForBz("八字分析报告_婚恋建议")
        EventTagUtils.onEvent("进入八字婚恋：v1024_bazi_hljy_enter")
        // 初始化头部tab
        tabs.clear()
        tabs.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                LoveSuggestFragment(),
                getString(R.string.lj_bzpp_hunlianjianyi)
            )
        )
        tabs.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                LoveMarriageFragment(),
                getString(R.string.lj_bzpp_ganqinghunyin)
            )
        )
        tabs.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                LoveTimeFragment(),
                getString(R.string.lj_bzpp_lianaishiji)
            )
        )
        tabs.add(
            NormalFragmentPager2Adapter.Normal2Bean(
                MarriageTimeFragment(),
                getString(R.string.lj_bzpp_jiehunshiji)
            )
        )
        binding.vVp2.setAdapter(NormalFragmentPager2Adapter(this, tabs))
        // Every tab stays alive offscreen, so no page is torn down and rebuilt while it waits for
        // a forwarded result.
        binding.vVp2.setOffscreenPageLimit(tabs.size)
        TabLayoutMediator(
            binding.vTl, binding.vVp2
        ) { tab, position ->
            tab.setText(tabs[position].title)
        }.attach()
        // The tab index comes from the "type" extra, and 0 (love advice) is the default.
        binding.vVp2.setCurrentItem(intent.getIntExtra("type", 0), false)
    }

    /**
     * Every matching tab gets the same requestCode, resultCode and data. Nothing here filters by
     * request code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Casting to a star-projected iterator drops the element type, so each item is cast to
        // Normal2Bean before its fragment is checked. After that cast, the later checks use
        // item.fragment directly.
        for (item in (tabs.iterator() as MutableIterator<*>)) {
            if ((item as NormalFragmentPager2Adapter.Normal2Bean).fragment is LoveSuggestFragment) {
                (item.fragment as LoveSuggestFragment).onRefreshActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
            // These are separate ifs rather than an else chain, so each type check runs for every
            // item.
            if (item.fragment is LoveMarriageFragment) {
                (item.fragment as LoveMarriageFragment).onRefreshActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
            if (item.fragment is LoveTimeFragment) {
                (item.fragment as LoveTimeFragment).onRefreshActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
            if (item.fragment is MarriageTimeFragment) {
                (item.fragment as MarriageTimeFragment).onRefreshActivityResult(
                    requestCode,
                    resultCode,
                    data
                )
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字婚恋_返回按钮：v1024_bazi_hljy_fanhui")
    }

    companion object {
        /**
         * Stores the starting tab under "type", defaulting to 0. Nothing is started when the
         * context is null.
         */
        fun startActivity(context: Context?, type: Int? = 0) {
            val intent = Intent(context, LoveSuggestActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}
