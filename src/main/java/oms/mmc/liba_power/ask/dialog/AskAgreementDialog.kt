package oms.mmc.liba_power.ask.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.databinding2.AskDialogAgreementBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.liba_power.ask.adapter.AskAgreementAdapter
import oms.mmc.liba_power.bean.AskAgreementDetail

/**
 * Bottom sheet showing an agreement title and its item list from the given bean.
 */
class AskAgreementDialog(context: Context, val bean: AskAgreementDetail) : BottomPopupView(context) {

    var binding: AskDialogAgreementBinding? = null

    // Fills the inflated content once the popup is created
    override fun onCreate() {
        super.onCreate()
        // Binding is null until addInnerContent() has inflated it, so nothing here runs if that was skipped.
        binding?.apply {
            closeView.doubleClickExt {
                dismiss()
            }
            titleView.text = bean.title
            val adapter = AskAgreementAdapter()
            // The second argument is passed as false; its effect lies inside the adapter.
            adapter.upData(bean.list, false)
            contentRecyclerView.adapter = adapter
        }
    }

    override fun showNow() {
        XPopup.Builder(this.context).asCustom(this).show()
    }

    // Inflates the content binding into the popup container
    override fun addInnerContent() {
        // Inflated with attachToRoot false and then added by hand, so the view joins the container exactly
        // once.
        binding = AskDialogAgreementBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false).apply {
            bottomPopupContainer.addView(root)
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 600dp; longer content has to scroll inside the recycler view.
        return 600f.dp2pxExt()
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }
}
