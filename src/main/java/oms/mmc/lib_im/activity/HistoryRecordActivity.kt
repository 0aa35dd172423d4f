/*
 * Shows a history screen with two fixed tabs, single and marriage records, each backed by its own
 * fragment page in a ViewPager2. Both fragments receive the same "ID" extra supplied through
 * startUI.
 */
package oms.mmc.lib_im.activity

import android.content.Context
import android.content.Intent
import app.databinding4.HistoryRecordBinding
import oms.mmc.centerservice.manage.ServiceTabManage
import oms.mmc.fortunetelling.baselibrary.base.BaseLazyFragment
import oms.mmc.fortunetelling.baselibrary.baserainadapter.NormalFragmentPager2Adapter
import oms.mmc.fortunetelling.baselibrary.ext.bindViewPager2ExtForActivity
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.fragment.HistoryMarriageRecordFragment
import oms.mmc.lib_im.fragment.HistorySingleRecordFragment

/**
 * Description: 历史记录页面
 * <br></br>
 */
class HistoryRecordActivity : BaseLazyFragment<HistoryRecordBinding>() {

    companion object {
        /**
         * If context is null, an empty intent is built but never started, because startActivity is
         * reached only through a safe call. A null id is stored as-is.
         */
        fun startUI(context: Context?, id: String?) {
            val intent = if (context != null) Intent(context, HistoryRecordActivity::class.java) else Intent()
            intent.putExtra("ID", id)
            context?.startActivity(intent)
        }
    }

    override fun initView() {
        val id = intent.getStringExtra("ID")
        // List order sets tab order, with index 0 holding the single-record page and index 1 the
        // marriage-record page.
        val list: List<NormalFragmentPager2Adapter.Normal2Bean> = mutableListOf(
            NormalFragmentPager2Adapter.Normal2Bean(
                HistorySingleRecordFragment.newInstance(id),
                getStringForResExt(R.string.teacher_history_record_tab_single)
            ),
            NormalFragmentPager2Adapter.Normal2Bean(
                HistoryMarriageRecordFragment.newInstance(id),
                getStringForResExt(R.string.teacher_history_record_tab_marriage)
            )
        )

        // The style config produced here is passed straight into the binding call as its tab
        // callback, so both tabs use the same item style.
        ServiceTabManage.configTabStyleForHome(this,binding.tabLayout,
            configTabStyleBlock = { tab, _ ->
                tab?.let {
                    ServiceTabManage.configTabItemStyle1(it, true)
                }
        }).let {
            binding.tabLayout.bindViewPager2ExtForActivity(
                this,
                binding.viewPager2,
                list, tabCallBack = it
            )
        }
    }

    override fun setupViewBinding(): HistoryRecordBinding {
        return HistoryRecordBinding.inflate(layoutInflater)
    }
}
