/*
 * Shows a marriage-matching record's detail as a list driven by BZMarriageDetailModel, with a
 * bottom bar whose buttons follow the model's mBottomBtnType value. The record id and an optional
 * preloaded detail arrive as fragment arguments and are read in onViewCreated. Each lazy refresh
 * hands them to the model before requestData switches the load view to content or error.
 * Broadcasts about VIP status, record changes or a record switch on the ask screen update the
 * stored id or detail and refresh again, while the activity-scoped BzStatusViewModel is told
 * whether this page is in the foreground.
 */
package oms.mmc.liba_bzpp.fragment

import oms.mmc.liba_bzpp.BR as AdapterKeys
import app.multitype.ItemAdapter
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.binding.ItemConfig
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.OnLineAskBlackBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.bean.MarriageRecordDetailBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.util.ChannelInfo
import oms.mmc.fortunetelling.baselibrary.util.OnlineDataManager
import oms.mmc.liba_bzpp.R
import oms.mmc.liba_bzpp.activity.BZMarriagePersonActivity
import oms.mmc.liba_bzpp.holder.BzMarriageContentBinder
import oms.mmc.liba_bzpp.holder.MarriagePersonBinder
import oms.mmc.liba_bzpp.model.BZMarriageDetailModel
import oms.mmc.liba_bzpp.model.BzStatusViewModel
import app.landaren.binding.MarriageDetailBinding2 as MarriageDetailBinding

class BzMarriageDetailFragment : BaseSuperFastFragment<MarriageDetailBinding>() {

    companion object {

        /**
         * 新建实例对象
         * @param recordId String? 记录id
         * @param isOnlyShowDetail Boolean 是否仅仅展示详情
         * @param recordDetail MarriageRecordDetailBean? 如果仅仅展示详情,传递该参数,包含详情
         * @return BzMarriageDetailFragment
         */
        fun newInstance(
            recordId: String? = null,
            isOnlyShowDetail: Boolean = false,
            recordDetail: MarriageRecordDetailBean? = null
        ) =
            BzMarriageDetailFragment().apply {
                // These keys must match the ones read back in onViewCreated and
                // dealLazyShowRefreshData; null id or detail values are stored as null.
                arguments = Bundle().apply {
                    putString("extra_key_record_id", recordId)
                    putBoolean("extra_key_is_only_show_detail", isOnlyShowDetail)
                    putSerializable("extra_key_bz_ask_marriage_record_detail_bean", recordDetail)
                }
            }
    }

    //记录id
    private var recordId: String? = null

    //记录详情
    private var recordDetail: MarriageRecordDetailBean? = null

    /**
     * Scoped to this fragment, so each instance keeps its own list data and pay state.
     */
    val model: BZMarriageDetailModel by viewModels()

    /**
     * Scoped to the host activity, so other screens in it read the same bzMarriage flag.
     */
    private val sharedModel: BzStatusViewModel by activityViewModels()

    override fun setupViewBinding(): MarriageDetailBinding =
        MarriageDetailBinding.inflate(layoutInflater)

    override fun onPause() {
        super.onPause()
        // postValue delivers on the main thread later, so a quick pause and resume only hands
        // observers the latest value.
        sharedModel.bzMarriage.postValue(false)
    }

    override fun onResume() {
        super.onResume()
        sharedModel.bzMarriage.postValue(true)
    }

    override fun createPageConfig(): ItemConfig {
        // The activity is passed to the model before the adapter is built; tapping a content item
        // goes to the same goToPay as the bottom pay button.
        model.setActivity(activity)
        val mAdapter = ItemAdapter().apply {
            register(MarriagePersonBinder.MarriagePersonItem::class.java, MarriagePersonBinder())
            register(BzMarriageContentBinder.MarriageItem::class.java, BzMarriageContentBinder { _, _ ->
                model.goToPay()
            })
        }
        // The adapter is bound under rAdapter so the layout can attach it to its list.
        return ItemConfig(model).addBindingParam(AdapterKeys.rAdapter, mAdapter)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.vBaseLoadView.showLoading()
        // The record must be pushed into the model before requestData, or the request would use
        // the previous id or detail; a missing flag counts as false.
        model.updateRecordModel(
            recordId,
            arguments?.getBoolean("extra_key_is_only_show_detail") ?: false,
            recordDetail
        )
        // On failure the message appears twice: as a toast and inside the error view.
        model.requestData { isSuccess, message ->
            if (isSuccess) {
                viewBinding.vBaseLoadView.showContent()
            } else {
                showToastExt(message)
                viewBinding.vBaseLoadView.showError(message)
            }
        }
    }

    override fun onPageReady() {
        viewBinding.vMultipleUserView.refreshData(2)
        dispatchLazyRefresh()
    }

    override fun initView() {
        dealClickExt(viewBinding.vTvBottomRecord) {
            EventTracker.clickEventForMixInsideClick("八字合婚内点击")
            activity?.startActivity(Intent(activity, BZMarriagePersonActivity::class.java))
        }
        dealClickExt(viewBinding.vTvBottomPay) {
            model.goToPay()
        }
        dealClickExt(viewBinding.vTvBottomAsk) {
            // The safe call means nothing happens when the route service is not available.
            ARouteServices.getARouteServiceForBZPPMain()
                ?.goToAskBzRead(requireContext(), 13)
        }
        // The blacklist is read and parsed again on every emission, so changes to the online value
        // apply the next time the type changes.
        model.mBottomBtnType.observe(viewLifecycleOwner) {
            //获取在线咨询黑名单的渠道
            var blackData: OnLineAskBlackBean? = null
            // With no stored value, blackStr is null and blackData ends up null.
            val blackStr =
                OnlineDataManager.getStringValue("lj_ask_black_channels", null)
            try {
                val gson = Gson()
                val typeToken = object : TypeToken<OnLineAskBlackBean>() {}.type
                blackData = gson.fromJson(blackStr, typeToken)
                // A failed parse or a blacklisted channel clears blackData.
                if (blackData!!.bzHeHun?.contains(ChannelInfo.getChannel()) == true) {
                    blackData = null
                }
            } catch (e: Throwable) {
            }
            // Type 2 shows only the record button, type 1 adds the pay button, type 0 shows the
            // simple-record label; any other value leaves the bar unchanged.
            if (it == 2) {
                viewBinding.vTvBottomRecord.text =
                    getStringForResExt(R.string.lj_bzpp_change_marriage_record)
                viewBinding.vTvBottomRecord.visibility = View.VISIBLE
                viewBinding.vTvBottomPay.visibility = View.GONE
                viewBinding.vTvBottomAsk.visibility = View.GONE
                // The ask button stays hidden here; only its label is filled in when the channel
                // is not blacklisted and the parse succeeded.
                if (blackData != null) {
                    viewBinding.vTvBottomAsk.text =
                        (blackData.btnTitle ?: "") + "\n" + (blackData.btnContent ?: "")
                }
            } else if (it == 1) {
                viewBinding.vTvBottomRecord.text =
                    getStringForResExt(R.string.lj_bzpp_change_marriage_record)
                viewBinding.vTvBottomRecord.visibility = View.VISIBLE
                viewBinding.vTvBottomPay.visibility = View.VISIBLE
                viewBinding.vTvBottomAsk.visibility = View.GONE
            } else if (it == 0) {
                viewBinding.vTvBottomRecord.text =
                    getStringForResExt(R.string.lj_bzpp_change_simple_marriage_record)
                viewBinding.vTvBottomRecord.visibility = View.VISIBLE
                viewBinding.vTvBottomPay.visibility = View.GONE
                viewBinding.vTvBottomAsk.visibility = View.GONE
            }
        }
        // Each change in pay state scrolls the content back to the top.
        model.liveIsPay.observe(this) {
            viewBinding.scrollLayout.scrollTo(0, 0)
        }
        // Both the error click and the retry click restart the same refresh path.
        viewBinding.vBaseLoadView.setClickErrorOrRetryListener({
            dispatchLazyRefresh()
        }, {
            dispatchLazyRefresh()
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is registered here, before the fragment is started, as activity-result
        // registration requires.
        model.initStartActivityLauncher(this)
        // Arguments are read after super.onViewCreated, so code that runs inside the base call
        // sees these fields as they were before.
        recordId = arguments?.getString("extra_key_record_id")
        recordDetail =
            arguments?.getSerializable("extra_key_bz_ask_marriage_record_detail_bean") as? MarriageRecordDetailBean

        //通知接收
        LJUserManage.registerBRWithChangeRecord(
            activity,
            viewLifecycleOwner,
            { _, intent, _ ->
                when (intent?.action) {
                    "lj_action_vip_status_change" -> {//购买vip状态发生改变
                        dispatchLazyRefresh()
                    }

                    "lj_action_bz_hehun_record_change" -> {//hehun记录发生改变
                        // A record change replaces the argument id with the user's default lover
                        // record id, and the refresh then loads that record.
                        recordId = LJUserManage.getDefaultLoverRecordId()
                        dispatchLazyRefresh()
                    }

                    "lj_action_bz_ask_change_hehun_record" -> {//咨询界面发生了记录切换
                        val recordDetail =
                            intent?.getSerializableExtra("extra_key_bz_ask_marriage_record_detail_bean") as? MarriageRecordDetailBean
                        // A switch broadcast without a detail bean is ignored, and the current
                        // record stays.
                        if (recordDetail != null) {
                            this.recordDetail = recordDetail
                            dispatchLazyRefresh()
                        }
                    }
                }
            },
            arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_hehun_record_change",
                "lj_action_bz_ask_change_hehun_record"
            )
        )
    }
}
