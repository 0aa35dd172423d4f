/*
 * Centered popup 310dp wide that reports a completed purchase. The title line is the given title
 * followed by a fixed success string, and the body shows detail. Tapping the OK control dismisses
 * the popup and then runs okCallback if one was passed.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.dramevex.plug.R

class BuddhaPropShopPaySuccessDialog(
    context: Context,
    val title:String?,
    val detail:String?,
    val okCallback:(()->Unit)? = null

) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_qf_dialog_buddha_prop_shop_pay_success
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        super.onCreate()

        // When title is null, only the success label is shown.
        findViewById<AppCompatTextView>(R.id.vATvTitle)?.text = "${title ?: ""}${getStringForResExt(R.string.lj_service_qinggouchenggong)}"
        // A null detail sets null text, which leaves the body empty.
        findViewById<AppCompatTextView>(R.id.vATvContent)?.text = detail

        val atvOk = findViewById<View>(R.id.vATvOk)
        atvOk.dealClickExt {
            // okCallback runs only after the dismissal finishes. When it is null, the tap just
            // closes the popup.
            dismissWith {
                okCallback?.invoke()
            }
        }

    }


}
