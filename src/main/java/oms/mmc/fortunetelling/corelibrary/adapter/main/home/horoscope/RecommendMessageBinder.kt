/*
 * Shows a titled, vertically listed set of recommended TouchBean entries inside one multi-type
 * list row. On bind, it reuses the ClassroomAdapter already attached to the inner RecyclerView,
 * updating only its tag and data. If no such adapter is attached, it installs a
 * LinearLayoutManager and a new ClassroomAdapter. A null touchList instead sets the row's height
 * to zero, and the title text is set from tag in either case.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.classroom.ClassroomAdapter
import com.drakeet.multitype.ItemViewBinder
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.TouchBean
import app.multitype.BaseViewHolder

class RecommendMessageBinder: ItemViewBinder<RecommendMessageBinder.RecommendMessageItem, BaseViewHolder>() {
    override fun onBindViewHolder(
        holder: BaseViewHolder,
        item: RecommendMessageItem
    ) {
        val viewContext = holder.itemView.context ?: return
        // An empty but non-null list still takes this branch, so the row stays wrap_content and is
        // not collapsed.
        item.touchList?.let { list ->
            holder.itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val vRv: RecyclerView? = holder.getView(R.id.vRvRecommend)
            // The as? cast gives null for a missing or different adapter type, which sends control
            // to the setup branch below.
            val adapter = (vRv?.adapter as? ClassroomAdapter)
            if (adapter != null) {
                adapter.tag = item.tag
                adapter.setDataList(list)
            } else {
                // This branch runs the first time a view is bound; later binds of the same
                // recycled view find the adapter and take the reuse path.
                vRv?.layoutManager = LinearLayoutManager(viewContext)
                val adapter = ClassroomAdapter()
                adapter.setDataList(list)
                adapter.tag = item.tag
                vRv?.adapter = adapter
            }
        } ?: run {
            // Collapse the item when there is nothing to show
            holder.itemView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0)
        }
        // This runs after both branches, so a collapsed row still has its title text set.
        holder.getTextView(R.id.vTvTitle)?.text = item.tag
    }

    override fun onCreateViewHolder(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup
    ): BaseViewHolder {
        // Passing false for attachToRoot leaves adding the view to the RecyclerView.
        return BaseViewHolder(layoutInflater.inflate(R.layout.lj_adapter_home_horoscope_recommend_message,
        viewGroup,
        false))
    }

    /**
     * The tag serves both as the title text and as the ClassroomAdapter's tag.
     */
    data class RecommendMessageItem(
        var touchList: List<TouchBean.ItemsBean>? = null,
        var tag: String = ""
    )
}
