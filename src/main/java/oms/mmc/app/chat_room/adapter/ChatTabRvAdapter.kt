/*
 * Shows a list of tab labels with exactly one drawn as selected: bold text, the chatMainBtn colour
 * and a visible indicator, while the rest are plain. currentIndex decides the styling on every
 * bind. indicatorView and selectedTabText remember the views last styled as selected, so a click
 * can restyle only the old and new rows. A click does not change currentIndex, so any later rebind
 * styles rows by currentIndex again until setCurrentIndex is called.
 */
package oms.mmc.app.chat_room.adapter

import android.app.Activity
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import oms.mmc.app.chat_room.R

import baseadapter.BaseRecyclerAdapter as BaseListAdapter
import app.multitype.BaseViewHolder

class ChatTabRvAdapter(activity: Activity, list: MutableList<String>) :
    BaseListAdapter<String>(activity, list) {

    //默认选中第一个
    private var currentIndex: Int = 0

    //记录选中View 和 选中的文本
    private var indicatorView: View? = null
    /**
     * Both stay null until a row is drawn as selected, either while binding or on a click, which
     * is why the click handler reaches them through safe calls.
     */
    private var selectedTabText: TextView? = null

    fun setCurrentIndex(currentIndex: Int) {
        this.currentIndex = currentIndex
        // A full refresh is needed because the previously selected row must also be reset to plain
        // style.
        notifyDataSetChanged()
    }

    private var mClickCallback: (index: Int) -> Unit = {}

    fun setClickCallback(clickCallback: (index: Int) -> Unit) {
        this.mClickCallback = clickCallback
    }

    override fun getItemLayout(position: Int): Int {
        return R.layout.chat_item_master_desc_tab
    }

    override fun convertData(holder: BaseViewHolder?, item: String?, position: Int) {
        if (holder != null && item != null) {
            //当前选中的标签
            if (currentIndex == position) {
                holder.getTextView(R.id.vTvTabName).run {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(this@ChatTabRvAdapter.mContext.resources.getColor(R.color.chatMainBtn))
                }
                holder.getView<View>(R.id.vVindicator).run {
                    visibility = View.VISIBLE
                }
                //记录选中的View 和 文本
                indicatorView = holder.getView(R.id.vVindicator)
                selectedTabText = holder.getTextView(R.id.vTvTabName)
            } else {
                holder.getTextView(R.id.vTvTabName).run {
                    typeface = Typeface.DEFAULT
                    setTextColor(this@ChatTabRvAdapter.mContext.resources.getColor(R.color.chatMainText))
                }
                holder.getView<View>(R.id.vVindicator).visibility = View.GONE
            }
            holder.getTextView(R.id.vTvTabName).text = item

            //文本点击选中
            holder.itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // The callback gets the position captured at bind time and runs before the
                    // restyling; for example, with row 0 selected, tapping row 2 reports 2, then
                    // row 0 turns plain with its indicator hidden and row 2 turns bold with its
                    // indicator shown.
                    mClickCallback.invoke(position)
                    //复位之前选中
                    selectedTabText?.run {
                        typeface = Typeface.DEFAULT
                        setTextColor(this@ChatTabRvAdapter.mContext.resources.getColor(R.color.chatMainText))
                    }
                    indicatorView?.visibility = View.GONE
                    //原始点击选中
                    holder.getTextView(R.id.vTvTabName).run {
                        typeface = Typeface.DEFAULT_BOLD
                        setTextColor(this@ChatTabRvAdapter.mContext.resources.getColor(R.color.chatMainBtn))
                    }
                    holder.getView<View>(R.id.vVindicator).visibility = View.VISIBLE
                    //重新记录选中
                    indicatorView = holder.getView(R.id.vVindicator)
                    selectedTabText = holder.getTextView(R.id.vTvTabName)
                }
            })
        }
    }
}
