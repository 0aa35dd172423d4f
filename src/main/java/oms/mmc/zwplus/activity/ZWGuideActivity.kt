/*
 * Shows a two-page image guide in a ViewPager2 and lets the user close it once the last page is
 * reached. The adapter gets two drawables, and a page-change callback dims the inactive dot and
 * shows the close button only from position 1 on.
 */
package oms.mmc.zwplus.activity

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.databinding.GuideActivityBinding
import guide.GuideAdapter
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.dramevex.plug.R

class ZWGuideActivity : BaseBindingActivity<GuideActivityBinding>() {

    override fun setupViewBinding(): GuideActivityBinding {
        return GuideActivityBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // 设置 viewpager2
        val adapter = GuideAdapter()
        adapter.upData((arrayListOf(R.drawable.lj_zw_guide_main_1, R.drawable.lj_zw_guide_main_2)))
        binding.vVp2.adapter = adapter

        dealClickExt(binding.vTvKnow) {
            finish()
        }

        // 设置monitor
        binding.vVp2.registerOnPageChangeCallback(object :ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Position 1 is the second and last page, so the dots swap to 0.5 and 1 alpha and
                // the button appears; swiping back to 0 hides it again.
                if (position >= 1){
                    binding.vIvDot1.alpha = .5f
                    binding.vIvDot2.alpha = 1f
                    binding.vTvKnow.visibility = View.VISIBLE
                }else{
                    binding.vIvDot1.alpha = 1f
                    binding.vIvDot2.alpha = .5f
                    binding.vTvKnow.visibility = View.GONE
                }
            }
        })

    }
}
