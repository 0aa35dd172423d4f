/*
 * Binds a home card of recommended teacher answers: a nested vertical list, a formatted count from
 * people_number, and a trailing link. Row clicks and the trailing link both report through
 * answerClickListener, told apart by the position argument. The nested adapter is kept across
 * binds and refreshed with new data.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder

import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeFortuneTeacherData
import oms.mmc.fortunetelling.corelibrary.bean.HomeFortuneTeacherDetailData

import app.multitype.BaseViewHolder
import shared.module.library.core.ui.home.fortune.adapter.FortuneTeacherAdapter

class HomeFortuneDayRecommendBinder(private val answerClickListener: ((Int, String) -> Unit)? = null) : ItemViewBinder<HomeFortuneDayRecommendBinder.Item, BaseViewHolder>() {
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        // Non-Activity contexts become null before they reach the layout manager and adapter.
        val context = holder.itemView.context.let { if (it is Activity) it else null }

        // Runs only when the bean carries a list. The row click handler is reattached on every
        // bind so that it indexes the list just bound.
        item.bean?.list?.also { list ->
            holder.getView<RecyclerView>(R.id.vRv)?.also {
                // A recycled holder already owns a FortuneTeacherAdapter, so its data is swapped
                // through upData instead of building a new adapter and layout manager.
                if (it.adapter != null && it.adapter is FortuneTeacherAdapter) {
                    (it.adapter as FortuneTeacherAdapter).upData(list)
                } else {
                    it.layoutManager = LinearLayoutManager(context)
                    it.adapter = FortuneTeacherAdapter(context, list as MutableList<HomeFortuneTeacherDetailData>)
                }
                (it.adapter as? FortuneTeacherAdapter)?.setAdapterItemOnClickListener { _, position ->
                    answerClickListener?.invoke(position, list[position].answer_id)
                }
            }
        }

        item.bean?.also { bean ->
            holder.getTextView(R.id.vTvNum)?.text = R.string.lj_format_home_ask_num.getStringForResExt(bean.people_number)

            holder.getTextView(R.id.vTvEnd).dealClickExt {
                // Position -1 marks the trailing link, unlike row clicks, which pass a row index.
                // Here the string comes from more_url instead of an answer_id.
                answerClickListener?.invoke(-1, bean.more_url)
            }
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_fortune_day_recommend, viewGroup, false))
    }

    data class Item(
            var bean: HomeFortuneTeacherData? = null
    )
}
