/*
 * Bottom sheet that lists purchase options for one prop and reports the chosen row's index when
 * the user confirms. Rows come from products.list when that list exists, and otherwise from
 * packages_nums. Tapping a row stores its index in the adapter's mSelectPosition. Confirm
 * dismisses the sheet and then passes that index to clickCallback, while the close control
 * dismisses it without calling back.
 */
package oms.mmc.fortunetelling.pray.qifutai.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.pray.qifutai.adapter.BuddhaPropPayAdapter
import oms.mmc.fortunetelling.pray.qifutai.dao.BuddhaPropData
import oms.mmc.dramevex.plug.R

class BuddhaPropPayDialog(
    context: Context,
    val buddhaPropData: BuddhaPropData,
    val clickCallback:(position:Int)->Unit
) : BottomPopupView(context){


    override fun getImplLayoutId(): Int {
        return R.layout.lj_plug_dialog_buddha_prop_pay
    }

    override fun getPopupWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreate() {
        super.onCreate()
        val rvPay = findViewById<RecyclerView>(R.id.vRvPay)
        val adapter = BuddhaPropPayAdapter()
        val list = arrayListOf<BuddhaPropPayAdapter.Item>()
        // Each product row shows the offering count with an "x" prefix and the amount followed by
        // the currency string. For example, amount 6 with offering_num 3 gives "x3" and "6" plus
        // that string.
        buddhaPropData.products?.list?.forEach {
            list.add(BuddhaPropPayAdapter.Item(buddhaPropData.url,"x${it.attribute?.offering_num}","${it.amount}${getStringForResExt(R.string.lj_service_yuan)}"))
        }
        // The package rows are used only when products.list is null. A list that is present but
        // empty leaves the sheet with no rows.
        if (buddhaPropData.products?.list == null){
            buddhaPropData.packages_nums?.forEach {
                list.add(BuddhaPropPayAdapter.Item(buddhaPropData.url,"x${it.nums}","${it.score}${getStringForResExt(R.string.lj_service_fubi)}"))
            }
        }
        adapter.upData(list)
        // Every row is redrawn on a tap so that the old and the new selection both refresh.
        adapter.setAdapterItemOnClickListener { _, position ->
            adapter.mSelectPosition = position
            adapter.notifyDataSetChanged()
        }
        rvPay?.adapter = adapter

        val actTvConfirm = findViewById<View>(R.id.vACTVConfirm)
        actTvConfirm.dealClickExt {
            // The callback runs after the dismiss animation. The index it receives refers to
            // whichever list was built above.
            dismissWith {
                clickCallback(adapter.mSelectPosition)
            }
        }

        findViewById<View>(R.id.vACIVClose).dealClickExt {
            dismiss()
        }

    }

    override fun showNow() {
        XPopup.Builder(context)
            //点击弹窗的外部，是否触发true dismiss，false不触发
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()


    }


}
