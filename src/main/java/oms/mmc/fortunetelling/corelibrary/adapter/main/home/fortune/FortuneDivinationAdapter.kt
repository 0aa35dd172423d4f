/*
 * Displays a list of strings as title rows in a RecyclerView, and setDataList replaces the whole
 * list and redraws it. Every row opens the same module through SuperIntentManage when tapped and
 * logs an event, whatever its text. The Context for that call is saved from the parent in
 * onCreateViewHolder, which RecyclerView runs before any bind.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.corelibrary.R

class FortuneDivinationAdapter : RecyclerView.Adapter<FortuneDivinationAdapter.TitleViewHolder>() {

    val dataList: MutableList<String> = mutableListOf()
    var context : Context? = null
    override fun getItemCount() = dataList.size

    /**
     * Copies the input into the adapter's own list, so an empty input clears all rows.
     */
    fun setDataList(datalist: List<String>) {
        dataList.clear()
        dataList.addAll(datalist)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: TitleViewHolder, position: Int) {
        holder.titleTv.text = dataList[position]
        holder.itemView.setOnClickListener {
            SuperIntentManage.openModule(context, ActionConstants.ACTION_NICE_SIGN, "")
            EventTagUtils.onEvent("\u8fd0\u52bf\u9875_\u70b9\u51fb\u5360\u535c\uff1av1024_yunshi_zb")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TitleViewHolder {
        context = parent.context
        return TitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_divination, parent, false))
    }

    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleTv: TextView = itemView.findViewById(R.id.titleTv)
    }
}
