/*
 * Shows sign entries in a RecyclerView, filling each row's title, subtitle, date, type, level and
 * verse text from one ListBean. Tapping a row logs an event and opens SignResultActivity with that
 * entry's num and type. onCreateViewHolder stores the parent's Context, and the click handler set
 * up in onBindViewHolder passes that Context on when it starts the activity.
 */
package com.velviria.garratix.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velviria.garratix.R
import com.velviria.garratix.activity.SignResultActivity
import com.velviria.garratix.bean.NiceSignBean
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils

class NiceSignAdapter : RecyclerView.Adapter<NiceSignAdapter.NiceSignViewHolder>() {

    private var context: Context? = null

    private val dataList = ArrayList<NiceSignBean.DataBean.ListBean>()

    override fun getItemCount(): Int = dataList.size


    /**
     * Adds to the entries already held instead of replacing them, so two calls with 3 entries each
     * leave 6 rows. notifyDataSetChanged then rebinds every row.
     */
    fun setDataList(dataList: List<NiceSignBean.DataBean.ListBean>) {
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: NiceSignViewHolder, position: Int) {
        holder.title.text = dataList[position].msg.title
        holder.subTitle.text = dataList[position].msg.sub_title
        holder.niceSignDateTv.text = dataList[position].updated_at
        holder.niceSignTypeTv.text = dataList[position].type_value
        holder.level.text = dataList[position].msg.ji_xiong
        // A newline follows each qian_ci string, so ["a","b"] becomes "a\nb\n". The !! throws when
        // qian_ci is null.
        var buffer = StringBuffer()
        dataList[position].msg.qian_ci!!.forEachIndexed { index, string ->
            if (index % 2 == 0 && index != 0) {
                buffer.append(string + "\n")
            } else {
                buffer.append(string + "\n")
            }
        }
        holder.itemView.setOnClickListener {
            EventTagUtils.onEvent("灵签_点击签文：v1024_qian_dianjiqianwen")
            // Passes the Context stored in onCreateViewHolder along with the num and type of the
            // entry at the position this row was bound to.
            SignResultActivity.startActivity(context, dataList[position].num, dataList[position].type)
        }
        holder.niceSignContentTv.text = buffer

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NiceSignViewHolder {
        // Stored for the click handler that onBindViewHolder sets.
        context = parent.context
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_nice_sign, parent, false)
        return NiceSignViewHolder(view)
    }

    /**
     * Looks up each TextView once per inflated row, so binding only has to set text.
     */
    class NiceSignViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.niceSignTitleTv)
        val subTitle: TextView = itemView.findViewById(R.id.niceSignSubtitleTv)
        val niceSignContentTv: TextView = itemView.findViewById(R.id.niceSignContentTv)
        val niceSignDateTv: TextView = itemView.findViewById(R.id.niceSignDateTv)
        val niceSignTypeTv: TextView = itemView.findViewById(R.id.niceSignTypeTv)
        val level: TextView = itemView.findViewById(R.id.dramevex_yunshi_lqian_jieyi)
    }
}
