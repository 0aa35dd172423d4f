/*
 * Shows a character analysis report for one chart record. It asks RealCharacterModel for the chart
 * data and switches the load view between loading, error and content states. The returned
 * CharacterItem rows are shown in a multi-type adapter. The record comes from the arguments, or
 * from a change-record broadcast that replaces it and reloads the page. The receiver is registered
 * in onViewCreated and released in onDestroyView, so it lasts only as long as the view.
 * viewModel.init runs in onCreate, before any page config or data request uses the model.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.CharacterAnalyseBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.liba_bzpp.bean.CharacterItem
import oms.mmc.liba_bzpp.holder.CharacterChartBinder
import oms.mmc.liba_bzpp.holder.CharacterChartReadBinder
import oms.mmc.liba_bzpp.holder.CharacterChartShiShenBinder
import oms.mmc.liba_bzpp.holder.CharacterPatternBinder
import oms.mmc.liba_bzpp.model.RealCharacterModel

class BzCharacterAnalyseFragment : BaseSuperFastFragment<CharacterAnalyseBinding>() {

    /**
     * Record passed to getChartData, possibly null. It stays null until registerChangeReceiver
     * reads the arguments, and a change-record broadcast can replace it.
     */
    private var recordDetailBean: RecordDetailBean? = null
    val viewModel: RealCharacterModel by viewModels()
    private var changeReceiver: BroadcastReceiver? = null

    override fun setupViewBinding(): CharacterAnalyseBinding {
        return CharacterAnalyseBinding.inflate(layoutInflater)
    }

    companion object {
        /**
         * Stores the bean under the same key that registerChangeReceiver and the broadcast extra
         * use. A null bean is stored as well, and the later safe cast then yields null.
         */
        fun newInstance(mRecordDetailBean: RecordDetailBean? = null): BzCharacterAnalyseFragment {
            val fragment = BzCharacterAnalyseFragment()
            fragment.arguments = Bundle().apply {
                putSerializable("extra_key_bz_ask_record_detail_bean", mRecordDetailBean)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.init(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventTagUtils.onEvent("八字性格特征_返回：v1024_bazi_xgtz_fanhui")
        // The receiver is normally released in onDestroyView already; this covers any one left.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun onDestroyView() {
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        changeReceiver = null
        super.onDestroyView()
    }

    override fun initView() {
        EventTracker.clickEventForBz("八字分析报告_命格分析")
        EventTagUtils.onEvent("进入八字性格：v1024_bazi_xgtz_enter")
        viewBinding.vBaseLoadView.apply {
            // Both the error click and the retry click rerun the whole load through
            // dispatchLazyRefresh.
            setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })
        }

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(MultipleUserVipListener())
        viewBinding.vMultipleUserView.apply {
            setClickHoroscopeItemListener { _, mItem ->

                EventTracker.clickEventForMixInsideClick("八字报告分析_${mItem?.title}")
                SuperIntentManage.openToAction(this@BzCharacterAnalyseFragment.context, mItem?.action)
            }
        }

    }

    /**
     * Passes 10 to the base handler and overrides nothing.
     */
    class MultipleUserVipListener : MultipleUserClickHandler(10) {

    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override fun createPageConfig(): ItemConfig {
        // 设置 activity
        viewModel.setActivity(activity)
        return ItemConfig(viewModel).addBindingParam(
            BindingKeys.mContentAdapter, ItemAdapter().apply {
                register(CharacterItem::class).to(
                    CharacterChartShiShenBinder { viewModel.onUnlockClick(it) },
                    CharacterChartReadBinder { viewModel.onUnlockClick(it) },
                    CharacterChartBinder { viewModel.onUnlockClick(it) },
                    CharacterPatternBinder()
                ).withKotlinClassLinker { _, item ->
                    when (item.type) {
                        2 -> CharacterChartBinder::class
                        3 -> CharacterChartReadBinder::class
                        4 -> CharacterChartShiShenBinder::class
                        else -> CharacterPatternBinder::class
                    }
                }
            })
    }

    override fun dealLazyShowRefreshData() {
        val loadView = viewBinding.vBaseLoadView
        loadView.showLoading()
        // On failure, the message is shown both as a toast and on the error view. On success, the
        // content is shown. The callback goes through viewBinding, so it relies on the view still
        // existing when the result arrives.
        viewModel.getChartData(recordDetailBean) { isSuccess, message ->
            if (!isSuccess) {
                message.showToastExt()
                viewBinding.vBaseLoadView.showError(message)
            } else {
                viewBinding.vBaseLoadView.showContent()
            }
        }
    }

    private fun registerChangeReceiver() {
        // Reads the record from arguments only while none is held, so a recreated view keeps the
        // record switched to by an earlier broadcast.
        recordDetailBean = recordDetailBean ?: arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        changeReceiver = LJUserManage.registerBRWithChangeRecord(context, { context, intent, isChangeRecord ->
            if ("lj_action_bz_ask_change_record" == intent?.action) {
                val mRecordDetailBean = intent.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                if (mRecordDetailBean != null) {
                    recordDetailBean = mRecordDetailBean
                    dispatchLazyRefresh()
                }
            } else {
                // Any other action in the filter, here the VIP status change, refreshes the bottom
                // bar's VIP item. It reloads only when isChangeRecord is true.
                viewBinding.vMultipleUserViewBottom.upVipItem(1)
                if (isChangeRecord) {
                    dispatchLazyRefresh()
                }
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_ask_change_record"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering here pairs with the release in onDestroyView, so each view instance holds
        // one receiver.
        registerChangeReceiver()
    }
}
