package oms.mmc.liba_power.ask.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.multitype.ItemAdapter
import app.databinding2.AskDialogSubmitIntroBinding
import oms.mmc.centerservice.widget.binder.ServiceImgBinder
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskIntroBean

/**
 * Bottom sheet explaining how asking works: an example question, description and reply, plus a
 * process image and an anchor icon.
 */
class AskSubmitIntroDialog(context: Context, val bean: AskIntroBean) : BottomPopupView(context) {

    var binding: AskDialogSubmitIntroBinding? = null

    // Fills the inflated content once the popup is created
    override fun onCreate() {
        super.onCreate()
        // Binding is null until addInnerContent() has inflated it, so nothing here runs if that was skipped.
        binding?.apply {
            closeView.doubleClickExt {
                dismiss()
            }
            askExampleTitleView.text = bean.question
            askExampleContentView.text = bean.describe
            askExampleReportView.text = bean.reply
            askIntroView.text = bean.explain
            val adapter = ItemAdapter()
            // The Item type must be registered before swapData, or the adapter has no binder for
            // the rows.
            adapter.register(ServiceImgBinder.Item::class.java, ServiceImgBinder())
            val list = mutableListOf<ServiceImgBinder.Item>().apply {
                // Always a one-row list holding the process image, drawn FIT_XY with the default
                // banner as fallback.
                add(ServiceImgBinder.Item(bean.process, R.drawable.lj_service_default_banner, ImageView.ScaleType.FIT_XY, null, null, 0, 0, 0, 0))
            }
            adapter.swapData(list)
            introImgRecyclerView.adapter = adapter

            SuperImageManage.loadImgForRound(bean.anchor_icon, teacherIconView)
        }
    }

    override fun showNow() {
        XPopup.Builder(this.context).asCustom(this).show()
    }

    // Inflates the content binding into the popup container
    override fun addInnerContent() {
        // Inflated with attachToRoot false and then added by hand, so the view joins the container exactly
        // once.
        binding = AskDialogSubmitIntroBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false).apply {
            bottomPopupContainer.addView(root)
        }
    }

    override fun getMaxHeight(): Int {
        return 600f.dp2pxExt()
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
