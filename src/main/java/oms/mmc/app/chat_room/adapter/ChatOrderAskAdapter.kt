/*
 * Binds one paid ask-chat order to a recycled list row. The name line joins the user's nickname
 * with the service name, and pay_time is shown as given. The price view is hidden. The status code
 * picks a status label, and the user's avatar is loaded as a round image.
 */
package oms.mmc.app.chat_room.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import com.textutils.textview.view.SuperTextView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatOrderRoomItemData
import baseadapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

class ChatOrderAskAdapter(activity: Activity?, list: MutableList<ChatOrderRoomItemData>) : BaseRecyclerAdapter<ChatOrderRoomItemData>(activity, list) {
    override fun getItemLayout(position: Int): Int {
        return R.layout.chat_adapter_order_ask_chat
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: ChatOrderRoomItemData?, position: Int) {
        data?.run {
            // Same order-number format as the other order rows, filled by String.format from the
            // activity's string.
            holder?.getTextView(R.id.vTvOrderId)?.text = String.format(activity.getString(R.string.chatFormatOrderNum), order_id)
            // The nickname falls back to an empty string, so a missing user gives "【service】" with
            // only the service name in the brackets.
            holder?.getTextView(R.id.vTvMasterName)?.text = "${user?.nickname ?: ""}【${service_name}】"
            holder?.getTextView(R.id.vTvAskDesc)?.text = service_intro
            // pay_time is shown as it arrives, with no seconds conversion as in the other order
            // adapters.
            holder?.getTextView(R.id.vTvAskDate)?.text = pay_time
            // GONE is set on every bind, so this row type never shows a price.
            holder?.getView<SuperTextView>(R.id.vStvPrice)?.visibility = View.GONE
            // Status codes 1 to 5 set a label; any other code clears it, so a recycled row
            // does not keep another order's status.
            when (status) {
                "1" -> holder?.getTextView(R.id.vStvFreeAsk)?.text = activity.getString(R.string.chatHadPay)
                "2" -> holder?.getTextView(R.id.vStvFreeAsk)?.text = activity.getString(R.string.chatHadClosed)
                "3" -> holder?.getTextView(R.id.vStvFreeAsk)?.text = activity.getString(R.string.chatHadCommend)
                "4" -> holder?.getTextView(R.id.vStvFreeAsk)?.text = activity.getString(R.string.chatHadReturned)
                "5" -> holder?.getTextView(R.id.vStvFreeAsk)?.text = activity.getString(R.string.chatHadReturning)
                else -> holder?.getTextView(R.id.vStvFreeAsk)?.text = ""
            }
            // The avatar comes from the ordering user, not from a teacher as in the other order
            // rows.
            ImageLoader2.getInstance().loadUrlImageToRound(activity, user?.avatar, holder?.getImageView(R.id.vImgMasterImg), R.drawable.dramevex_default_icon)
        }
    }
}
