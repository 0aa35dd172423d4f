package oms.mmc.liba_power.ask.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.databinding2.DialogServiceIntroBinding
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt

/**
 * Bottom sheet showing a single service description text; a null content leaves the text view
 * empty.
 */
class AskServiceIntroDialog(context: Context, val content: String?) : BottomPopupView(context) {

    var binding: DialogServiceIntroBinding? = null

    // Fills the inflated content once the popup is created
    override fun onCreate() {
        super.onCreate()
        // Binding is null until addInnerContent() has inflated it, so nothing here runs if that was skipped.
        binding?.apply {
            closeView.doubleClickExt {
                dismiss()
            }
            contentView.text = content
        }
    }

    override fun showNow() {
        XPopup.Builder(this.context).asCustom(this).show()
    }

    // Inflates the content binding into the popup container
    override fun addInnerContent() {
        // Inflated with attachToRoot false and then added by hand, so the view joins the container exactly
        // once.
        binding = DialogServiceIntroBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false).apply {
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
