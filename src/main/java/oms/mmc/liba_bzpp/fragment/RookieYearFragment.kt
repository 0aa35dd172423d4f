/*
 * Hosts a per-year page whose list content comes from RookieYearVM, laid out through two
 * multi-type adapters handed to the base class as binding parameters. initView reads the record id
 * and year from the arguments, passes them to the view model and listens for record-change and pay
 * broadcasts for as long as the view lives. dealLazyShowRefreshData shows the loading state,
 * refreshes pay status, then requests data and switches to content or error from the callback. The
 * error view, record-change broadcasts and onPageReady all request refreshes through
 * dispatchLazyRefresh. A paid state reported by liveIsPay is forwarded to the host activity.
 */
package oms.mmc.liba_bzpp.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.binding.ItemConfig
import app.binding2.BindingKeys
import app.landaren.binding.RookieYearBinding
import app.multitype.ItemAdapter
import oms.mmc.actresult.launcher.StartActivityLauncher
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.widget.binder.ServiceToolAskBinder
import oms.mmc.centerservice.widget.binder.ServiceToolVipBinder
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperFastFragment
import oms.mmc.liba_bzpp.activity.RookieYearActivity
import oms.mmc.liba_bzpp.holder.GuideIntroBinder
import oms.mmc.liba_bzpp.holder.NormalCardBinder2
import oms.mmc.liba_bzpp.holder.YearScoreBinder
import oms.mmc.liba_bzpp.model.RookieYearVM
import java.util.Calendar

class RookieYearFragment : BaseSuperFastFragment<RookieYearBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment, so every call here shares one
     * instance.
     */
    val viewModel: RookieYearVM by viewModels()

    override fun createPageConfig(): ItemConfig {
        // The activity is handed over before the adapters and config are built, so the view model
        // has it as soon as the config exists.
        viewModel.setActivity(activity)
        val guideAdapter = ItemAdapter()
        guideAdapter.register(GuideIntroBinder.GuideIntroItem::class.java, GuideIntroBinder())

        // The guide adapter knows only intro items, while this one maps four item classes, each to
        // its own binder.
        val contentAdapter = ItemAdapter()
        contentAdapter.register(ServiceToolAskBinder.ServiceToolAskItem::class.java, ServiceToolAskBinder())
        contentAdapter.register(ServiceToolVipBinder.ServiceToolVipItem::class.java, ServiceToolVipBinder())

        contentAdapter.register(YearScoreBinder.YearScoreItem::class.java, YearScoreBinder())

        contentAdapter.register(NormalCardBinder2.NormalCardItem::class.java, NormalCardBinder2())
        return ItemConfig(viewModel)
            .addBindingParam(BindingKeys.guideAdapter, guideAdapter)
            .addBindingParam(BindingKeys.contentAdapter, contentAdapter)
    }

    override fun dealLazyShowRefreshData() {
        viewBinding.loadView.showLoading()
        viewModel.refreshPayStatus()
        // Loading stays visible until this callback runs. A failure shows msg in the error state.
        viewModel.requestData { isSuccess, msg ->
            if (isSuccess) {
                viewBinding.loadView.showContent()
            } else {
                viewBinding.loadView.showError(msg)
            }
        }
    }

    override fun onPageReady() {
        dispatchLazyRefresh()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = super.defaultViewModelCreationExtras

    override fun initView() {
        val extraId = arguments?.getString("extra_key_id")
        // Bundle.getInt gives 0 for a missing key, so year is null only when there are no
        // arguments at all.
        val year = arguments?.getInt("extra_key_data")
        // Both the error click and the retry click trigger the same refresh.
        viewBinding.loadView.setClickErrorOrRetryListener({ dispatchLazyRefresh() }, { dispatchLazyRefresh() })
        viewModel.setYear(year)
        viewModel.updateRecordModel(extraId)
        // A record change moves the view model to the default record person and reloads
        // everything. Any other listed broadcast only re-checks pay status.
        LJUserManage.registerBRWithChangeRecord(
            context,
            viewLifecycleOwner,
            { _, _, isRecordChange -> if (isRecordChange) {viewModel.updateRecordModel(LJUserManage.getDefaultRecordPersonId()); dispatchLazyRefresh() } else { viewModel.refreshPayStatus() } },
            arrayListOf("lj_action_vip_status_change", "lj_action_bz_elrevan_record_pay")
        )

        viewModel.liveIsPay.observe(this) {
            // Hosts other than RookieYearActivity ignore this. A null year is passed as 0.
            if (it == true) (activity as? RookieYearActivity)?.showChoose(year ?: 0, true)
        }
    }

    override fun setupViewBinding(): RookieYearBinding = RookieYearBinding.inflate(layoutInflater)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.initStartActivityLauncher(StartActivityLauncher(this))
    }

    companion object {
        /**
         * With no year given, the current calendar year is stored, so the year argument is always
         * present.
         */
        fun newInstance(extraId: String? = null, year : Int? = null)  = RookieYearFragment().apply {
            arguments = bundleOf(
                "extra_key_id" to extraId,
                "extra_key_data" to (year ?: Calendar.getInstance().get(Calendar.YEAR))
            )
        }
    }
}
