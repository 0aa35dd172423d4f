/*
 * Binds a recommendation card: the item and the current day and month/year strings go into the
 * data-bound layout, and taps on five views go to one optional callback as an integer code plus an
 * optional string.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import binder.BaseBinder
import app.databinding5.RecommendUserBinding
import app.multitype.BaseViewHolder
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.corelibrary.R

/**
 * Describe：推荐大家适配器
 */
class HomeNewRecommendUserBinder(private val clickListener: ((Int, String?) -> Unit)? = null) : BaseBinder<HomeNewRecommendUserBinder.RecommendUserItem, RecommendUserBinding>() {

    data class RecommendUserItem(
        val userName: String?,
        val userIsMan: Boolean,
        val title: String?,
        val content: String?,
        val readTitle: String?,
        val readAction: String?
    )

    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_new_recommend_user
    }

    override fun onBindViewHolder(
        binding: RecommendUserBinding?,
        item: RecommendUserItem,
        holder: BaseViewHolder
    ) {
        binding?.item = item
        // The day and date are read at bind time, so a recycled card shows the date of its last
        // bind.
        binding?.today = SuperDateManage.getNowDateStr("dd")
        binding?.date = SuperDateManage.getNowDateStr("MM/yyyy")

        // This view sends code 1; the content, title and today-fortune views all send code 2 with
        // no string.
        binding?.vATvChangeRecord.doubleClickExt {
            clickListener?.invoke(1, null)
        }
        binding?.vATvContent.doubleClickExt {
            clickListener?.invoke(2, null)
        }
        binding?.vATvTitle.doubleClickExt {
            clickListener?.invoke(2, null)
        }
        binding?.vATvTodayFortune.doubleClickExt {
            clickListener?.invoke(2, null)
        }
        // Only code 3 carries a value, the item's readAction, which may be null.
        binding?.vATvMoreRead.doubleClickExt {
            clickListener?.invoke(3, item.readAction)
        }
    }

}
