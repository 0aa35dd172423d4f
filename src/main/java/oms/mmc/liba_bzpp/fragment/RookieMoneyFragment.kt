/*
 * Shows a money-analysis page whose list content comes from RookieMoneyVM through a guide adapter
 * and a content adapter. The record id passed to newInstance is given to the view model in
 * initView, before the first load starts in onPageReady. Each load shows the loading view,
 * refreshes the pay status, requests data and then shows either the content or the error. Two
 * broadcasts are handled: a record change switches the view model to the default person record and
 * reloads, while any other registered event only refreshes the pay status.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding2.BindingKeys
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.MoneyAnalyseBinder2
import oms.mmc.liba_bzpp.model.RookieMoneyVM
import app.binding.ItemConfig
import app.landaren.binding.RookieMoneyBinding

class RookieMoneyFragment : BaseSuperFastFragment<RookieMoneyBinding>() {

    private val viewModel: RookieMoneyVM by viewModels()

    companion object {
        // Stores the optional id under "extra_key_id", which initView reads back; a null id is
        // stored too.
        fun newInstance(strRecordId: String? = null): RookieMoneyFragment {
            val fragment = RookieMoneyFragment()
            val bundle = Bundle()
            bundle.putString("extra_key_id", strRecordId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding(): RookieMoneyBinding {
        return RookieMoneyBinding.inflate(layoutInflater)
    }

    /**
     * The view model gets the activity before the adapters are built; the content list renders
     * ask, VIP and MoneyAnalyseBinder2 items, and the guide list renders only GuideIntroItem
     * entries.
     */
    override fun createPageConfig(): ItemConfig {
        //设置关联页面
        viewModel.setActivity(activity)
        //创建第一个引导页面的适配器
        val guideAdapter = ItemAdapter().apply {
            register(GuideIntroBinder.GuideIntroItem::class.java, GuideIntroBinder())
        }
        //创建内容区域的适配器
        val contentAdapter = ItemAdapter().apply {
            register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
            register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
            register(MoneyAnalyseBinder2.Item::class.java, MoneyAnalyseBinder2())
        }
        // Hands the view model and both adapters to the layout binding under their BindingKeys.
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.guideAdapter, guideAdapter)
            .addBindingParam(BindingKeys.contentAdapter, contentAdapter)
    }

    override fun initView() {
        // Null when the fragment was created without arguments or without an id.
        val strRecordId = arguments?.getString("extra_key_id")
        viewBinding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                // Opens the record-choice module with an empty extra, unlike the marriage page,
                // which goes through a route service.
                SuperIntentManage.openModule(context, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                activity?.finish()
            }
        })
        // The error tap and the retry tap both run the same refresh as the first load.
        viewBinding.loadView.setClickErrorOrRetryListener({
            /**
             * 点击了失败的提示框
             */
            dispatchLazyRefresh()
        }, {
            /**
             * 服务失败，点击了重试按钮
             */
            dispatchLazyRefresh()
        })

        // Set before any refresh, so the first request uses the id from the arguments.
        viewModel.updateRecordModel(strRecordId)

        // The receiver is tied to viewLifecycleOwner and is registered for the VIP-status and
        // record-pay actions; it branches on isChange instead of checking the action.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { context, intent, isChange ->
            if (isChange) {
                // A record change replaces the argument id with the stored default person id and
                // then runs a full reload.
                viewModel.updateRecordModel(LJUserManage.getDefaultRecordPersonId())
                //触发一次刷新
                dispatchLazyRefresh()
            } else {
                // Without a record change, only the pay status is refreshed; no data is requested
                // and the loading view is not shown.
                viewModel.refreshPayStatus()
            }

        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_elrevan_record_pay"))
    }

    override fun dealLazyShowRefreshData() {
        // The pay status is refreshed before the request; when the callback returns true the
        // content is shown, and when it returns false the error view shows strMsg.
        viewBinding.loadView.showLoading()
        viewModel.refreshPayStatus()
        //服务器进行请求数据，异步方式请求完成返回状态
        viewModel.requestData { status, strMsg ->
            if (status) {
                viewBinding.loadView.showContent()
            } else {
                viewBinding.loadView.showError(strMsg)
            }
        }
    }

    /**
     * The first data load starts only when the page reports that it is ready.
     */
    override fun onPageReady() {
        //触发请求数据
        dispatchLazyRefresh()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //初始化viewModel
        viewModel.initStartActivityLauncher(StartActivityLauncher(this))
    }
}
