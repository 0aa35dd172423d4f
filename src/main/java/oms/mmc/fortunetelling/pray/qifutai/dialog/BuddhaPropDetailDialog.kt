/*
 * Shows the name and description of one prop from propBean, with a use button and a pay button
 * whose visibility and labels follow the prop's held count, score, status and type. Clicks do not
 * dismiss the popup. Instead, they hand the popup itself and an action number to clickCallback, so
 * the caller decides when to close it.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import com.lxj.xpopup.core.CenterPopupView

import com.lxj.xpopup.XPopup

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropNormalBean
import oms.mmc.dramevex.plug.R

class BuddhaPropDetailDialog(
    context: Context,
    private val propBean: BuddhaPropNormalBean?,
    val clickCallback: (dialog: CenterPopupView, which: Int) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_prop_detail
    }

    override fun getPopupWidth(): Int {
        return dp2pxExt(310f)
    }

    override fun onCreate() {
        super.onCreate()

        val vACTVTitle = findViewById<TextView>(R.id.vACTVTitle)
        val vACTVContent = findViewById<TextView>(R.id.vACTVContent)
        val vACTVUse = findViewById<TextView>(R.id.vACTVUse)
        val vACTVPay = findViewById<TextView>(R.id.vACTVPay)

        vACTVTitle?.text = "【" + propBean?.propData?.name + "】"
        vACTVContent?.text = propBean?.propData?.description

        // With a positive hasCount, the use label gets the count appended in full-width brackets;
        // for example, a count of 3 gives the use text, then 3, then the ge string.
        vACTVUse?.text =
            if ((propBean?.hasCount ?: 0) > 0) "${getStringForResExt(R.string.lj_service_shiyong)}（${(propBean?.hasCount)}${
                getStringForResExt(R.string.lj_service_ge)
            }）" else getStringForResExt(
                R.string.lj_service_shiyong
            )
        // The use button shows when a count is held or when score is exactly 0; hasCount 0 with
        // score 10 hides it.
        vACTVUse?.visibility =
            if ((propBean?.hasCount ?: 0) > 0) View.VISIBLE else (if (propBean?.propData?.score == 0) View.VISIBLE else View.GONE)

        // The pay button is hidden when score is 0 or status is anything other than 1, which
        // includes a null propData.
        vACTVPay?.visibility =
            if (propBean?.propData?.score == 0 || propBean?.propData?.status != 1) View.GONE else View.VISIBLE
        // A score of -1 with type "5" shows the extract text; in every other case the score is
        // formatted into the exchange string.
        vACTVPay?.text =
            if (propBean?.propData?.score == -1 && propBean?.propData?.type == "5") getStringForResExt(R.string.qifu_qingxian_extract_text) else getStringForResExt(
                R.string.lj_plug_qf_duihuan_format, propBean?.propData?.score
            )

        vACTVUse.dealClickExt {
            clickCallback.invoke(this, 1)

        }
        // The same score -1 and type "5" test used for the label picks action 3, and any other
        // case sends 2; the use button always sends 1.
        vACTVPay.dealClickExt {
            if (propBean?.propData?.score == -1 && propBean.propData?.type == "5") {
                clickCallback.invoke(this, 3)
            } else {
                clickCallback.invoke(this, 2)
            }
        }
    }

    /**
     * Unlike the other dialogs, this one does not call super.showNow(), and the builder keeps
     * XPopup's default dismiss settings.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .asCustom(this)
            .show()

    }
}
