/*
 * Builds a tabbed wish shop screen from two parallel string resources: type names and type ids.
 * Each id gets its own WishShopFragment page in a ViewPager2, and each name gets an entry in a
 * type list. Selection stays in step both ways, since tapping a type moves the pager and
 * PageChangeSync updates the list highlight and scroll when a page is selected. An explanation
 * dialog opens from the manage button, and once automatically on the first visit, tracked by a
 * stored boolean flag.
 */
package oms.mmc.aldalor.power.shop

import androidx.viewpager2.widget.ViewPager2
import aldalor.binding.WishActivityShopBinding
import on.PlatePayListExplainDialog
import app.base.BaseBindingActivity
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setStatusBarColorExt
import oms.mmc.util.MmkvStore
import oms.mmc.aldalor.R

class WishShopActivity : BaseBindingActivity<WishActivityShopBinding>() {
    override fun setupViewBinding(): WishActivityShopBinding {
        return WishActivityShopBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setStatusBarColorExt(0)
        val titleArray = getStringArrayForResExt(R.array.lj_wish_tree_type_name)
        val typeIdArray = getStringArrayForResExt(R.array.lj_wish_tree_type_id)
        val normal2Beans = mutableListOf<NormalFragmentPager2Adapter.Normal2Bean>()

        // Pages are created only when both arrays have the same length; on a mismatch the pager
        // gets no pages while the type list still shows every title.
        if (titleArray.size == typeIdArray.size) {
            titleArray.forEachIndexed { index, s ->
                val normal2Bean = NormalFragmentPager2Adapter.Normal2Bean(
                    WishShopFragment.newInstance(
                        typeIdArray[index]
                    ),
                    s
                )
                normal2Beans.add(normal2Bean)
            }
        }

        val adapter = NormalFragmentPager2Adapter(
            this,
            normal2Beans
        )
        viewBinding.vVp2.adapter = adapter

        //設置緩存頁
        viewBinding.vVp2.offscreenPageLimit = normal2Beans.size

        //類型導航部分
        val wishShopTypeAdapter = WishShopTypeAdapter()
        viewBinding.vRvType.adapter = wishShopTypeAdapter
        wishShopTypeAdapter.upData(titleArray.toList())
        // The tap sets the highlight directly, then setCurrentItem fires PageChangeSync, which
        // sets the same position again and scrolls the list.
        wishShopTypeAdapter.setAdapterItemOnClickListener { view, position ->
            wishShopTypeAdapter.choosePosition = position
            wishShopTypeAdapter.notifyDataSetChanged()
            viewBinding.vVp2.setCurrentItem(position)
        }

        //滑動同步列表和 Fragment 狀態
        viewBinding.vVp2.registerOnPageChangeCallback(PageChangeSync(wishShopTypeAdapter, this))

        //點擊管理按鈕
        viewBinding.vTvManage.dealClickExt {
            //顯示說明對話框
            PlatePayListExplainDialog(this@WishShopActivity).show()
        }

        //第一次進入該界面，加載對話框
        val key = "kv_lj_wish_is_go_wish_shop"
        val isVisited = MmkvStore.getBoolData(key, false)
        // A missing flag reads as false, so only the first entry shows the dialog; the flag is
        // saved right after show, so dismissing it does not bring it back on a later visit.
        if (isVisited.not()) {
            PlatePayListExplainDialog(this).show()
            MmkvStore.saveData(key, true)
        }
    }

    class PageChangeSync(
        private val adapter: WishShopTypeAdapter,
        private val activity: WishShopActivity
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            adapter.choosePosition = position
            // Scrolling keeps the chosen type visible when a swipe lands on a page whose entry is
            // off screen.
            activity.viewBinding.vRvType.scrollToPosition(position)
            adapter.notifyDataSetChanged()
        }
    }

}
