/*
 * Shows a personal analysis page for one record, driven by RookiePersonVM. The optional record id
 * from the arguments goes to the view model, and record-change broadcasts either switch to the
 * default record and reload or only refresh the pay status. The title bar closes the host activity
 * from its start button and opens record choice from its end button. createPageConfig binds a
 * guide adapter and a content adapter to the view model, and each lazy refresh shows loading,
 * refreshes pay status and requests data before showing content or the error.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.RookiePersonBinding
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
import oms.mmc.liba_bzpp.holder.PersonAnalyseBinder
import oms.mmc.liba_bzpp.model.RookiePersonVM

class RookiePersonFragment : BaseSuperFastFragment<RookiePersonBinding>() {

    val viewModel by viewModels<RookiePersonVM>()

    companion object {
        // Only the record id is stored; initView reads it back with the same key, and a missing id
        // gives null.
        fun newInstance(id: String? = null) = RookiePersonFragment().apply {
            arguments = Bundle().also {
                it.putString("extra_key_id", id)
            }
        }
    }

    override fun initView() {
        val id = arguments?.getString("extra_key_id")
        viewBinding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickStartPosition() {
                activity?.finish()
            }

            override fun onClickEndOnePosition() {
                // Opens the record-choice module with an empty extra string; the page itself
                // reacts to the chosen record through the broadcast listener registered below.
                SuperIntentManage.openModule(
                    context,
                    ActionConstants.ACTION_BZ_CHOICE_RECORD, ""
                )
            }
        })
        // Error and retry clicks both restart the lazy refresh, so a failed load can be retried
        // from the load view.
        viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() },
            { dispatchLazyRefresh() })
        viewModel.updateRecordModel(id)

        // 注册个人记录变动
        LJUserManage.registerBRWithChangeRecord(
            context,
            viewLifecycleOwner,
            { _, _, isCurrentRecord ->
                if (isCurrentRecord) {
                    // A change to the current record means a different person, so the record model
                    // is reset to the default record id and the whole page reloads.
                    viewModel.updateRecordModel(LJUserManage.getDefaultRecordPersonId())
                    dispatchLazyRefresh()
                } else {
                    // Changes to other records only affect payment, so the pay status is refreshed
                    // without reloading the data.
                    viewModel.refreshPayStatus()
                }
            }, arrayListOf(
                "lj_action_vip_status_change",
                "lj_action_bz_elrevan_record_pay"
            ))
    }

    override fun createPageConfig(): ItemConfig {
        // The view model gets the activity before the config that wraps it is created.
        viewModel.setActivity(activity)
        val withGuide = run {
            val adapter = ItemAdapter()
            adapter.register(GuideIntroBinder.GuideIntroItem::class.java, GuideIntroBinder())
            val item1 = ItemAdapter()
            item1.register(
                ServiceToolAskBinder.ServiceToolAskItem::class.java,
                ServiceToolAskBinder()
            )
            item1.register(
                ServiceToolVipBinder.ServiceToolVipItem::class.java,
                ServiceToolVipBinder()
            )
            item1.register(
                PersonAnalyseBinder.PersonItem::class.java,
                PersonAnalyseBinder()
            )
            item1.register(
                PersonAnalyseBinder.PersonItem::class.java,
                PersonAnalyseBinder()
            )
            // Unlike the month page, no month adapter is bound; only the guide and content
            // adapters are passed through the binding keys.
            ItemConfig(viewModel)
                .addBindingParam(BindingKeys.guideAdapter, adapter)
                .addBindingParam(BindingKeys.contentAdapter, item1)

        }

        return withGuide
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher needs this fragment and is created after the view exists, then passed on
        // for the view model to start activities for a result.
        viewModel.initStartActivityLauncher(StartActivityLauncher(this))
    }

    override fun setupViewBinding(): RookiePersonBinding {
        return RookiePersonBinding.inflate(layoutInflater)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.showLoading()
        viewModel.refreshPayStatus()
        // The callback's success flag decides between showing content and showing the error
        // message on the load view.
        viewModel.requestData { isSuccess, errorMsg ->
            if (isSuccess) {
                viewBinding.loadView.showContent()
            } else {
                viewBinding.loadView.showError(errorMsg)
            }
        }
    }

    override fun onPageReady() {
        // The page loads its data for the first time when it becomes ready.
        dispatchLazyRefresh()
    }
}
