/*
 * Shows a marriage-analysis page whose list content comes from RookieMarriageVM through two
 * multi-type adapters, a guide list and a content list. The record id passed to newInstance is
 * given to the view model in initView, before the first load starts in onPageReady. Each load
 * shows the loading view, refreshes the pay status, requests data and then shows either the
 * content or the error message. A record-change broadcast switches the view model to the default
 * lover record and runs the load again, and both error-view buttons also run it again.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding2.BindingKeys
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.MarriageAnalyseBinder
import oms.mmc.liba_bzpp.model.RookieMarriageVM
import app.binding.ItemConfig
import app.landaren.binding.RookieMarriageFragmentBinding

class RookieMarriageFragment : BaseSuperFastFragment<RookieMarriageFragmentBinding>() {

    private val viewModel: RookieMarriageVM by viewModels()

    companion object {
        // Stores the optional id under "extra_key_id", which initView reads back; a null id is
        // stored too, so the view model then receives null.
        fun newInstance(strRecordId: String? = null): RookieMarriageFragment {
            val fragment = RookieMarriageFragment()
            val bundle = Bundle()
            bundle.putString("extra_key_id", strRecordId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding(): RookieMarriageFragmentBinding {
        return RookieMarriageFragmentBinding.inflate(layoutInflater)
    }

    /**
     * The view model gets the activity here before the adapters are built; the guide list renders
     * only GuideIntroItem entries, while the content list renders ask, VIP and marriage-analysis
     * items.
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
            register(MarriageAnalyseBinder.Item::class.java, MarriageAnalyseBinder())
        }
        // Hands the view model and both adapters to the layout binding under their BindingKeys, so
        // the layout can attach them by key.
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.guideAdapter, guideAdapter)
            .addBindingParam(BindingKeys.contentAdapter, contentAdapter)
    }

    override fun initView() {
        // Null when the fragment was created without arguments or without an id.
        val strRecordId = arguments?.getString("extra_key_id")
        viewBinding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                // The safe call means the end button does nothing if the route service is not
                // available.
                ARouteServices.getARouteServiceForBZPPMain()
                    ?.goToChangeMarriageRecord(activity, 1)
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

        // The receiver is tied to viewLifecycleOwner and only one action is registered; the when
        // ignores any other action and does not use isChange.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { context, intent, isChange ->
            when (intent?.action) {
                "lj_action_bz_hehun_record_change" -> {
                    // Uses the stored default lover record id rather than the argument id, so a
                    // later load follows the newly chosen record.
                    viewModel.updateRecordModel(LJUserManage.getDefaultLoverRecordId())
                    //触发一次刷新
                    dispatchLazyRefresh()
                }
            }
        }, arrayListOf("lj_action_bz_hehun_record_change"))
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
