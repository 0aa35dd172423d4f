/*
 * Binds one paid master order to a recycled list row. It fills in the order number, master name,
 * question text and question date, shows the amount after a yuan sign, and loads the master's
 * avatar into a round image.
 */
package oms.mmc.app.chat_room.adapter

import android.annotation.SuppressLint
import android.app.Activity
import com.textutils.textview.view.SuperTextView
import oms.mmc.fortunetelling.baselibrary.util.ImageLoader2
import java.util.Date
import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.ChatDaShiOrderChildData
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import baseadapter.BaseRecyclerAdapter
import app.multitype.BaseViewHolder

class ChatDaShiOrderAdapter(activity: Activity?, list: MutableList<ChatDaShiOrderChildData>) : BaseRecyclerAdapter<ChatDaShiOrderChildData>(activity, list) {
    override fun getItemLayout(position: Int): Int {
        return R.layout.chat_adapter_dashi_order
    }

    @SuppressLint("SetTextI18n")
    override fun convertData(holder: BaseViewHolder?, data: ChatDaShiOrderChildData?, position: Int) {
        // A null item skips binding, so the row keeps whatever it showed before.
        data?.run {
            // order_id is put into the shared order-number format string.
            holder?.getTextView(R.id.vTvOrderId)?.text = getStringForResExt(R.string.chatFormatOrderNum, order_id)
            // A null teacher or nickname sets null text, which a TextView shows as empty.
            holder?.getTextView(R.id.vTvMasterName)?.text = teacher?.nickname
            holder?.getTextView(R.id.vTvAskDesc)?.text = ask
            // ask_time is in seconds
            holder?.getTextView(R.id.vTvAskDate)?.text = ask_time.toLongOrNull()?.let { DateUtil.format(Date(it * 1000)) } ?: ""
            holder?.getView<SuperTextView>(R.id.vStvPrice)?.text = "￥" + amount
            // The default icon resource is passed with the avatar URL, which may be null when
            // there is no teacher.
            ImageLoader2.getInstance().loadUrlImageToRound(activity, teacher?.avatar, holder?.getImageView(R.id.vImgMasterImg), R.drawable.dramevex_default_icon)
        }
    }
}
