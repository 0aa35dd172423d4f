/*
 * Shows a love-analysis page whose items come from RookieLoveVM, with a load view that switches
 * between loading, content and error. initView hands the optional record id from the arguments to
 * the view model, wires the title bar and retry buttons, and listens for record and pay
 * broadcasts. A lazy refresh shows loading, refreshes pay status and requests data, then sets the
 * load view from the callback. createPageConfig binds the view model plus a guide adapter and a
 * content adapter to the layout, and onPageReady starts the first refresh.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.RookieLoveFragmentBinding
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
import oms.mmc.liba_bzpp.holder.LoveAnalyseBinder
import oms.mmc.liba_bzpp.model.RookieLoveVM

class RookieLoveFragment : BaseSuperFastFragment<RookieLoveFragmentBinding>() {

    val viewModel by viewModels<RookieLoveVM>()

    companion object {
        fun newInstance(extraKeyId: String? = null): RookieLoveFragment {
            val fragment = RookieLoveFragment()
            val bundle = Bundle()
            // initView reads this back with the same "extra_key_id" key; a missing id stays null.
            bundle.putString("extra_key_id", extraKeyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding(): RookieLoveFragmentBinding {
        return RookieLoveFragmentBinding.inflate(layoutInflater)
    }

    override fun initView() {
        val extraKeyId = arguments?.getString("extra_key_id")
        viewBinding.topTitleView.setTopViewListener(object : TopViewListener {
            override fun onClickEndOnePosition() {
                SuperIntentManage.openModule(context, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            override fun onClickStartPosition() {
                activity?.finish()
            }
        })
        // Error and retry clicks both trigger the same refresh.
        viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })

        viewModel.updateRecordModel(extraKeyId)

        // Only the two listed actions are registered. A successful change switches to the default
        // record person id and reloads the page, while a failed one refreshes pay status alone.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { _, _, isSuccess ->
            if (isSuccess) {
                viewModel.updateRecordModel(LJUserManage.getDefaultRecordPersonId())
                dispatchLazyRefresh()
            } else {
                viewModel.refreshPayStatus()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_bz_elrevan_record_pay"))
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.showLoading()
        viewModel.refreshPayStatus()
        // Until this callback runs the load view shows loading; a failure message is passed
        // unchanged to showError.
        viewModel.requestData { success, msg ->
            if (success) {
                viewBinding.loadView.showContent()
            } else {
                viewBinding.loadView.showError(msg)
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // The view model receives the activity, possibly null, before the config is built from it.
        viewModel.setActivity(activity)
        return ItemConfig(viewModel)
            .addBindingParam(
                BindingKeys.guideAdapter,
                ItemAdapter().apply {
                    this.register(GuideIntroBinder.GuideIntroItem::class.java, GuideIntroBinder())
                }
            )
            .addBindingParam(
                BindingKeys.contentAdapter,
                ItemAdapter().apply {
                    this.register(
                        ServiceToolAskBinder.ServiceToolAskItem::class.java,
                        ServiceToolAskBinder()
                    )
                    this.register(
                        ServiceToolVipBinder.ServiceToolVipItem::class.java,
                        ServiceToolVipBinder()
                    )
                    this.register(
                        LoveAnalyseBinder.LoveAnalyseItem::class.java,
                        LoveAnalyseBinder()
                    )
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each time the view is created, the view model gets a new launcher built from this
        // fragment.
        viewModel.initStartActivityLauncher(StartActivityLauncher(this))
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }
}
