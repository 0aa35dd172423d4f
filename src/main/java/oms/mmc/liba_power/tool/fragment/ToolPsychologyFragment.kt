/*
 * Runs a psychology test page whose question language comes from a nullable string argument.
 * createPageConfig prepares ToolPsychologyVM in order: activity, default dialog, then language. It
 * then builds an adapter with five row kinds, two of which call back into the view model.
 * onPageReady loads question data and then dispatches a lazy refresh, whose handler calls
 * loadData(true, false). A login broadcast refreshes the page only for results 1 or 2 from
 * LoginManage, while either VIP broadcast always refreshes it.
 */
package oms.mmc.liba_power.tool.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.binding.ItemConfig
import app.databinding2.ToolPsychologyBinding
import app.multitype.ItemAdapter
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_power.tool.adapter.EvaluationBinder
import oms.mmc.liba_power.tool.adapter.ToolAgainTestBinder
import oms.mmc.liba_power.tool.adapter.ToolEvaluation1Binder
import oms.mmc.liba_power.tool.vm.ToolPsychologyVM

class ToolPsychologyFragment : BaseSuperFastFragment<ToolPsychologyBinding>() {
    companion object {
        private const val EXTRA_KEY_TYPE = "extra_key_type"
        /**
         * A null questionLanguageType is stored as is, so configData later receives null, just as
         * it does when the arguments are missing.
         */
        fun getInstance(questionLanguageType: String?): ToolPsychologyFragment {
            val fragment = ToolPsychologyFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_KEY_TYPE, questionLanguageType)
            fragment.arguments = bundle
            return fragment
        }
    }

    val viewModel: ToolPsychologyVM by viewModels()

    override fun createPageConfig() = viewModel.run {
        setActivity(this@ToolPsychologyFragment.activity)
        bindDefaultDialog(this@ToolPsychologyFragment)
        configData(arguments?.getString(EXTRA_KEY_TYPE))
        ItemConfig(this, ItemAdapter().apply {
            // These callbacks reach the same view model as this, so taps on the first evaluation
            // card and the again-test row go to goToPay and againAnswer respectively.
            register(ToolEvaluation1Binder.EvaluationItem::class.java, ToolEvaluation1Binder() { viewModel.goToPay() })
            register(EvaluationBinder.EvaluationItem::class.java, EvaluationBinder())
            register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())
            register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
            register(ToolAgainTestBinder.AgainTestItem::class.java, ToolAgainTestBinder() { viewModel.againAnswer() })
        })
    }


    override fun dealLazyShowRefreshData() {
        // Both flags are fixed for every refresh, whether it comes from onPageReady or from a
        // broadcast.
        viewModel.loadData(true, false)
    }

    override fun onPageReady() {
        // Question data is requested separately from the list load, and before the lazy refresh is
        // dispatched.
        viewModel.loadQuestionData()
        dispatchLazyRefresh()
    }

    override fun initView() {
        // The intent's action picks the branch. A null intent gives a null action, fails the
        // comparison, and so refreshes through the else branch.
        LJUserManage.registerBRWithChangeRecord(context, viewLifecycleOwner, { context, intent, _ ->
            if ("mmc.talvavan.login.action" == intent?.action) {
                LoginManage.dealLoginBR(context, intent) {
                    // Any result from dealLoginBR other than 1 or 2 leaves the page unchanged.
                    if (it == 1 || it == 2) {
                        dispatchLazyRefresh()
                    }
                }
            } else {
                dispatchLazyRefresh()
            }
        }, arrayListOf("lj_action_vip_status_change", "lj_action_vip_sale_card_status_change",
                "mmc.talvavan.login.action"
            )
        )
    }

    override fun setupViewBinding(): ToolPsychologyBinding {
        return ToolPsychologyBinding.inflate(layoutInflater)
    }

}
