/*
 * Shows a home recommendation block with a title, a formatted record line and an auto-scrolling
 * banner of question cards built from HomeToolCardDesc entries. onBindViewHolder shows the root
 * only when list has entries. It fills the shared title layout with its description and line
 * hidden. It then either passes new data to an existing QuestionBannerAdapter or creates and
 * configures one. Banner clicks go to onBannerItemClick, which records a pay point and then opens
 * the tapped card's action.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding5.RecommendQuestionBinding
import app.multitype.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import oms.mmc.centerservice.manage.EventTracker.PayPointTracker
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeToolCardDesc
import binder.BaseBinder
import oms.mmc.fortunetelling.baselibrary.adapter.RecyclerViewHolder

/**
 * 类 描 述： 问题
 */
class HomeQuestionRecommendBinder : BaseBinder<HomeQuestionRecommendBinder.HomeQuestionItem, RecommendQuestionBinding>() {

    /**
     * Unlike the other properties, list is a var, so it can be replaced after the item is built.
     */
    data class HomeQuestionItem(
        val title: String? = null,
        val recordName: String? = null,
        var list: List<HomeToolCardDesc>? = null,
    ) {
        override fun toString(): String =
            "Item(title=$title, recordName=$recordName, list=$list)"
    }

    companion object {

        /**
         * data arrives as Any? from the banner listener. A value that is not a HomeToolCardDesc
         * gives a null action, which is still passed to openToAction after the pay point is
         * recorded.
         */
        fun onBannerItemClick(holder: BaseViewHolder, data: Any?, position: Int) {
            PayPointTracker.putPayPoint(2, "滚动条_文案_八字")
            val desc = data as? HomeToolCardDesc
            SuperIntentManage.openToAction(holder.context, desc?.action)
        }

    }

    override fun getLayoutId(): Int = R.layout.core_binder_home_recommend_question

    override fun onBindViewHolder(
        binding: RecommendQuestionBinding?,
        item: HomeQuestionItem,
        holder: BaseViewHolder,
    ) {
        binding?.root.showForLayoutParamsExt(!item.list.isNullOrEmpty())

        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        // Unlike HomeLikeRecommendBinder, the description and divider are always hidden here
        // whatever the item holds.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.visibleOrGoneExt(false)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.visibleOrGoneExt(false)
        // The record line comes from a format resource with recordName as its argument, and a null
        // recordName is passed in unchanged.
        binding?.recordView?.text = getStringForResExt(
            R.string.lj_service_format_record,
            item.recordName
        )
        binding?.bannerView?.let { bannerView ->
            val bannerViewAdapter = bannerView.adapter
            // When the banner already holds a QuestionBannerAdapter, only its data is swapped. The
            // gallery effect, timings and click listener set on the first bind stay in place, and
            // so does the holder captured by that listener.
            if (bannerViewAdapter is QuestionBannerAdapter) {
                bannerViewAdapter.setDatas(item.list)
            } else {
                bannerView
                    .setAdapter(
                        QuestionBannerAdapter(item
                            .list),
                    )
                    ?.setBannerGalleryEffect(0, 24, 12, 1f)
                    ?.setLoopTime(5000L)
                    ?.setScrollTime(300)
                    ?.setOnBannerListener { data, position ->
                        onBannerItemClick(holder, data, position)
                    }
            }

        }

    }

    /**
     * Each banner page inflates the tool-card layout without attaching it to parent. The card's
     * question goes in the title view and its desc in the content view.
     */
    class QuestionBannerAdapter(mDatas: List<HomeToolCardDesc>?) :
        BannerAdapter<HomeToolCardDesc, RecyclerViewHolder>(mDatas) {

        override fun onCreateHolder(
            parent: ViewGroup?,
            viewType: Int,
        ): RecyclerViewHolder {
            return RecyclerViewHolder(
                LayoutInflater.from(parent?.context)
                    .inflate(R.layout.lj_plug_adpater_tool_card, parent, false)
            )
        }

        override fun onBindView(
            holder: RecyclerViewHolder?,
            data: HomeToolCardDesc?,
            position: Int,
            size: Int,
        ) {
            holder?.getTextView(R.id.vTvTitle)?.text = data?.question
            holder?.getTextView(R.id.vTvContent)?.text = data?.desc
        }


    }
}
