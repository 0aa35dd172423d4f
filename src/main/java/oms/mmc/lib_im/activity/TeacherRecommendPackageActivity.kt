/*
 * Shows a teacher's recommended packages as a row of tabs over a ViewPager2, with one
 * TeacherRecommendPackageFragment page per PackageRecommendTab for the same user id. startUI
 * passes the user id and an optional start tab as extras, and initView reads them back. Tabs and
 * pages share one position index. TabBinder reads the pager's current item to draw the selected
 * tab and moves the pager on click, and PageSelectListener rebinds every tab after each page
 * change so the highlight follows swipes.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import app.multitype.BaseBindingAdapter2
import app.databinding4.ActivityTeacherRecommendPackageBinding
import app.databinding4.TabItemBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getColorForResExt
import oms.mmc.fortunetelling.baselibrary.ext.layoutInflater
import oms.mmc.fortunetelling.baselibrary.ext.setBold
import oms.mmc.lib_im.fragment.TeacherRecommendPackageFragment
import oms.mmc.lib_im.tab.PackageRecommendTab

/**
 * 老师推荐套餐页面
 */
class TeacherRecommendPackageActivity : BaseLazyFragment<ActivityTeacherRecommendPackageBinding>() {

    companion object {
        /**
         * Does nothing when context is null; FLAG_ACTIVITY_NEW_TASK lets a context that is not an
         * Activity start the screen.
         */
        fun startUI(context: Context?, userId: String?, tabPosition: Int? = null) {
            context ?: return
            val intent = Intent(context, TeacherRecommendPackageActivity::class.java).apply {
                putExtra("extra_key_user_id", userId)
                putExtra("extra_key_tab_position", tabPosition)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun initView() {
        val userId = intent.getStringExtra("extra_key_user_id") ?: ""
        // A missing user id becomes an empty string, and a missing or null tab position falls back
        // to page 0.
        val tabIndex: Int = intent.getIntExtra("extra_key_tab_position", 0)
        // The order of this list fixes both the tab positions and the page positions, so the two
        // stay aligned only while both are built from it.
        val typeTabList = mutableListOf(
            PackageRecommendTab.Connect,
            PackageRecommendTab.Customized,
            PackageRecommendTab.Recharge,
            PackageRecommendTab.Adjust,
            PackageRecommendTab.Lucky,
            PackageRecommendTab.Gift,
            PackageRecommendTab.Graphics,
        )
        val tabAdapter = ItemAdapter().apply {
            register(PackageRecommendTab::class.java, TabBinder({
                binding.viewPager2.currentItem
            }, {
                binding.viewPager2.setCurrentItem(it, true)
            }))
            swapData(typeTabList)
        }
        // With no item animator, the full-range change notifications from PageSelectListener
        // redraw the tabs without change animations.
        binding.rvTabs.itemAnimator = null
        binding.rvTabs.adapter = tabAdapter
        val pager2 = binding.viewPager2
        val normalBeanList = ArrayList<Normal2Bean>()
        for (item in typeTabList) {
            val fragment = TeacherRecommendPackageFragment.newInstance(userId, item)
            normalBeanList.add(Normal2Bean(fragment, item.tabName))
        }
        pager2.apply {
            registerOnPageChangeCallback(PageSelectListener(tabAdapter))
            // Keeps every page alive off screen: seven tabs give a limit of 7, and the max with 1
            // keeps an empty list from passing 0, which ViewPager2 rejects.
            offscreenPageLimit = Math.max(1, normalBeanList.size)
            adapter = NormalFragmentPager2Adapter(this@TeacherRecommendPackageActivity, normalBeanList)
            // Jumps to the requested tab without animation; ViewPager2 clamps an out-of-range
            // index to the first or last page.
            setCurrentItem(tabIndex, false)
        }
    }

    override fun setupViewBinding(): ActivityTeacherRecommendPackageBinding {
        return ActivityTeacherRecommendPackageBinding.inflate(layoutInflater)
    }

    /** Rebinds all tabs so the selected state follows the current page. */
    class PageSelectListener(private val tabAdapter: ItemAdapter) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val count = tabAdapter.itemCount
            tabAdapter.notifyItemRangeChanged(0, count)
        }
    }

    class TabBinder(
        private val pickedIndex: () -> Int,
        private val onPickedTab: (Int) -> Unit
    ) : BaseBindingAdapter2<PackageRecommendTab, TabItemBinding>() {
        override fun onBindViewHolder(binding: TabItemBinding?, item: PackageRecommendTab, holder: BaseViewHolder) {
            binding ?: return
            val position = pickedIndex.invoke()
            // A tab is selected when its adapter position equals the pager's current item; with
            // page 2 showing, only Recharge gets the dot, bold text and selected color.
            val selected = position == holder.bindingAdapterPosition
            binding.ivDot.visibility = if (selected) View.VISIBLE else View.GONE
            binding.tvTab.setBold(selected)
            binding.tvTab.text = item.tabName
            val tabColor = getColorForResExt(
                if (selected) {
                    oms.mmc.lib_im.R.color.lj_service_color_231816
                } else {
                    oms.mmc.lib_im.R.color.lj_service_color_4e4443
                }
            )
            binding.tvTab.setTextColor(tabColor)
            binding.root.doubleClickExt {
                // The position is read when the click happens rather than captured at bind time,
                // so it stays right if the holder is rebound elsewhere.
                onPickedTab.invoke(holder.bindingAdapterPosition)
            }
        }

        override fun setupViewBinding(context: Context, parent: ViewGroup): TabItemBinding {
            return TabItemBinding.inflate(parent.layoutInflater, parent, false)
        }
    }
}
