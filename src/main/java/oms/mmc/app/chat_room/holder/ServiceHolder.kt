/*
 * Shows one card per MasterServiceBean: a vertical list of service series, each holding its own
 * vertical list of service items, with one choice shared across every nested list. The inner
 * adapters share the binder's selectedButton and selectedItem fields, so picking an item in one
 * series unchecks the button in another. The first position-0 row bound while nothing is chosen is
 * picked automatically and passed to chooseCallback. Tapping a row or its radio button moves the
 * choice and reports it the same way. onCreateViewHolder must run before onBindViewHolder because
 * it sets context.
 */
package oms.mmc.app.chat_room.holder

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.textutils.textview.view.SuperTextView

import com.drakeet.multitype.ItemViewBinder

import baseadapter.BaseRecyclerAdapter as BaseListAdapter
import app.multitype.BaseViewHolder as ListViewHolder

import oms.mmc.app.chat_room.R
import oms.mmc.app.chat_room.bean.MasterServiceBean
import oms.mmc.app.chat_room.bean.ServiceData
import oms.mmc.app.chat_room.bean.ServiceItem

@SuppressLint("SetTextI18n")
class ServiceHolder(
    private var chooseCallback: ((service: ServiceItem) -> Unit) = {}
) : ItemViewBinder<MasterServiceBean, ListViewHolder>() {
    // Taken from the parent view; onBindViewHolder casts it to Activity, so the parent's context
    // has to be an Activity.
    private lateinit var context: Context
    // Null means nothing has been chosen yet, which allows the automatic pick of the first row.
    private var selectedButton: RadioButton? = null
    // Compared by identity (===) when rows rebind, so only the exact chosen object shows as
    // checked.
    private var selectedItem: ServiceItem? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ListViewHolder {

        context = parent.context
        return ListViewHolder(inflater.inflate(R.layout.chat_holder_service, parent, false))

    }

    override fun onBindViewHolder(holder: ListViewHolder, item: MasterServiceBean) {
        val layoutManager = LinearLayoutManager(context)
        holder.getView<RecyclerView>(R.id.vRvServiceBox).layoutManager = layoutManager
        // A new adapter is made on every bind, and null data becomes an empty list.
        holder.getView<RecyclerView>(R.id.vRvServiceBox).adapter =
            ServiceTypeAdapter(context as Activity, (item.data ?: arrayListOf()).toMutableList())
    }

    // 服務系列
    inner class ServiceTypeAdapter(
        activity: Activity?,
        list: MutableList<ServiceData>
    ) :
        BaseListAdapter<ServiceData>(activity, list) {
        override fun getItemLayout(position: Int): Int {
            return R.layout.chat_item_service_box
        }

        override fun convertData(holder: ListViewHolder?, item: ServiceData?, position: Int) {
            if (null == holder || null == item) return
            holder.getTextView(R.id.vTvServiceTypeName).text = item.title
            val layoutManager = LinearLayoutManager(mContext)
            holder.getView<RecyclerView>(R.id.vRvService).layoutManager = layoutManager
            // Null item lists become empty, so a series with no items shows only its title.
            holder.getView<RecyclerView>(R.id.vRvService).adapter =
                ServiceItemAdapter(mContext, (item.list ?: arrayListOf()).toMutableList())
        }
    }

    // 服務項目
    inner class ServiceItemAdapter(
        activity: Activity?,
        list: MutableList<ServiceItem>
    ) :
        BaseListAdapter<ServiceItem>(activity, list) {
        override fun getItemLayout(position: Int): Int {
            return R.layout.chat_item_service
        }

        override fun convertData(holder: ListViewHolder?, item: ServiceItem?, position: Int) {
            if (null == holder || item == null) return

            // Only the first position-0 row bound while nothing is chosen qualifies. After that,
            // selectedButton is non-null, so position 0 of later series is not picked.
            if (position == 0 && selectedButton == null) {
                chooseCallback(item)
                selectedItem = item
                selectedButton = holder.getView(R.id.vRbChoose)
                selectedButton?.isChecked = true
            }
            val chooseButton = holder.getView<RadioButton>(R.id.vRbChoose)
            // Recycled rows are reset here, so a view that once showed the chosen item is
            // unchecked when it shows a different item.
            chooseButton.isChecked = item === selectedItem
            // Keeps selectedButton on the view now showing the chosen item, so the next tap
            // unchecks the right button.
            if (item === selectedItem) selectedButton = chooseButton

            holder.getTextView(R.id.vTvServiceName).text = item.name
            // Puts the fullwidth yen sign U+FFE5 before the price.
            holder.getTextView(R.id.vStvPrice).text = "\uffe5${item.price}"
            holder.getTextView(R.id.vTvContent).text = item.intro
            holder.getView<SuperTextView>(R.id.vStvOrderNum).text =
                String.format(mContext.resources.getString(R.string.chatOrderNum), item.order_number)
            holder.getView<SuperTextView>(R.id.vStvOrderNum).setSpanColorStr(
                mContext.resources.getColor(R.color.chatSecondBtn), "${item.order_number}"
            )
            holder.getView<SuperTextView>(R.id.vStvCommentNum).text = String.format(
                mContext.resources.getString(R.string.chatCommentNum), item.evaluate_number
            )
            holder.getView<SuperTextView>(R.id.vStvCommentNum).setSpanColorStr(
                mContext.resources.getColor(R.color.chatSecondBtn), "${item.evaluate_number}"
            )
            holder.getView<SuperTextView>(R.id.vStvGoodCommentPercent).text =
                String.format(
                    mContext.resources.getString(R.string.chatGoodCommentPercentNum),
                    "${item.evaluate_goods_rate}%"
                )
            holder.getView<SuperTextView>(R.id.vStvGoodCommentPercent).setSpanColorStr(
                mContext.resources.getColor(R.color.chatSecondBtn), "${item.evaluate_goods_rate}%"
            )

            // The old button is unchecked before this one is checked. The callback fires even when
            // the already chosen item is tapped again.
            holder.itemView.setOnClickListener {
                selectedButton?.isChecked = false
                selectedItem = item
                holder.getView<RadioButton>(R.id.vRbChoose).isChecked = true
                selectedButton = holder.getView(R.id.vRbChoose)
                chooseCallback(item)
            }


            // 標籤
            val tagBox = holder.getView<LinearLayout>(R.id.vLlTagBox)
            // Cleared first because a recycled row still holds the tags of the item it showed
            // before.
            tagBox.removeAllViews()
            item.tags?.forEachIndexed { index, s ->
                if (index > 3) return@forEachIndexed
                val tagView = LayoutInflater.from(mContext)
                    .inflate(R.layout.chat_view_service_tag, tagBox, false)
                (tagView as TextView).text = s
                tagBox.addView(tagView)
            }

            // Repeats the row handler because a tap on the radio button goes to the button, not to
            // the row's click listener.
            holder.getView<RadioButton>(R.id.vRbChoose).setOnClickListener {
                selectedButton?.isChecked = false
                selectedItem = item
                holder.getView<RadioButton>(R.id.vRbChoose).isChecked = true
                selectedButton = holder.getView(R.id.vRbChoose)
                chooseCallback(item)
            }
        }
    }
}
