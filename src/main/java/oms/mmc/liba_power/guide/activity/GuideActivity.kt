/*
 * Shows a series of guide pages in a pager, with one dot tab per page, and closes with RESULT_OK
 * when the user skips or taps the last page. initView wires an ItemAdapter holding a GuideBinder,
 * a TabLayoutMediator for the dots and a click handler on the pager. Every close path in the file
 * goes through the overridden finish, which sets the result before closing.
 */
package oms.mmc.liba_power.guide.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import app.multitype.BaseBindingAdapter2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import app.databinding2.ActivityGuideBinding
import app.databinding2.ItemGuideBinding
import app.multitype.BaseViewHolder
import app.multitype.ItemAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.ext.statusBarHeightExt
import oms.mmc.liba_power.R
import util.DensityUtils

class GuideActivity : BaseLazyFragment<ActivityGuideBinding>() {
    /**
     * Backing list handed to the adapter by swapData; the last-page checks depend on its size.
     */
    private val images = ArrayList<Int>()

    override fun initView() {
        setStatusBarColorExt(this)

        viewBinding.viewpager.apply {
            adapter = ItemAdapter().apply {
                // Int items are registered under their boxed class because list elements are
                // java.lang.Integer; the lambda routes skips to this screen's finish.
                register(Int::class.javaObjectType, GuideBinder { this@GuideActivity.finish() })
                swapData(images)
            }
        }
        // The two true flags are autoRefresh and smoothScroll; each tab only gets a dot icon.
        TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewpager, true, true) { tab, _ ->
            styleTab(tab)
        }.attach()

        viewBinding.viewpager.doubleClickExt {
            // With an empty list, size - 1 is -1, so this check never matches.
            if (viewBinding.viewpager.currentItem == images.size - 1) {
                this@GuideActivity.finish()
            }
        }
    }

    override fun setupViewBinding(): ActivityGuideBinding = ActivityGuideBinding.inflate(layoutInflater)

    override fun finish() {
        // The result is set before super.finish so the caller receives it.
        setResult(Activity.RESULT_OK, Intent())
        super.finish()
    }

    companion object {
        /**
         * Tabs are not clickable, so the dots only mirror the pager position and cannot be used to
         * jump between pages.
         */
        private fun styleTab(tab: TabLayout.Tab) {
            tab.setIcon(R.drawable.lj_guide_dot)
            tab.view.setClickable(false)
        }
    }

    class GuideBinder(
        val onSkip: () -> Unit,
    ) : BaseBindingAdapter2<Int, ItemGuideBinding>() {
        override fun setupViewBinding(context: Context, parent: ViewGroup): ItemGuideBinding {
            return ItemGuideBinding.inflate(LayoutInflater.from(context), parent, false).apply {
                // Keep the skip button below the status bar
                btnSkip.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margin is the status bar height plus 36 dp, applied to each inflated
                    // item.
                    topMargin = statusBarHeightExt + DensityUtils.getDp(36)
                }
            }
        }

        override fun onBindViewHolder(binding: ItemGuideBinding?, position: Int, holder: BaseViewHolder) {
            if (binding == null) return
            binding.ivImage.setImageResource(position)
            binding.ivImage.doubleClickExt {
                // bindingAdapterPosition is read at click time, so the check uses the holder's
                // current position.
                if (holder.bindingAdapterPosition == adapter.itemCount - 1) {
                    onSkip()
                }
            }
            // Skip works from every page, unlike the image tap.
            binding.btnSkip.doubleClickExt {
                onSkip()
            }
        }
    }
}
