/*
 * Shows one record's paid services in a bottom popup, with the record's name and birth date and
 * hour as the subtitle. onCreate copies and reverses the record's service list, hands it to
 * PayListAdapter and wires the close icon. Each row shows a 1-based number, the service title with
 * an optional year or month suffix taken from its params, and a shortened creation time.
 */
package oms.mmc.main.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ServiceModel
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup as Popup
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.dramevex.plug.R
import oms.mmc.fortunetelling.baselibrary.adapter.BaseItemAdapter
import app.multitype.BaseViewHolder

class PersonPayListDialog(context: Context, val recordModel: RecordModel) : BottomPopupView(context) {

    public override fun getImplLayoutId(): Int = R.layout.lj_plug_dialog_person_pay_list

    public override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.vTvSecondTitle)?.run {
            text = "${recordModel.name} ${DateUtil.getDateHours(recordModel.birthday, recordModel.defaultHour())}"
        }
        val adapter = PayListAdapter(context)
        val datas = mutableListOf<ServiceModel>()
        // A null services object or list leaves the list empty; copying first means the reverse
        // below does not touch the record's own list.
        recordModel.services?.list?.let { datas.addAll(it) }
        // Reversed, so the record's last service is shown as row 1.
        datas.reverse()
        adapter.upData(datas)
        findViewById<RecyclerView>(R.id.vRv).adapter = adapter

        findViewById<View>(R.id.vIvClose).dealClickExt {
            dismiss()
        }
    }

    override fun showNow() {
        // Tapping outside does not close this dialog; the close icon wired in onCreate dismisses
        // it.
        Popup.Builder(context).dismissOnTouchOutside(false).asCustom(this).show()
    }

    class PayListAdapter(context: Context?) : BaseItemAdapter<ServiceModel>(context) {
        override fun getItemLayoutId(position: Int): Int = R.layout.lj_plug_adapter_person_pay_list

        override fun convertData(holder: BaseViewHolder?, entity: ServiceModel, position: Int) {
            var lujiDate = ""
            holder?.getView<View>(R.id.vViewLine)?.let {
                // Hides the divider on the last row only.
                it.visibility = if (position >= list.size - 1) View.GONE else View.VISIBLE
            }
            holder?.getTextView(R.id.vTvSort)?.let { view ->
                view.text = "${position + 1}"
            }
            // Any exception while reading params is printed, and the title then uses whatever
            // suffix was built before it.
            try {
                entity.params?.get("year")?.asString?.let { year ->
                    if (year.isNotEmpty()) {
                        lujiDate = "($year${getStringForResExt(R.string.lj_service_nian)})"
                    }
                }
                // A non-empty month replaces the year suffix. A value longer than four characters
                // is split into its first four characters, shown with the year unit, and the rest,
                // shown with the month unit, so a six-character value splits four and two. A
                // shorter value gets only the month unit.
                entity.params?.get("month")?.asString?.let { month ->
                    if (month.isNotEmpty()) {
                        lujiDate = if (month.length > 4) {
                            val lujiYear = month.substring(0, 4)
                            val lujiMonth = month.substring(4, month.length)
                            "($lujiYear${getStringForResExt(R.string.lj_service_nian)}$lujiMonth${getStringForResExt(R.string.lj_service_yue)})"
                        } else {
                            "($month${getStringForResExt(R.string.lj_service_yue)})"
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            holder?.getTextView(R.id.vTvTitle)?.let { view ->
                view.text = "${entity.title}$lujiDate"
            }
            holder?.getTextView(R.id.vTvTime)?.let { view ->
                val createdTime = entity.createdAt ?: ""
                // Only the first ten characters are kept when the string is longer; shorter
                // values, including a null createdAt, are set as they are.
                if (createdTime.length > 10) {
                    view.text = createdTime.substring(0, 10)
                } else {
                    view.text = entity.createdAt
                }
            }
        }
    }
}
