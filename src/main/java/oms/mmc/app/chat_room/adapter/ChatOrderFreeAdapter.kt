/*
 * Binds one free question order to a recycled list row. It shows the order number, master name,
 * question text, a date parsed from a seconds timestamp, the asked amount after a yuan sign, and a
 * status label. Every field is reset on each bind, so recycled rows carry no data from earlier
 * orders.
 */
package oms.mmc.app.chat_room.adapter

import android.annotation.SuppressLint
import android.app.Activity
import com.textutils.textview.view.SuperTextView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import java.util.Date
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatOrderFreeChildData
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import baseadapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

class ChatOrderFreeAdapter(activity: Activity?, list: MutableList<ChatOrderFreeChildData>) : BaseRecyclerAdapter<ChatOrderFreeChildData>(activity, list) {
    override fun getItemLayout(position: Int): Int {
        return R.layout.chat_adapter_order_free_chat
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: ChatOrderFreeChildData?, position: Int) {
        data?.run {
            // order_id is put into the shared order-number format string.
            holder?.getTextView(R.id.vTvOrderId)?.text = getStringForResExt(R.string.chatFormatOrderNum, order_id)
            // A null teacher or nickname leaves this field empty.
            holder?.getTextView(R.id.vTvMasterName)?.text = teacher?.nickname
            holder?.getTextView(R.id.vTvAskDesc)?.text = ask
            // ask_timestamp is in seconds
            holder?.getTextView(R.id.vTvAskDate)?.text = ""
            // A value that is not a whole number fails toLongOrNull, and the date stays blank from
            // the line above. For example, "60" becomes 60000 ms before DateUtil formats it.
            ask_timestamp.toLongOrNull()?.run { holder?.getTextView(R.id.vTvAskDate)?.text = DateUtil.format(Date(this * 1000)) }
            // ask_money is appended after the yuan sign as it is, with no number formatting.
            holder?.getView<SuperTextView>(R.id.vStvPrice)?.text = "￥" + ask_money
            // Codes other than 1, 2 or 3 clear the label, so a reused row shows no earlier status
            // text.
            when (status) {
                "1" -> holder?.getView<SuperTextView>(R.id.vStvFreeAsk)?.text = getStringForResExt(R.string.lj_underway)
                "2" -> holder?.getView<SuperTextView>(R.id.vStvFreeAsk)?.text = getStringForResExt(R.string.lj_done)
                "3" -> holder?.getView<SuperTextView>(R.id.vStvFreeAsk)?.text = getStringForResExt(R.string.lj_refunded)
                else -> holder?.getView<SuperTextView>(R.id.vStvFreeAsk)?.text = ""
            }
            // The master's avatar is loaded into a round image, and the default icon resource is
            // passed with the URL.
            ImageLoader2.getInstance().loadUrlImageToRound(activity, teacher?.avatar, holder?.getImageView(R.id.vImgMasterImg), R.drawable.dramevex_default_icon)
        }
    }
}
