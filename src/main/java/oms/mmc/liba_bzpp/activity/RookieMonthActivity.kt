/*
 * Pages between two RookieMonthFragment instances, for the current year and the next, in a
 * ViewPager2 that cannot be swiped. The same pagerBeans list feeds both the adapter and the tab
 * titles, so their positions match. The tab row and the top-bar record text start hidden.
 * showChoose toggles them, but only when called with the current year, and getIsShowChoose reports
 * whether the tabs are visible. The end button opens the choice-record module only while the tabs
 * show. The optional id passed to startUI reaches every page fragment.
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
import oms.mmc.liba_bzpp.fragment.RookieMonthFragment
import app.landaren.binding.FortuneMonthBinding2

class RookieMonthActivity : BaseLazyFragment<FortuneMonthBinding2>() {
    override fun initView() {
        binding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                // This ignores taps while the tabs are hidden, since the end text is then empty
                // too.
                if (binding.vTl.visibility != View.VISIBLE) return
                SuperIntentManage.openModule(this@RookieMonthActivity, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })
        // Clearing first stops a repeated initView from appending duplicate pages, which would
        // break the position-to-title lookup.
        pagerBeans.clear()
        val curYear = DateUtil.getCurYear()

        val s = intent?.getStringExtra("extra_key_id")

        // Starts with the tabs hidden and the end text empty.
        showChoose(curYear, false)

        // 0..1 gives exactly two pages: curYear at position 0 and curYear + 1 at position 1.
        for (i in 0..1) {
            val year = curYear + i
            pagerBeans.add(
                Normal2Bean(
                    RookieMonthFragment
                        .newInstance(year, s),
                    year.toString()
                )
            )
        }

        binding.vVp2.adapter =
            NormalFragmentPager2Adapter(this, pagerBeans)
        // A limit equal to the page count, here 2, keeps both fragments alive off screen.
        binding.vVp2.offscreenPageLimit = pagerBeans.size
        // Swiping is off, so pages change only through tab selection or setCurrentItem.
        binding.vVp2.isUserInputEnabled = false

        TabLayoutMediator(binding.vTl, binding.vVp2) { tab, position ->
            bindTabTitle(this, tab, position)
        }.attach()

        binding.vVp2.setCurrentItem(0, false)
    }

    override fun setupViewBinding(): FortuneMonthBinding2 {
        return FortuneMonthBinding2.inflate(layoutInflater)
    }

    /**
     * Calls for any other year return at once, so only the current year's page can toggle the tabs
     * and the record text.
     */
    fun showChoose(year: Int, isShow: Boolean) {
        if (year != DateUtil.getCurYear()) return
        try {
            // An empty string clears the end text, which hides the record entry together with the
            // tabs.
            binding.topTitleView.setEndOneTv(if (isShow) getStringForResExt(R.string.lj_service_change_record) else "")
            binding.vTl.visibleOrGoneExt(isShow)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private val pagerBeans = ArrayList<Normal2Bean>()


    /**
     * Position i must lie within pagerBeans; the mediator only asks for positions the adapter
     * built from that same list.
     */
    private fun bindTabTitle(activity: RookieMonthActivity, tab: TabLayout.Tab, i: Int) {
        tab.text = activity.pagerBeans[i].title
    }

    companion object {
        /**
         * A null id is still put into the intent, and the fragments receive it as null.
         */
        fun startUI(context: Context?, id: String? = null) {
            if (context != null) {
                val intentUI = Intent(context, RookieMonthActivity::class.java)
                intentUI.putExtra("extra_key_id", id)
                context.startActivity(intentUI)
            }
        }
    }

    /**
     * Only VISIBLE counts, so GONE or INVISIBLE both return false.
     */
    fun getIsShowChoose() = binding.vTl.visibility == View.VISIBLE
}
