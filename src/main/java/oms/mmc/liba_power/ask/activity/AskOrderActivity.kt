/*
 * Shows order lists in seven tabs, bound between a tab layout and a ViewPager2. Each tab is an
 * AskOrderListFragment built from an order type code. Tab positions do not follow the type
 * numbers, so mapTypeToIndex converts a type passed through startUI into the tab to open. The
 * bottom service entry opens a web page.
 */
package oms.mmc.liba_power.ask.activity

import android.content.Context
import android.content.Intent
import app.databinding2.AskActivityOrderBinding
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter.Normal2Bean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ask.fragment.AskOrderListFragment

class AskOrderActivity : BaseLazyFragment<AskActivityOrderBinding>() {

    override fun initView() {
        // Tab positions 0 to 6 hold types 0, 1, 6, 2, 4, 5 and 3 in that order, and mapTypeToIndex
        // must mirror this list.
        binding.vTl.bindViewPager2ExtForActivity(
            this@AskOrderActivity, binding.vVp2, arrayListOf(
                Normal2Bean(
                    AskOrderListFragment.getInstance(0),
                    getStringForResExt(R.string.lj_service_lianxian_order)
                ),
                Normal2Bean(
                    AskOrderListFragment.getInstance(1),
                    getStringForResExt(R.string.lj_service_chongzhi_order)
                ),
                Normal2Bean(
                    AskOrderListFragment.getInstance(6),
                    getStringForResExt(R.string.lj_service_call_package_order)
                ),
                Normal2Bean(
                    AskOrderListFragment.getInstance(2),
                    getStringForResExt(R.string.lj_service_wenwen_order)
                ),
                Normal2Bean(
                    AskOrderListFragment.getInstance(4),
                    getStringForResExt(R.string.lj_service_gaojifuwu)
                ),
                Normal2Bean(
                    AskOrderListFragment.getInstance(5),
                    getStringForResExt(R.string.service_dashangdaxie)
                ),
                Normal2Bean(
                    AskOrderListFragment.getInstance(3),
                    getStringForResExt(R.string.service_zixunxiangmu)
                )
            )
        )
        // A missing or non-numeric extra keeps the first tab. Otherwise the tab is switched
        // without a scroll animation.
        intent.getStringExtra("extra_key_type")?.toIntOrNull()?.let {
            val mappedIndex = mapTypeToIndex(it)
            binding.vVp2.setCurrentItem(mappedIndex, false)
        }
        binding.vLlKeFu.doubleClickExt {
            SupportWebLauncher.goQiYuWeb(this)
        }
    }

    /**
     * 订单类型对应的页签下标
     */
    fun mapTypeToIndex(mType: Int): Int {
        // Type 0 and any unlisted number fall through to tab 0. For example, type 6 maps to index
        // 2, the third tab created above.
        var result = 0
        when (mType) {
            1 -> result = 1
            2 -> result = 3
            3 -> result = 6
            4 -> result = 4
            5 -> result = 5
            6 -> result = 2
        }
        return result
    }

    override fun setupViewBinding(): AskActivityOrderBinding {
        return AskActivityOrderBinding.inflate(layoutInflater)
    }

    /**
     * 这一部分是伴生对象
     */
    companion object {
        /**
         * A null context does nothing. The type is carried as a string and parsed to an integer
         * only when the tabs are set up.
         */
        fun startUI(context: Context?, type: String? = null) {
            context?.let {
                val intent = Intent(it, AskOrderActivity::class.java)
                intent.putExtra("extra_key_type", type)
                it.startActivity(intent)
            }
        }
    }
}
