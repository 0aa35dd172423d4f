/*
 * Shows a question feed card: a title header over a gallery banner of HomeAskDynamicData entries,
 * each page bound by the nested ItemAdapter. The card is collapsed through its layout params when
 * the list is null or empty. On rebind the existing adapter only gets new data, so the banner
 * settings are applied just once per banner view. Tapping a page opens its detail screen through a
 * routing service, using the entry's id.
 */
package oms.mmc.fortunetelling.corelibrary.adapter.main.home.horoscope

import android.view.LayoutInflater
import android.view.ViewGroup
import binder.BaseBinder
import app.multitype.BaseViewHolder
import com.youth.banner.adapter.BannerAdapter
import app.databinding5.HomeQFAskBinding
import oms.mmc.centerservice.ARouteServices
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setVisibleForTextExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.visibleOrGoneExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.corelibrary.R
import oms.mmc.fortunetelling.corelibrary.bean.HomeAskDynamicData

/**
 * Describe：问问看入口
 */
class HomeQFAskBinder : BaseBinder<HomeQFAskBinder.AskItem, HomeQFAskBinding>() {

    data class AskItem(var resList: List<HomeAskDynamicData>? = null, val title: String? = null, val desc: String? = null)

    override fun getLayoutId(): Int {
        return R.layout.lj_core_binder_home_qf_ask
    }

    override fun onBindViewHolder(
        binding: HomeQFAskBinding?,
        item: AskItem,
        holder: BaseViewHolder
    ) {
        binding?.root.showForLayoutParamsExt(!item.resList.isNullOrEmpty())

        binding?.homeTitleLayout?.root?.setVisibleForTextExt(item.title)
        binding?.homeTitleLayout?.layoutHomeTitleTitleView?.text = item.title
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.text = item.desc
        // The description text and the divider line share one visibility rule, keyed on item.desc.
        binding?.homeTitleLayout?.layoutHomeTitleDescView?.setVisibleForTextExt(item.desc)
        binding?.homeTitleLayout?.layoutHomeTitleLineView?.setVisibleForTextExt(item.desc)

        binding?.bannerView?.let { v ->
            (v.adapter as? ItemAdapter)?.setDatas(item.resList) ?: run {
                v.setAdapter(ItemAdapter(item.resList))
                    .setBannerGalleryEffect(0, 24, 12, 1f)
                    .setLoopTime(5000)
                    .setScrollTime(300)
            }
        }
    }

    class ItemAdapter(data: List<HomeAskDynamicData>?) : BannerAdapter<HomeAskDynamicData, BaseViewHolder>(data) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            return BaseViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.lj_core_adapter_home_qf_ask, parent, false))
        }

        /**
         * Null fields leave blank text. The avatar falls back to the woman placeholder for any
         * gender other than exactly "male", null included.
         */
        override fun onBindView(holder: BaseViewHolder?, data: HomeAskDynamicData?, position: Int, size: Int) {
            holder?.getTextView(R.id.vATvName)?.text = data?.record_name
            holder?.getTextView(R.id.vATvTime)?.text = data?.created_at
            // apply returns the TextView, so visibility and text are set in one chain; the tag is
            // gone when cate_name is null or empty.
            holder?.getTextView(R.id.vATvTag)?.apply {
                visibleOrGoneExt(!data?.cate_name.isNullOrEmpty())
            }?.text = data?.cate_name
            holder?.getTextView(R.id.vATvTitle)?.text = data?.question
            holder?.getTextView(R.id.vATvContent)?.text = data?.question_desc
            holder?.getTextView(R.id.vATvContent)?.visibleOrGoneExt(!data?.question_desc.isNullOrEmpty())

            // 头像
            SuperImageManage.loadImgForRound(data?.portrait, holder?.getImageView(R.id.vAIvIcon),
                if (data?.gender == "male") R.drawable.lj_default_circle_man else R.drawable.lj_default_circle_woman)

            holder?.itemView.doubleClickExt {
                ARouteServices.getARouteServiceForPower()?.goAskAiDetailActivity(holder?.context, data?.id)
            }
        }
    }
}
