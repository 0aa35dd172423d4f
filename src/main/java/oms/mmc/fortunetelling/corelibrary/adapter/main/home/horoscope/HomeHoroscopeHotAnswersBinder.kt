/*
 * Binds a home-screen row that lists hot answers in a nested RecyclerView and reports taps on its
 * three text buttons through the optional callback. The row drops to zero height when the Item has
 * no list. The nested adapter is created once and then refreshed with upData on later binds.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.drakeet.multitype.ItemViewBinder

import oms.mmc.fortunetelling.baselibrary.bean.TouTingBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.corelibrary.R

import app.multitype.BaseViewHolder
import shared.core.lib.module.main.home.answer.adapter.HotAnswersAdapter

class HomeHoroscopeHotAnswersBinder(private val callback: ((Int) -> Unit)? = null) : ItemViewBinder<HomeHoroscopeHotAnswersBinder.Item, BaseViewHolder>() {

    data class Item(
        var bean: List<TouTingBean.DataBean.ListBean>? = null
    )

    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val context = holder.itemView.context
        /**
         * If the context is not an Activity this is null, so no HotAnswersAdapter is created and
         * the list shows nothing.
         */
        val lifecycleOwner = context as? Activity
        val listBeans = item.bean
        if (listBeans != null) {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(-1, -2)

            val vRvAnswers = holder.getView<RecyclerView>(R.id.vRvAnswers)
            (vRvAnswers?.adapter as? HotAnswersAdapter)?.let {
                it.upData(listBeans)
            } ?: kotlin.run {
                vRvAnswers?.layoutManager = LinearLayoutManager(lifecycleOwner)
                vRvAnswers?.adapter = lifecycleOwner?.let {
                    HotAnswersAdapter(it, listBeans)
                }
            }
        } else {
            holder.itemView.layoutParams = ViewGroup.LayoutParams(-1, 0)
        }
        /**
         * The codes passed to the callback are 1 for vTvChange, 2 for vTvMore and 3 for vTvNeed;
         * without a callback these taps do nothing.
         */
        holder.getTextView(R.id.vTvChange).dealClickExt { callback?.invoke(1) }
        holder.getTextView(R.id.vTvMore).dealClickExt {  callback?.invoke(2) }
        holder.getTextView(R.id.vTvNeed).dealClickExt {  callback?.invoke(3) }

    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        val itemView = layoutInflater.inflate(R.layout.lj_adapter_home_horoscope_hot_answers, viewGroup, false)
        return BaseViewHolder(itemView)
    }
}
