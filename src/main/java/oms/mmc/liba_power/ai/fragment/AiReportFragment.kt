/*
 * Shows one palm or face analysis report as a list of mixed item types, with the content chosen by
 * the ReportType passed to setType. initView maps each item model to a binder and routes the
 * binders' clicks to the view model's camera and payment actions. It then observes handReport and
 * faceReport, and each emission rebuilds the list only when type belongs to that source. Each
 * mCwLiveData emission refreshes the VIP bar at the bottom of the screen. onResume logs one page
 * click event per fragment instance.
 */
package oms.mmc.liba_power.ai.fragment

import android.content.Context
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AiFmAnalysisReportBinding
import decoration.SpacingDecoration
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.widget.multipleuser.MultipleUserClickHandler
import oms.mmc.fortunetelling.baselibrary.adapter.BaseMultiTypeAdapter
import oms.mmc.fortunetelling.baselibrary.base.BaseSuperXFragment
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.bean.ReportEmptyModel
import oms.mmc.liba_power.ai.holder.MultipleUserBinder
import oms.mmc.liba_power.ai.holder.ReportEmptyBinder
import oms.mmc.liba_power.ai.holder.ReportFaceNormalBinder
import oms.mmc.liba_power.ai.holder.ReportFaceScoreBinder
import oms.mmc.liba_power.ai.holder.ReportHandNormalBinder
import oms.mmc.liba_power.ai.holder.ReportHandScoreBinder
import oms.mmc.liba_power.ai.type.ReportType
import oms.mmc.liba_power.ai.vm.AiReportViewModel

class AiReportFragment : BaseSuperXFragment<AiFmAnalysisReportBinding>() {

    /**
     * Assigned only through setType, which must run before initView, updateVipView or onResume,
     * because reading an unassigned lateinit property throws.
     */
    private lateinit var type: ReportType

    /**
     * Scoped to the activity, so every report fragment in that activity observes the same
     * handReport and faceReport values.
     */
    private val viewModel: AiReportViewModel by activityViewModels()
    private val adapter = BaseMultiTypeAdapter()

    // The page click event is reported only once per fragment instance
    private var clickLogged = false
    override fun initView() {
        // Each model class is paired with one binder, and a model added to the adapter is shown
        // through the binder registered for its class.
        adapter.register(
            ReportHandScoreBinder.ScoreItem::class.java,
            ReportHandScoreBinder({
                viewModel.openCamera(requireContext(), it)
            }),
        )
        adapter.register(
            ReportFaceScoreBinder.FaceScoreItem::class.java,
            ReportFaceScoreBinder({
                viewModel.openCamera(requireContext(), it)
            }),
        )
        adapter.register(
            ReportHandNormalBinder.NormalItem::class.java,
            ReportHandNormalBinder({
                viewModel.goToPay(it)
            }),
        )
        adapter.register(
            ReportFaceNormalBinder.FaceNormalModel::class.java,
            ReportFaceNormalBinder {
                viewModel.goToPay(it)
            },
        )
        adapter.register(ReportEmptyModel::class.java, ReportEmptyBinder({
            viewModel.openCamera(requireContext(), it)
        }))
        adapter.register<MultipleUserBinder.MultipleUserItem>(
            MultipleUserBinder.MultipleUserItem::class.java,
            MultipleUserBinder(),
        )
        viewBinding.apply {
            rvReport.layoutManager = LinearLayoutManager(context)
            rvReport.addItemDecoration(SpacingDecoration().setBorder(7.5f).setSizeDp(15f))
            rvReport.adapter = adapter
        }

        updateVipView()
        // The unlock and type arguments are ignored, so the bottom pay button always pays for this
        // fragment's own report type.
        viewBinding.vMultipleUserView.setMultipleUserVipBottomListener(object : MultipleUserClickHandler() {
            override fun onClickPay(context: Context, unlock: Int, type: Int) {
                viewModel.goToPay(this@AiReportFragment.type)
            }
        })

        // The observer ignores the emitted value and only re-runs updateVipView, so the bar stays
        // in step with isFree(type).
        viewModel.mCwLiveData.observe(this, Observer {
            updateVipView()
        })


        // Fragments of every type receive this emission. Only the three palm types clear the list,
        // so a face report's items survive a hand update.
        viewModel.handReport.observe(this) { score ->
            if (type == ReportType.PalmistryShape) adapter.clear()
            else if (type == ReportType.PalmistryFinger) adapter.clear()
            else if (type == ReportType.PalmistryVeins) adapter.clear()


            when (type) {
                ReportType.PalmistryShape -> {
                    // The score card is added even when score is null. The multiple-user item
                    // follows only when a score exists.
                    adapter.add(ReportHandScoreBinder.ScoreItem(this.type, score))
                    if (score != null)
                        adapter.add(MultipleUserBinder.MultipleUserItem())
                }

                ReportType.PalmistryFinger -> {
                    // With a score, the list holds the report items from getHandReport, plus a
                    // multiple-user item when isFree(type) is true. With a null score, it holds
                    // the items from getEmptyReport.
                    score?.let {
                        adapter.addList(viewModel.getHandReport(1, type))
                        if (viewModel.isFree(type)) {
                            adapter.add(MultipleUserBinder.MultipleUserItem())
                        }
                    } ?: run {
                        adapter.addList(viewModel.getEmptyReport(type))
                    }
                }
                ReportType.PalmistryVeins -> {
                    score?.let {
                        adapter.addList(viewModel.getHandReport(2, type))
                        if (viewModel.isFree(type)) {
                            adapter.add(MultipleUserBinder.MultipleUserItem())
                        }
                    } ?: run {
                        adapter.addList(viewModel.getEmptyReport(type))
                    }

                }

                else -> {}
            }
            // This full redraw also runs for non-palm types that fell through to else, where the
            // list was left unchanged.
            adapter.notifyDataSetChanged()
        }

        // This mirrors the hand observer for Face, FaceSenses and Resultant, using getFaceReport
        // instead of getHandReport.
        viewModel.faceReport.observe(this) { score ->
            if (type == ReportType.Face) adapter.clear()
            else if (type == ReportType.FaceSenses) adapter.clear()
            else if (type == ReportType.Resultant) adapter.clear()


            when (type) {
                ReportType.Face -> {
                    adapter.add(ReportFaceScoreBinder.FaceScoreItem(this.type, score))
                    if (score != null)
                        adapter.add(MultipleUserBinder.MultipleUserItem())
                }

                ReportType.FaceSenses -> {
                    score?.let {
                        adapter.addList(viewModel.getFaceReport(1, type))
                        if (viewModel.isFree(type)) {
                            adapter.add(MultipleUserBinder.MultipleUserItem())
                        }
                    } ?: run {
                        adapter.addList(viewModel.getEmptyReport(type))
                    }
                }

                ReportType.Resultant -> {
                    score?.let {
                        adapter.addList(viewModel.getFaceReport(2, type))
                        if (viewModel.isFree(type)) {
                            adapter.add(MultipleUserBinder.MultipleUserItem())
                        }
                    } ?: run {
                        adapter.addList(viewModel.getEmptyReport(type))

                    }
                }

                else -> {}
            }
            adapter.notifyDataSetChanged()
        }
    }


    override fun lazyLoadData() {}

    override fun initListener() {
    }

    override fun initData() {}


    /**
     * Runs once from initView and again on every mCwLiveData emission. When isFree(type) is false,
     * the bar shows an unlock item labelled with lj_ai_unlock followed by the report's title.
     * Otherwise it calls refreshData.
     */
    fun updateVipView() {
        viewBinding.apply {
            if (!viewModel.isFree(type)) {
                vMultipleUserView.upVipItem(
                    7,
                    true,
                    getString(R.string.lj_ai_unlock) + getString(type.title)
                )
            } else {
                vMultipleUserView.refreshData(16)
            }
        }


    }

    override fun onResume() {
        super.onResume()

        // The flag lives on the instance, so resuming the same fragment again logs nothing, while
        // a new instance logs again. Types outside the six listed still set the flag without
        // logging.
        if (!clickLogged) {
            when (type) {

                ReportType.PalmistryShape -> EventTracker.clickEventForPalmistry("掌型分析")
                ReportType.PalmistryFinger -> EventTracker.clickEventForPalmistry("指相分析")
                ReportType.PalmistryVeins -> EventTracker.clickEventForPalmistry("掌纹分析")

                ReportType.Face -> EventTracker.clickEventForPalmistry("面相分析")
                ReportType.FaceSenses -> EventTracker.clickEventForPalmistry("五官分析")
                ReportType.Resultant -> EventTracker.clickEventForPalmistry("综合分析")

                else -> {}
            }
            clickLogged = true
        }
    }


    /**
     * Returns this so the call can be chained onto construction, before the fragment is attached
     * and initView runs.
     */
    fun setType(type: ReportType): AiReportFragment {
        this.type = type
        return this
    }

    /**
     * Inflated without a parent view. The base class receives the binding through this method.
     */
    override fun configViewBinding(): AiFmAnalysisReportBinding {
        return AiFmAnalysisReportBinding.inflate(layoutInflater)
    }

    /**
     * No presenters are supplied.
     */
    override fun getPresenters(): MutableList<Any>? {
        return null
    }
}
