/*
 * Fills an ask-order row with its order number, package, buyer, times, amounts and status, and
 * wires three taps. Status colour and the send-service button's visibility follow string flags on
 * the item. A tap on the send-service button goes to the optional callback. A tap on the row opens
 * a chat with the order's user. The copy button puts the order id on the clipboard.
 */
package oms.mmc.lib_im.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.multitype.BaseBindingAdapter2
import app.databinding4.TeacherOrdersGraphicsBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.copyTextExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.lib_im.R
import oms.mmc.lib_im.activity.TeacherChatActivity
import oms.mmc.lib_im.bean.AskOrderItem

class TeacherAskOrderItemBinder(
    private val clickCallback: ((AskOrderItem) -> Unit)? = null
) : BaseBindingAdapter2<AskOrderItem, TeacherOrdersGraphicsBinding>() {
    override fun onBindViewHolder(
        binding: TeacherOrdersGraphicsBinding?,
        item: AskOrderItem,
        holder: BaseViewHolder
    ) {
        binding?.run {
            tvOrderSn.text = item.order_id
            content1View.text = item.package_name
            content2View.text = item.nickname
            content3View.text = item.paid_at
            content4View.text = item.start_at
            content5View.text = item.end_at
            tvSettled.text = item.is_service_format
            content6View.text = item.amount_symbol
            content7View.text = item.divide_amount_symbol
            vATvStatus.text = item.type_name

            // Only type "1" gets red status text; any other value, null included, is grey.
            if (item.type == "1") {
                vATvStatus.setTextColor(Color.parseColor("#da493b"))
            } else {
                vATvStatus.setTextColor(Color.parseColor("#999999"))
            }

            // The button shows only when service_button is exactly "1"; otherwise GONE, so it
            // takes no space.
            btnSendService.visibility =
                if ("1" == item.service_button) View.VISIBLE else View.GONE

            // With no callback passed to the constructor, the tap is silently ignored.
            btnSendService.doubleClickExt {
                clickCallback?.invoke(item)
            }
        }
        binding?.root.doubleClickExt {
            // A row without a user_id does nothing on tap, instead of opening a chat with no user.
            val userId = item.user_id ?: return@doubleClickExt
            TeacherChatActivity.startUi(it.context, userId)
        }

        binding?.btnCopy.doubleClickExt {
            // A null order_id copies an empty string; a toast appears only when the copy reports
            // failure.
            copyTextExt(it.context, item.order_id ?: "", true)  { success ->
                if (!success) showToastExt(R.string.teacher_order_list_sn_copy_failure)
            }
        }
    }

    override fun setupViewBinding(
        context: Context,
        parent: ViewGroup
    ): TeacherOrdersGraphicsBinding {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        val binding = TeacherOrdersGraphicsBinding.inflate(LayoutInflater.from(context),
            parent, false)
        return binding
    }
}
