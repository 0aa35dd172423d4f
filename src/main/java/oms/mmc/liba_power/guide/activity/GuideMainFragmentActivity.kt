/*
 * Shows a short picture guide in a ViewPager2 whose tabs are hidden and swiping is off, so pages
 * change only by double-tapping the image. initView picks one of two drawable-id lists for an
 * ItemAdapter whose GuideBinder reports the tapped page's position; the callback moves to the next
 * page or, on the last page, calls finish, which returns RESULT_OK.
 */
package oms.mmc.liba_power.guide.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup


import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter

import app.databinding2.ActivityGuideBinding
import app.databinding2.ItemGuideBinding

import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.R

import app.multitype.BaseBindingAdapter2

class GuideMainFragmentActivity() : BaseLazyFragment<ActivityGuideBinding>() {

    /**
     * Every exit through finish reports RESULT_OK with an empty Intent, including the one
     * triggered from the last guide page.
     */
    override fun finish() {
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    override fun initView() {
        setStatusBarColorExt()

        //隐藏tabLayout
        viewBinding.tabLayout.visibility = View.GONE

        //禁用viewPager2默认的滚动切换
        viewBinding.viewpager.isUserInputEnabled = false

        //初始化viewPager2
        viewBinding.viewpager.adapter =
            ItemAdapter().apply {
                // With two images, a double tap on position 0 jumps to page 1 without animation,
                // while a tap on position 1 equals itemCount - 1 and finishes.
                register(Int::class.javaObjectType, GuideBinder { position ->
                    if (position == itemCount - 1) {
                        finish()
                    } else {
                        viewBinding.viewpager.setCurrentItem(position + 1, false)
                    }
                })
                // When isShieldQiFu() is true the first two images are shown, otherwise the other
                // two.
                swapData(if (SuperShieldManage.isShieldQiFu()) guideDrawables else guideQFDrawables)
            }
    }

    val guideDrawables by lazy {
        mutableListOf(R.drawable.lj_guide_main_fragment_1, R.drawable.lj_guide_main_fragment_2)
    }

    val guideQFDrawables by lazy {
        mutableListOf(R.drawable.lj_guide_main_fragment_3, R.drawable.lj_guide_main_fragment_4)
    }

    class GuideBinder(val onSkip: (position: Int) -> Unit) : BaseBindingAdapter2<Int, ItemGuideBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemGuideBinding {
            return ItemGuideBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                // The skip button stays hidden, so the double tap is the only way forward.
                btnSkip.visibility = View.GONE
            }
        }

        override fun onBindViewHolder(binding: ItemGuideBinding?, item: Int, holder: BaseViewHolder) {
            binding ?: return

            binding.ivImage.setImageResource(item)
            binding.ivImage.doubleClickExt {
                // The position is read when the tap happens, not captured at bind time.
                onSkip(holder.bindingAdapterPosition)
            }
        }
    }

    override fun setupViewBinding(): ActivityGuideBinding =
        ActivityGuideBinding.inflate(layoutInflater)
}
