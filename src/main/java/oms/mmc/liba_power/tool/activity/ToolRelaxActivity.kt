/*
 * Hosts four relaxation tools as tabs in a ViewPager2 bound to a tab layout, and is opened through
 * startUI with a starting tab index and an id for the listening page. initView reads those two
 * extras, builds the pages, and keeps the top bar's end text in step with the selected page so its
 * end action only reaches the bubble page. On finish, the wooden fish page and then the bead page
 * save their data one after the other. The real finish runs only after the last save callback, or
 * at once when a page cannot be found.
 */
package oms.mmc.liba_power.tool.activity

import android.content.Context
import androidx.viewpager2.widget.ViewPager2
import app.databinding2.ToolRelaxBinding
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.createIntent
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.registerOnPageChangeCallbackExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_power.R
import oms.mmc.liba_power.tool.fragment.ToolBeadFragment
import oms.mmc.liba_power.tool.fragment.ToolBubbleFragment
import oms.mmc.liba_power.tool.fragment.ToolListenFragment
import oms.mmc.liba_power.tool.fragment.ToolWoodenFishFragment

/**
 * 缓解压力工具集合
 */
class ToolRelaxActivity : BaseLazyFragment<ToolRelaxBinding>() {

    companion object {
        /**
         * 跳转到缓解压力工具页面
         */
        fun startUI(context: Context?, tabPosition: Int, tabId: String?) {
            // A null context makes the call a no-op, so no intent is built or started.
            context ?: return

            val intent = context.createIntent(ToolRelaxActivity::class.java)
            // These two keys must match the ones read back in initView; the position picks the
            // first page shown.
            intent.putExtra("extra_key_tab_position", tabPosition)
            intent.putExtra("extra_key_id", tabId)

            context.startActivity(intent)
        }
    }

    override fun setupViewBinding(): ToolRelaxBinding = ToolRelaxBinding.inflate(layoutInflater)

    override fun initView() {
        setStatusBarColorExt()

        // A missing position extra falls back to 0, the first page; the id may be null and is
        // passed straight to the listening page.
        val tabId = intent.getStringExtra("extra_key_id")
        val tabPosition = intent.getIntExtra("extra_key_tab_position", 0)

        // The third Normal2Bean value runs 0 to 3 in list order, and finish calls getFragmentForId
        // with 2 and 3, the values given here to the wooden fish and bead pages, so changing these
        // values changes which pages get saved.
        viewBinding.vTabLayout.bindViewPager2ExtForActivity(
            this@ToolRelaxActivity,
            viewBinding.vVp2Set,
            arrayListOf(
                Normal2Bean(
                    ToolListenFragment.getInstance(tabId),
                    getStringForResExt(R.string.lj_service_lingtingziran),
                    0
                ),
                Normal2Bean(
                    ToolBubbleFragment(),
                    getStringForResExt(R.string.lj_service_chuopopaopao),
                    1
                ),
                Normal2Bean(
                    ToolWoodenFishFragment(),
                    getStringForResExt(R.string.lj_service_qiaomuyu),
                    2
                ),
                Normal2Bean(
                    ToolBeadFragment(),
                    getStringForResExt(R.string.lj_service_panfozhu),
                    3
                )
            )
        )

        viewBinding.vVp2Set.registerOnPageChangeCallbackExt(
            this@ToolRelaxActivity,
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Only the bubble page gets the reset label at the end of the top bar; any
                    // other page sets it to an empty string, so the label follows the selected
                    // page.
                    val adapter = viewBinding.vVp2Set.adapter as? NormalFragmentPager2Adapter
                    adapter?.getPositionData(position)?.let {
                        if (it.fragment is ToolBubbleFragment) {
                            viewBinding.vBaseTopView.setEndOneTv("重置")
                        } else {
                            viewBinding.vBaseTopView.setEndOneTv("")
                        }
                    }
                }
            }
        )
        viewBinding.vBaseTopView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                // The end click reaches showBubble only when the current page is a
                // ToolBubbleFragment; on any other page it does nothing.
                val adapter = viewBinding.vVp2Set.adapter as? NormalFragmentPager2Adapter
                adapter?.getPositionData(viewBinding.vVp2Set.currentItem)?.let {
                    (it.fragment as? ToolBubbleFragment)?.showBubble()
                }
            }

            override fun onClickStartPosition() {
                // The start button on the top bar goes through the same back handling as the
                // system back action.
                onBackPressedSupport()
            }
        })

        // Swiping between pages is turned off, and the jump below to the requested tab is made
        // without animation.
        viewBinding.vVp2Set.isUserInputEnabled = false
        // ViewPager2 clamps an out-of-range tabPosition to the valid page range, so a too-large
        // value opens the last page.
        viewBinding.vVp2Set.setCurrentItem(tabPosition, false)
    }

    /**
     * super.finish is reached through exactly one path: after both save callbacks have run, or
     * straight away when the adapter, a page, or its type is missing.
     */
    override fun finish() {
        // 退出前保存各页面数据
        (viewBinding.vVp2Set.adapter as? NormalFragmentPager2Adapter?)?.getFragmentForId(2)?.fragment?.let {
            (it as? ToolWoodenFishFragment)?.let { toolWoodenFishFragment ->
                // 保存木鱼数据
                toolWoodenFishFragment.saveWoodenFishData {
                    // 再保存佛珠数据
                    (viewBinding.vVp2Set.adapter as? NormalFragmentPager2Adapter?)?.getFragmentForId(3)?.fragment?.let {
                        (it as? ToolBeadFragment)?.let { toolBeadFragment ->
                            // 保存佛珠数据
                            toolBeadFragment.saveWoodenFishData {
                                // 完成退出
                                super.finish()
                            }
                        } ?: let {
                            super.finish()
                        }
                    } ?: let {
                        super.finish()
                    }
                }
            } ?: let {
                // These fallback branches finish at once, so a missing page does not hold the
                // screen open.
                super.finish()
            }
        } ?: let {
            super.finish()
        }
    }
}
