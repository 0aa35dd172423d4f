/*
 * Shows a cause-analysis page whose items come from RookieCauseVM, with a load view that switches
 * between loading, content and error. initView passes the optional record id from the arguments to
 * the view model, wires the title bar and retry buttons, and listens for record and pay
 * broadcasts. dealLazyShowRefreshData shows loading, refreshes pay status, then requests data and
 * sets the load view from the callback's result. createPageConfig binds the view model and two
 * adapters to the layout, onViewCreated hands the view model a launcher, and onPageReady starts
 * the first refresh.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.RookieCauseBinding
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.widget.TopViewListener
import oms.mmc.liba_bzpp.holder.CauseAnalyseBinder2
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.model.RookieCauseVM

class RookieCauseFragment : BaseSuperFastFragment<RookieCauseBinding>() {

    val viewModel by viewModels<RookieCauseVM>()

    companion object {
        // The id is stored under "extra_key_id", the same key initView reads, so the two must
        // change together; a null id is stored and read back as null.
        fun newInstance(extraKeyId: String? = null): RookieCauseFragment {
            val fragment = RookieCauseFragment()
            val bundle = Bundle()
            bundle.putString("extra_key_id", extraKeyId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setupViewBinding(): RookieCauseBinding {
        return RookieCauseBinding.inflate(layoutInflater)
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

        // Both the error click and the retry click rerun the same refresh path.
        viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })

        viewModel.updateRecordModel(extraKeyId)

        // On success the default record person id replaces the argument id and the page reloads;
        // on failure only pay status is refreshed and the shown data stays as it is.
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
        // The load view stays in loading until this callback runs; on failure msg goes straight to
        // showError.
        viewModel.requestData { success, msg ->
            if (success) {
                viewBinding.loadView.showContent()
            } else {
                viewBinding.loadView.showError(msg)
            }
        }
    }

    override fun createPageConfig(): ItemConfig {
        // setActivity runs before the config is built, and activity can be null at this point.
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
                        CauseAnalyseBinder2.CauseAnalyseItem::class.java,
                        CauseAnalyseBinder2()
                    )
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The launcher is built from this fragment after the view exists.
        viewModel.initStartActivityLauncher(StartActivityLauncher(this))
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }
}
