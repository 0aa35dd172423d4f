/*
 * Binds a row about remaining consultation time. Only the surplus time is written to the view.
 * Tapping the surplus-time title opens a content dialog whose title, body and label text all come
 * from string resources.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderOrderRecordBinding
import app.multitype.BaseViewHolder
import oms.mmc.centerservice.manage.SuperDialogManage
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R

class AskOrderRecordBinder : BaseBindingAdapter2<AskOrderRecordBinder.RecordItem, AskBinderOrderRecordBinding>() {

    /**
     * The time values arrive as nullable, already formatted strings, and the binder does no
     * arithmetic on them. A null timeSurplus leaves its view empty.
     */
    data class RecordItem(val timeAll:String?,val timeFree:String?,val timeSurplus:String?) {
        override fun toString(): String = "Item(timeAll=$timeAll, timeFree=$timeFree, timeSurplus=$timeSurplus)"
    }

    override fun setupViewBinding(context: Context, parent: ViewGroup): AskBinderOrderRecordBinding {
        return AskBinderOrderRecordBinding.inflate(LayoutInflater.from(context), parent, false)
    }

    override fun onBindViewHolder(binding: AskBinderOrderRecordBinding?, item: RecordItem, holder: BaseViewHolder) {
        binding?.run {
            vATvTimeSurplus.text = item.timeSurplus
            vATvTitleTimeSurplus.doubleClickExt {
                // The dialog is built anew on each tap from current resources, so its texts follow
                // the active locale. The two null arguments and the three booleans are passed by
                // position, and their meaning is defined by SuperDialogManage.
                SuperDialogManage.showContentDialog(
                    holder.context,
                    getStringForResExt(R.string.lj_ask_time_surplus_content_tip),
                    null,
                    null,
                    getStringForResExt(R.string.lj_service_zhidaole),
                    true,
                    true,
                    getStringForResExt(R.string.lj_ask_time_surplus_title_tip),
                    true
                )
            }
        }
    }
}
