/*
 * Renders one row holding a palm-reading half and a face-reading half, each filled from an
 * optional report in ReportDataModel. The row's data binding is attached in onCreateViewHolder and
 * looked up again in onBindViewHolder. onBindViewHolder shows the report's score, name and short
 * text, or a fixed placeholder when that report is null. A tap on either half calls cameraClick
 * when the report is missing. When the report exists, the tap uploads a history record and then
 * opens AnalysisReportActivity for that report type.
 */
package oms.mmc.liba_power.ai.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding2.MainRecordItemBinding
import com.drakeet.multitype.ItemViewBinder
import com.talvavan.pay.model.RecordModel
import oms.mmc.liba_power.ai.holder.ReportViewHolder
import oms.mmc.centerservice.manage.LJUserManage
import oms.mmc.centerservice.manage.VipManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.inflateExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.liba_power.BR
import oms.mmc.liba_power.R
import oms.mmc.liba_power.ai.activity.AnalysisReportActivity
import oms.mmc.liba_power.ai.bean.FaceReportData
import oms.mmc.liba_power.ai.bean.PalmistryReportData
import oms.mmc.liba_power.ai.type.ReportType

class MainReportScoreBinder(
    private val cameraClick: (type: ReportType) -> Unit
) : ItemViewBinder<MainReportScoreBinder.ReportDataModel, ReportViewHolder>() {

    override fun onBindViewHolder(holder: ReportViewHolder, item: ReportDataModel) {
        // The binding is found only because onCreateViewHolder attached it with
        // DataBindingUtil.bind; if none is found, run is skipped and nothing in the row is bound.
        val binding = DataBindingUtil.getBinding<MainRecordItemBinding>(holder.itemView)
        binding?.run {
            // Layout expressions read the item through the record variable, and
            // executePendingBindings applies them now instead of at the next frame.
            setVariable(BR.record, item)
            executePendingBindings()
            // Taps inside the two clickable score blocks go to their own handlers below, so this
            // one handles the rest of the row.
            holder.itemView.doubleClickExt {
                SuperIntentManage.openModule(it.context, ActionConstants.ACTION_BZ_CHOICE_RECORD, "")
            }

            // Without a report, start the scanner; otherwise record the visit and open the report
            clPalmistryScore.doubleClickExt {
                if (item.handReport == null) {
                    cameraClick(ReportType.PalmistryShape)
                } else  {
                    // The history upload runs before the activity starts, using the default user
                    // record, the fixed value 5 and the type's ordinal as a string.
                    VipManage.upLoadHistoryRecord(holder.context,LJUserManage.getDefaultUserRecord(),5,ReportType.PalmistryShape.ordinal.toString(),
                        ReportType.PalmistryShape.title.getStringForResExt(),R.string.lj_ai_hand_shape_intro.getStringForResExt())
                    AnalysisReportActivity.startUI(it.context, ReportType.PalmistryShape)
                }
            }
            // This follows the same branching as the palm block, using faceReport, ReportType.Face
            // and the face intro string.
            clFaceScore.doubleClickExt {
                if (item.faceReport == null) {
                    cameraClick(ReportType.Face)
                } else {
                    VipManage.upLoadHistoryRecord(holder.context,LJUserManage.getDefaultUserRecord(),5,ReportType.Face.ordinal.toString(),
                        ReportType.Face.title.getStringForResExt(),R.string.lj_ai_face_shape_intro.getStringForResExt())
                    AnalysisReportActivity.startUI(it.context, ReportType.Face)
                }
            }

            val handReport = item.handReport
            if (handReport != null) {
                // The text and the progress both come from the nested score, so a score of 82
                // shows "82" with progress 82; progress falls back to 0 when score is missing.
                tvPalmistryScore.text = handReport.score?.score.toString()
                tvPalmistryName.text = handReport.shape?.tag
                tvPalmistryIntro.text = handReport.shape?.simpleDesc
                pvPalmistryScore.setProgress(handReport.score?.score ?: 0)
            } else {
                // Placeholder shown until a palm scan exists
                tvPalmistryScore.text = "?"
                // Both branches set every score view, so a recycled row never keeps the previous
                // item's values.
                pvPalmistryScore.setProgress(75)
                tvPalmistryName.setText(R.string.lj_ai_main_hand_scanner)
                tvPalmistryIntro.setText(R.string.lj_ai_main_hand_scanner_tip)
            }

            val faceReport = item.faceReport
            if (faceReport != null) {
                // The face score and name come from summaryAnalysis, while the intro comes from
                // shape, unlike the palm half where name and intro both come from shape.
                tvFaceScore.text = faceReport.summaryAnalysis?.score.toString()
                tvFaceName.text = faceReport.summaryAnalysis?.tag
                tvFaceIntro.text = faceReport.shape?.simpleDesc
                pvFaceScore.setProgress(faceReport.summaryAnalysis?.score ?: 0)
            } else {
                // Placeholder shown until a face scan exists
                tvFaceScore.text = "?"
                pvFaceScore.setProgress(75)
                tvFaceName.setText(R.string.lj_ai_main_face_scanner)
                tvFaceIntro.setText(R.string.lj_ai_main_face_scanner_tip)
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ReportViewHolder {
        // Binding here is what lets getBinding find the binding later, and the non-null assertion
        // requires lj_ai_item_main_record to be a data-binding layout.
        val view = DataBindingUtil.bind<ViewDataBinding>(parent.inflateExt(R.layout.lj_ai_item_main_record))
        return ReportViewHolder(view!!)
    }

    /**
     * handReport and faceReport are mutable and null until a scan exists; null selects the
     * placeholder and routes taps to cameraClick.
     */
    data class ReportDataModel(
        val model: RecordModel,
        var handReport: PalmistryReportData? = null,
        var faceReport: FaceReportData? = null,
    )
}
