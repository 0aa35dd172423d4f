/*
 * Pages through ten RookieYearFragment instances, from curYear to curYear + 9, in a ViewPager2
 * that cannot be swiped. Tabs scroll and are titled with the year plus a resource suffix. The
 * first page shown comes from an optional year extra, falling back to
 * ApiConfig.getTargetNewYear(). As on the month screen, showChoose reveals the tabs and record
 * text only for the current year. The end button opens the choice-record module only while the
 * tabs are visible. The optional id is passed to every page.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import android.view.View
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.RookieYearFragment
import app.endpoints2.ApiConfig
import app.landaren.binding.YearMainBinding

class RookieYearActivity : BaseLazyFragment<YearMainBinding>() {
    override fun initView() {
        binding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                // This blocks the record shortcut while the tabs are hidden by showChoose.
                if (binding.vTl.visibility != View.VISIBLE) return
                SuperIntentManage.openModule(this@RookieYearActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })

        // Clearing first keeps the list at exactly ten entries, so positions still match the tab
        // titles.
        pagerBeans.clear()
        val curYear = DateUtil.getCurYear()

        showChoose(curYear, false)

        // getIntExtra returns the default when the key is absent; the elvis fallback only covers a
        // null intent.
        val startYear =
            intent?.getIntExtra("extra_key_year", ApiConfig.getTargetNewYear())
                ?: ApiConfig.getTargetNewYear()
        // An explicit 0 in the extra is treated as absent and replaced by the target new year.
        val startIndex = if (startYear == 0) ApiConfig.getTargetNewYear() else startYear
        val s = intent?.getStringExtra("extra_key_id")

        // index stays 0 when startIndex falls outside the ten years. For example, startIndex =
        // curYear + 3 opens page 3, while curYear - 1 opens page 0.
        var index = 0
        for (i in 0..9) {
            val year = curYear + i
            if (startIndex == year) {
                index = i
            }
            // The fragment gets the id first and the year second, the reverse of
            // RookieMonthFragment.newInstance.
            pagerBeans.add(
                Normal2Bean(
                    RookieYearFragment
                        .newInstance(s, year),
                    year.toString() + getStringForResExt(R.string.lj_bzpp_liunianyunshi)
                )
            )
        }

        binding.vVp2.adapter =
            NormalFragmentPager2Adapter(this, pagerBeans)
        // With all ten pages kept alive, switching tabs never recreates a year fragment.
        binding.vVp2.offscreenPageLimit = pagerBeans.size
        binding.vVp2.isUserInputEnabled = false

        TabLayoutMediator(binding.vTl, binding.vVp2) { tab, position ->
            bindTabTitle(this, tab, position)
        }.attach()

        // Jumps to the chosen year without animation.
        binding.vVp2.setCurrentItem(index, false)
        // Scrollable mode lets ten tabs fit on a row wider than the screen.
        binding.vTl.tabMode = TabLayout.MODE_SCROLLABLE
    }

    override fun setupViewBinding(): YearMainBinding {
        return YearMainBinding.inflate(layoutInflater)
    }

    /**
     * Calls for any other year return early, and view exceptions are printed rather than thrown.
     */
    fun showChoose(year: Int, isShow: Boolean) {
        if (year != DateUtil.getCurYear()) return
        try {
            binding.topTitleView.setEndOneTv(if (isShow) getStringForResExt(R.string.lj_service_change_record) else "")
            binding.vTl.visibleOrGoneExt(isShow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val pagerBeans = ArrayList<Normal2Bean>()


    private fun bindTabTitle(activity: RookieYearActivity, tab: TabLayout.Tab, i: Int) {
        tab.text = activity.pagerBeans[i].title
    }

    companion object {
        /**
         * The year is added only when non-null, so leaving it out lets the default in initView
         * apply. Passing 0 also falls back to the target new year.
         */
        fun startUI(context: Context?, year: Int? = null, id: String? = null) {
            if (context != null) {
                val intentUI = Intent(context, RookieYearActivity::class.java)
                if (year != null) intentUI.putExtra("extra_key_year", year)
                intentUI.putExtra("extra_key_id", id)
                context.startActivity(intentUI)
            }
        }
    }
}
