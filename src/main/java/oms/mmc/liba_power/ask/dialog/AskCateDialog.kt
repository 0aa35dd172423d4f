package oms.mmc.liba_power.ask.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.databinding2.AskDialogCateBinding
import oms.mmc.centerservice.bean.AskQuestionTypeData
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.liba_power.ask.adapter.AskQuestionTypeBinder

/**
 * Bottom sheet listing question types; picking one closes the sheet and passes the item to
 * callback.
 */
class AskCateDialog(
    context: Context,
    val list: List<AskQuestionTypeData>,
    val callback: (AskQuestionTypeData) -> Unit,
) : BottomPopupView(context) {

    var binding: AskDialogCateBinding? = null

    // Fills the inflated content once the popup is created
    override fun onCreate() {
        super.onCreate()
        // Binding is null until addInnerContent() has inflated it, so nothing here runs if that was skipped.
        binding?.apply {
            closeView.doubleClickExt {
                dismiss()
            }
            val askQuestionTypeAdapter = AskQuestionTypeBinder()
            askQuestionTypeAdapter.upData(list)
            cateRecyclerView.adapter = askQuestionTypeAdapter

            // The position is looked up through getListItemExt, so an index that no longer fits
            // the list gives null and the tap is ignored.
            askQuestionTypeAdapter.setAdapterItemOnClickListener { _, postion ->
                askQuestionTypeAdapter.list.getListItemExt(postion)?.let { item ->
                    dismissWith {
                        // 回调
                        callback.invoke(item)
                    }
                }
            }
        }
    }

    override fun showNow() {
        XPopup.Builder(this.context).asCustom(this).show()
    }

    // Inflates the content binding into the popup container
    override fun addInnerContent() {
        // Inflated with attachToRoot false and then added by hand, so the view joins the container exactly
        // once.
        binding = AskDialogCateBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false).apply {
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
