/*
 * Binds a prepaid call package order row from a non-null AskOrderCallPackageData. It shows the
 * order id, a fixed title, the remaining and total duration, the paid amount, the payment, start
 * and end times, the bound host and the order status. Tapping the row opens a user chat with the
 * package's anchorUserId through the IM route service. The copy button copies the order id.
 */
package oms.mmc.liba_power.ask.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding2.AskBinderOrderCallPackageBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils.formatPrice
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.liba_power.R
import oms.mmc.liba_power.bean.AskOrderCallPackageData
import app.multitype.BaseViewHolder

class AskOrderCallPackageBinder :
    BaseBindingAdapter2<AskOrderCallPackageBinder.AskOrderCallPackageItem, AskBinderOrderCallPackageBinding>() {

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): AskBinderOrderCallPackageBinding {
        return AskBinderOrderCallPackageBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
    }


    /**
     * bean is non-null here, so onBindViewHolder reads its fields without safe calls.
     */
    data class AskOrderCallPackageItem(
        val bean: AskOrderCallPackageData
    )

    override fun onBindViewHolder(
        binding: AskBinderOrderCallPackageBinding?,
        item: AskOrderCallPackageItem,
        holder: BaseViewHolder,
    ) {
        binding?.run {
            vATvOrderNum.text = item.bean.orderId
            // The content title is a fixed resource string and is never taken from the bean.
            vATvContent.text = getStringForResExt(R.string.lj_service_call_package_order)
            tvSurplusDuration.text = item.bean.surplusDurationFormat
            tvDuration.text = item.bean.durationFormat
            // The paid amount goes through formatPrice rather than priceRemove0Ext, which the
            // other order rows use, and is then followed by the currency unit string.
            vATvPayPriceDesc.text =
                String.format(formatPrice(item.bean.paidAmount) + getStringForResExt(R.string.lj_service_yuan))
            vATvPayTimeDesc.text = item.bean.paidAt
            vATvStartTimeDesc.text = item.bean.startAt
            vATvEndTimeDesc.text = item.bean.endAt
            vATvBindTeacherStr.text = item.bean.anchorNickName
            vATvStatusDesc.text = item.bean.orderTypeFormat

            vATvCopy.doubleClickExt {
                holder.context.copyTextExt(item.bean.orderId, true)
            }

            root.doubleClickExt {
                // aRouteServiceForIM is nullable, and when it is null the safe call makes a row
                // tap do nothing.
                ARouteServices.aRouteServiceForIM?.goToUserChat(holder.context, item.bean.anchorUserId)
            }

        }

    }

}
