/*
 * Shows three fortune pages in fixed order in a ViewPager2 with TabLayout titles: 大运命盘, then 流年运势,
 * then 流月运势. The "type" extra picks the index of the page that opens first. Swiping is off, so the
 * tabs are the only way to switch pages. Only the LuckyChartFragment page can veto a back press,
 * and every resume records a calling source.
 */
package oms.mmc.liba_bzpp.activity

import android.content.Context
import android.content.Intent
import com.google.android.material.tabs.TabLayoutMediator
import app.landaren.binding.FortuneCenterBinding
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.fortunetelling.baselibrary.SourceType
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.fragment.BzFortuneYearFragment
import oms.mmc.liba_bzpp.fragment.FortuneMonthFragment
import oms.mmc.liba_bzpp.fragment.LuckyChartFragment

/**
 * 运势中心
 * 显示大运、岁运、月运
 */
class FortuneCenterActivity : BaseBindingActivity<FortuneCenterBinding>() {

    companion object {
        /**
         * 启动运势页面
         * @param type 默认打开哪个运势
         * */
        fun startActivity(context: Context?, type:Int? =0){
            // The intent is built even when context is null, but it is only started when a context
            // exists.
            val intent=Intent(context,FortuneCenterActivity::class.java)
            intent.putExtra("type",type)
            context?.startActivity(intent)
        }
    }

    private val tabs=ArrayList<NormalFragmentPager2Adapter.Normal2Bean>()

    override fun setupViewBinding(): FortuneCenterBinding =FortuneCenterBinding.inflate(layoutInflater)

    override fun initView() {
        // Clearing first keeps a repeated initView from adding the pages twice.
        tabs.clear()
        tabs.add(NormalFragmentPager2Adapter.Normal2Bean(
            LuckyChartFragment(),getString(R.string.lj_bzpp_dayunmingpan)))
        tabs.add(NormalFragmentPager2Adapter.Normal2Bean(BzFortuneYearFragment(),
            getString(R.string.lj_bzpp_liunianyunshi)))
        tabs.add(NormalFragmentPager2Adapter.Normal2Bean(FortuneMonthFragment(),
            getString(R.string.lj_bzpp_liuyueyunshi)))
        binding.vVp2.adapter=NormalFragmentPager2Adapter(this,tabs)
        // With the limit equal to the page count, all three pages stay alive while tabs switch.
        binding.vVp2.offscreenPageLimit=tabs.size
        // Tab titles come from each bean's title, matched by position.
        TabLayoutMediator(binding.vTl,binding.vVp2){tab,position-> tab.text=tabs[position].title}.attach()
        binding.vVp2.isUserInputEnabled = false
        // Jumps straight to the requested page without a scroll animation. A missing extra opens
        // page 0.
        binding.vVp2.setCurrentItem(intent.getIntExtra("type", 0), false)

        binding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                onBackPressedSupport()
            }
        })
    }

    override fun onBackPressedSupport() {
        // Only the LuckyChartFragment page is asked via isCanBack. When that returns false the
        // press is swallowed, and any other page always allows back.
        when(tabs.getListItemExt(binding.vVp2.currentItem)?.fragment){
            is LuckyChartFragment -> {
                with(tabs.getListItemExt(binding.vVp2.currentItem)?.fragment as? LuckyChartFragment){
                    when {
                        this == null -> super.onBackPressedSupport()
                        this.isCanBack() -> super.onBackPressedSupport()
                    }
                }
            }
            else -> super.onBackPressedSupport()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen re-records the source.
        EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看年运")
    }
}
