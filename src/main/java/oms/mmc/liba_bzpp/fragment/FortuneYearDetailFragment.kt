/*
 * Shows one year's fortune detail as a list fed by FortuneYearDetailModel, with a bottom bar for
 * paying or asking a teacher. The year and an optional record bean arrive in the arguments that
 * newInstance builds, and a broadcast can later replace the record. Retry buttons, onPageReady and
 * the broadcast receiver all go through dispatchLazyRefresh into dealLazyShowRefreshData. That
 * method hands the current record to the model, fetches the year's data and switches the load view
 * between loading, error and content. The bottom bar's pay item is rebuilt each time the model's
 * mIsPay value changes.
 */
package oms.mmc.liba_bzpp.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.multitype.ItemAdapter
import app.binding2.BindingKeys
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.widget.BaseLoadView
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.SourceType
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.RecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.holder.NormalCardBinder
import oms.mmc.liba_bzpp.holder.YearAllBinder
import oms.mmc.liba_bzpp.holder.YearDecBinder
import oms.mmc.liba_bzpp.holder.YearHomeBinder
import oms.mmc.liba_bzpp.model.FortuneYearDetailModel
import app.landaren.binding.FortuneYearDetailBinding
import oms.mmc.centerservice.ARouteServices

class FortuneYearDetailFragment : BaseSuperFastFragment<FortuneYearDetailBinding>() {

    private val viewModel by viewModels<FortuneYearDetailModel>()

    private var recordDetail: RecordDetailBean? = null
    /**
     * Kept so the same receiver can be unregistered both before setupContent registers a new one
     * and in onDestroy.
     */
    private var changeReceiver: BroadcastReceiver? = null

    override fun setupViewBinding(): FortuneYearDetailBinding =
        FortuneYearDetailBinding.inflate(layoutInflater)

    override fun onDestroy() {
        super.onDestroy()
        // The receiver is registered against the context rather than the view, so it stays active
        // across view recreation and is only dropped here when the fragment itself is destroyed.
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
    }

    override fun initView() {
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener(
            { dispatchLazyRefresh() },
            { dispatchLazyRefresh() })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.inLauncher(this)
        setupContent()
    }

    private fun setupContent() {
        // Read only while none is held, so a bean the receiver took from a broadcast is kept.
        recordDetail = recordDetail ?: arguments?.getSerializable("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
        // A changed record or login state reloads the page; other broadcasts only refresh the pay status
        SuperIntentManage.unRegisterBroadcastReceiver(context, changeReceiver)
        // The callback receives the intent and an isLogInCall flag, and the action list passed
        // last adds these three actions to what it listens for.
        changeReceiver = LJUserManage.registerBRWithChangeRecord(context, { _, intent, isLogInCall ->
            if ("lj_action_bz_ask_change_record" == intent?.action) {
                val recordDetailBean =
                    intent.getSerializableExtra("extra_key_bz_ask_record_detail_bean") as? RecordDetailBean
                        ?: return@registerBRWithChangeRecord
                recordDetail = recordDetailBean
                dispatchLazyRefresh()
            } else if (isLogInCall) {
                dispatchLazyRefresh()
            } else {
                viewModel.refreshPayStatus()
            }
        }, arrayListOf(
            "lj_action_vip_status_change",
            "lj_action_bz_elrevan_record_pay",
            "lj_action_bz_ask_change_record"
        ))

        viewBinding.vMultipleUserViewBottom.setMultipleUserVipBottomListener(object :
            MultipleUserClickHandler() {
            override fun onClickPay(context: Context, index: Int, subIndex: Int) {
                viewModel.goToPay()
            }

            override fun onClickAsk(context: Context, index: Int, subIndex: Int) {
                EventTracker.putCallingSource(SourceType.THIRD_SOURCE, "查看运势-流年运势")
                EventTracker.clickEventForTeacherFind()
                // 老师解读
                ARouteServices.aRouteServiceForBZPPMain?.goToAskBzRead(
                    requireContext(),
                    31,
                    arguments?.getInt("year", 0)
                )
            }

            override fun onClickExample(context: Context, index: Int, subIndex: Int) {
                // When mBzPayType1 is 1, the example button starts payment like the pay button;
                // any other value keeps the handler's default behaviour.
                if (viewModel.mBzPayType1 == 1) {
                    viewModel.goToPay()
                } else {
                    super.onClickExample(context, index, subIndex)
                }
            }
        })

        // Each pay status change rebuilds bottom item 1, passing !isPay as its flag. The example
        // label is set only when mBzPayType1 is 1, and the last flag is true only when mBzPayType2
        // is 1 or 2, so a value of 3 gives false.
        viewModel.mIsPay.observe(viewLifecycleOwner) { isPay ->
            viewBinding.vMultipleUserViewBottom.upVipItem(
                1,
                !isPay,
                getStringForResExt(R.string.lj_bzpp_liunian_pay),
                if (viewModel.mBzPayType1 == 1) {
                    getStringForResExt(R.string.lj_bzpp_fromat_shili_buy, getString(R.string.lj_bzpp_liunianyunshi))
                } else null, viewModel.mBzPayType2 == 1 || viewModel.mBzPayType2 == 2
            )
        }
    }

    override fun onPageReady() {
        viewBinding.vMultipleUserView.refreshData(2)
        dispatchLazyRefresh()
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is handed to the model before the adapter and config are built, since this
        // config is what hands the model to the page's bindings.
        viewModel.setActivity(activity)
        val adapter = ItemAdapter()
        // YearAllBinder gets no click handler; each of the other three binders routes its click to
        // viewModel.goToPay.
        adapter.register(YearAllBinder.YearItem::class.java, YearAllBinder())
        adapter.register(YearDecBinder.Item::class.java, YearDecBinder {
            viewModel.goToPay()
        })
        adapter.register(NormalCardBinder.NormalCardItem::class.java, NormalCardBinder {
            viewModel.goToPay()
        })
        adapter.register(YearHomeBinder.YearHomeItem::class.java, YearHomeBinder {
            viewModel.goToPay()
        })

        return ItemConfig(viewModel).addBindingParam(BindingKeys.mAdapter, adapter)
    }

    override fun dealLazyShowRefreshData() {
        with(viewBinding) {
            vBaseLoadView.showLoading()
            // The record is pushed into the model before getData, so the fetch uses whichever bean
            // is current, whether it came from the arguments or from a broadcast.
            viewModel.updateRecordModel(recordDetail)
            viewModel.getData(arguments?.getInt("year", 0)) { success, msg ->
                if (!success) {
                    vBaseLoadView.showError(msg)
                } else {
                    vBaseLoadView.showContent()
                }
            }
            // This is called right after getData starts, not inside its callback, so the pay
            // status request does not wait for the data to load.
            viewModel.refreshPayStatus()
        }
    }

    fun isCanBack(): Boolean {
        // While the fragment is not resumed, back is always allowed; only a resumed page lets the
        // model veto it.
        return if (isResumed) {
            viewModel.isCanBack()
        } else true
    }

    companion object {
        fun newInstance(year: Int, bean: RecordDetailBean? = null): FortuneYearDetailFragment {
            val fragment = FortuneYearDetailFragment()
            val args = Bundle()
            args.putInt("year", year)
            // A null bean is stored as null, and setupContent's as? cast then leaves recordDetail
            // null.
            args.putSerializable("extra_key_bz_ask_record_detail_bean", bean)
            fragment.arguments = args
            return fragment
        }
    }

}
