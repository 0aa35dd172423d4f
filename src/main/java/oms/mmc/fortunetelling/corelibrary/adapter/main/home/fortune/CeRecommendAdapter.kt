/*
 * Shows a nested list of OnlineCalraVioBean.DataBean lists as a vertical RecyclerView inside a
 * home-feed row. onCreateViewHolder inflates the row layout. onBindViewHolder looks for a
 * CalraVioAdapter already attached to the inner list. If one is there, it gets the new data
 * through upData. Otherwise, on the first bind, a LinearLayoutManager and a new CalraVioAdapter
 * are attached.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.fortune

import android.annotation.SuppressLint
import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.multitype.BaseViewHolder
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.baselibrary.adapter.CalraVioAdapter
import oms.mmc.fortunetelling.baselibrary.bean.OnlineCalraVioBean
import oms.mmc.fortunetelling.corelibrary.R

class CeRecommendAdapter(
    val onItemClick: ((Int) -> Unit)? = null
) : ItemViewBinder<CeRecommendAdapter.Item, BaseViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: BaseViewHolder, item: Item) {
        val context = holder.itemView.context
        // The safe cast yields null when the view's context is not an Activity, and that null is
        // what gets passed to the layout manager and adapter below.
        val mOwnerActivity = context as? Activity
        val mCeList = item.mCeList
        // A null list leaves the inner RecyclerView showing whatever it was last given.
        if (mCeList != null) {
            //已有适配器时只刷新数据，否则创建适配器
            val dataList2 = holder.getView<RecyclerView>(R.id.vRvCe)
            val mCalraVioAdapter = dataList2?.adapter as? CalraVioAdapter
            mCalraVioAdapter?.let {
                it.upData(mCeList)
            } ?: apply {
                dataList2?.layoutManager = LinearLayoutManager(mOwnerActivity)
                dataList2?.adapter = CalraVioAdapter(mOwnerActivity, mCeList)
            }
        }
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, viewGroup: ViewGroup): BaseViewHolder {
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_fortune_week_ce_recommend, viewGroup, false))
    }

    data class Item(
        var mCeList: List<List<OnlineCalraVioBean.DataBean>>? = null,
    )
}
