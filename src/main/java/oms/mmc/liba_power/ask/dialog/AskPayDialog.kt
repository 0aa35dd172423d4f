/*
 * Bottom sheet offering ways to pay for a chat: a footer block with a title, a description and a
 * per-minute price, plus a list of AskPayBean options shown by AskTeacherPayAdapter. Each choice
 * dismisses the popup first and then reports through callback, with code 1 and null for the call
 * button, or code 2 and the chosen bean from the list. addInnerContent inflates the binding before
 * onCreate fills it. Closing reports nothing.
 */
package oms.mmc.liba_power.ask.dialog

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import app.databinding2.PayDialogBinding
import oms.mmc.centerservice.bean.AskPayBean
import oms.mmc.centerservice.bean.AskPayFootBean
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.priceRemove0Ext
import oms.mmc.fortunetelling.baselibrary.ext.setColorTextClickExt
import oms.mmc.liba_power.ask.adapter.AskTeacherPayAdapter

class AskPayDialog(
    context: Context,
    val footBean: AskPayFootBean?,
    val askPayBean: List<AskPayBean>,
    val callback: (Int, AskPayBean?) -> Unit
) : BottomPopupView(context) {

    var binding: PayDialogBinding? = null

    // Fills the inflated content once the popup is created
    override fun onCreate() {
        super.onCreate()
        // Binding is null until addInnerContent() has inflated it, so nothing here runs if that was skipped.
        binding?.apply {
            closeView.doubleClickExt {
                dismiss()
            }
            // Code 1 stands for the call option, so no bean goes with it.
            callView.doubleClickExt {
                dismissWith {
                    callback.invoke(1, null)
                }
            }
            bottomDescView.text = footBean?.desc
            bottomTitleView.text = footBean?.title
            descView.setColorTextClickExt("有效期内无限私信畅聊", "有效期内", Color.parseColor("#FF5E5E"))
            // The same priceRemove0Ext result builds the text and the part to style at 19f, so the
            // styled part matches its spot in "¥…/分钟".
            priceView.setColorTextClickExt("¥" + footBean?.price.priceRemove0Ext() + "/分钟", footBean?.price.priceRemove0Ext(), null, 19f)
            val adapter = AskTeacherPayAdapter()
            adapter.upData(askPayBean)
            payRecyclerView.adapter = adapter
            // The adapter hands back the tapped bean, which is passed on with code 2 once the
            // dismiss is done.
            adapter.setPayCallback { payBean ->
                dismissWith {
                    callback.invoke(2, payBean)
                }
            }
        }
    }

    override fun showNow() {
        XPopup.Builder(this.context).asCustom(this).show()
    }

    // Inflates the content binding into the popup container
    override fun addInnerContent() {
        // With attachToRoot false the root is added by hand, so it joins the container once;
        // onCreate finds binding null if this has not run.
        binding = PayDialogBinding.inflate(LayoutInflater.from(context), bottomPopupContainer, false).apply {
            bottomPopupContainer.addView(root)
        }
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 500dp, below the 600dp the other bottom sheets here use.
        return 500f.dp2pxExt()
    }

    override fun getPopupWidth(): Int {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, so the sheet spans the full
        // width.
        return -1
    }
}
