/*
 * Shows the innate chart as four fragment pages (image, major chart, ten-gods explanation, life
 * explanation) in a ViewPager2 linked to a tab layout. It opens on the page index passed as the
 * "type" extra. Swiping is turned off, so pages change only through tab taps or checkPosition.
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
import oms.mmc.liba_bzpp.fragment.GodChartFragment
import oms.mmc.liba_bzpp.fragment.ImageChartFragment
import oms.mmc.liba_bzpp.fragment.LifeExplainFragment
import oms.mmc.liba_bzpp.fragment.MajorChartFragment
import app.landaren.binding.ActivityChartBinding

class InnateChartActivity : BaseLazyFragment<ActivityChartBinding>() {
    override fun setupViewBinding(): ActivityChartBinding {
        return ActivityChartBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventTracker.clickEventForBz("八字排盘_先天命盘")
        EventTagUtils.onEvent("进入先天命盘：v1024_bazi_bzmp_enter")
        // 初始化头部tab
        val list = arrayListOf<NormalFragmentPager2Adapter.Normal2Bean>()
        list.add(NormalFragmentPager2Adapter.Normal2Bean(ImageChartFragment(), getString(R.string.lj_bzpp_image_chart)))
        list.add(NormalFragmentPager2Adapter.Normal2Bean(MajorChartFragment(), getString(R.string.lj_bzpp_major_chart)))
        list.add(NormalFragmentPager2Adapter.Normal2Bean(GodChartFragment(), getString(R.string.lj_bzpp_shishen_explain)))
        list.add(NormalFragmentPager2Adapter.Normal2Bean(LifeExplainFragment(), getString(R.string.lj_bzpp_life_explain)))
        binding.vVp2Chart.setAdapter(NormalFragmentPager2Adapter(this, list))
        // With the offscreen limit equal to the page count, all four fragments are kept alive once
        // created.
        binding.vVp2Chart.setOffscreenPageLimit(list.size)
        // Turning off user input stops swipe paging, so only the tabs or code can change the page.
        binding.vVp2Chart.setUserInputEnabled(false)
        TabLayoutMediator(
            binding.vTlChart, binding.vVp2Chart
        ) { tab, position ->
            tab.setText(list[position].title)
        }.attach()
        // Jumps to the requested page without animation. A missing extra gives 0, the image-chart
        // page.
        binding.vVp2Chart.setCurrentItem(intent.getIntExtra("type", 0), false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("返回先天命盘：v1024_bazi_bzmp_back")
    }

    /**
     * Unlike the first jump, this switch uses ViewPager2's default smooth scroll.
     */
    fun checkPosition(
        position: Int
    ) {
        binding.vVp2Chart.setCurrentItem(position)
    }

    companion object {
        /**
         * The page index is stored under "type", defaulting to 0. A null context starts nothing.
         */
        fun startActivity(context: Context?, type: Int? = 0) {
            val intent = Intent(context, InnateChartActivity::class.java)
            intent.putExtra("type", type)
            context?.startActivity(intent)
        }
    }
}
