/*
 * Binds one section of the detail page: the item goes to data binding, the end-title icon is set,
 * and a new equity adapter is created for the section's rows. Clicks from three sources go to the
 * single clickCallback: an equity row, a banner resource and the end title. Each call passes an
 * event code, the section's holder.adapterPosition and whichever bean or resource applies. When a
 * recycled view already holds a BannerAdapter2, only its data and listener are replaced.
 */
package oms.mmc.mine.vip.center.detail

import app.databinding.VipCenterDetailNormalBinding

import app.multitype.BaseViewHolder

import com.youth.banner.indicator.CircleIndicator

import oms.mmc.centerservice.bean.VipCenterNewDetailBean
import oms.mmc.centerservice.bean.VipCenterNewResource
import oms.mmc.centerservice.widget.binder.BannerAdapter2
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.dramevex.plug.R

import binder.BaseBinder

// clickCallback event codes: 1 = equity item, 2 = banner resource, 3 = end title
class VipCenterDetailNormalBinder(val isOnlyShowGuide: Boolean = false,
                                  val clickCallback: (Int, Int, VipCenterNewDetailBean?, VipCenterNewResource?) -> Unit) : BaseBinder<VipCenterDetailNormalBinder.VipCenterDetailItem, VipCenterDetailNormalBinding>() {

    override fun getLayoutId() = R.layout.lj_plug_binder_vip_center_detail_normal

    override fun onBindViewHolder(binding: VipCenterDetailNormalBinding?, item: VipCenterDetailItem, holder: BaseViewHolder) {
        // A new adapter is created on every bind, so the click listeners attached below never
        // carry over from an earlier item.
        val adapter = VipCenterDetailEquityAdapter(isOnlyShowGuide)

        // Null and 0 both clear the drawable, so a recycled view does not keep an icon from
        // an earlier item.
        binding?.vTvEndTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(item.endTitleIcon ?: 0, 0, 0, 0)

        binding?.adapter = adapter

        binding?.item = item

        // In guide mode, a tap anywhere on a row counts as the click. Otherwise only the vTvGet
        // child is listened to. Both cases report code 1 with the row's bean.
        if (isOnlyShowGuide) {
            adapter.setAdapterItemOnClickListener { _, position ->
                val bean = adapter.list.getListItemExt(position)
                bean?.let {
                    // holder.adapterPosition is read when the click happens, not when the view is
                    // bound, so it reports the section's current position.
                    clickCallback(1, holder.adapterPosition, it, null)
                }
            }
        } else {
            adapter.setNeedListenerChildId({ _, position ->
                val bean = adapter.list.getListItemExt(position)
                bean?.let {
                    clickCallback(1, holder.adapterPosition, it, null)
                }
            }, intArrayOf(R.id.vTvGet))
        }

        binding?.vBannerRes?.run {
            // A null img_url becomes "" instead of being dropped, so banner indices stay aligned
            // with resList. For example, urls a, null, c become ["a", "", "c"], and a click at
            // position 1 looks up resList[1].
            val datas = mutableListOf<String>().apply {
                item.resList?.forEach {
                    add(it.img_url ?: "")
                }
            }
            // The first bind of a view finds no BannerAdapter2 and goes to the else branch, which
            // applies the corner rounding, timing and indicator once. Later binds of the same view
            // keep those settings.
            val resAdapter = this.adapter as? BannerAdapter2
            if(resAdapter != null) {
                resAdapter.setOnBannerListener { _, position ->
                    clickCallback(2, holder.adapterPosition, null, item.resList.getListItemExt(position))
                }
                resAdapter.setDatas(datas)
            } else {
                // This converts 10 dp to pixels, and the result is passed on as a float.
                val bannerRound = 10f.dp2pxExt()
                // The banner advances every 3000 ms, and each slide animation takes 100 ms.
                setAdapter(BannerAdapter2(datas))
                    .setBannerRound2(bannerRound.toFloat())
                    .setLoopTime(3000)
                    .setScrollTime(100)
                    .setOnBannerListener { data, position ->
                        clickCallback(2, holder.adapterPosition, null, item.resList.getListItemExt(position))
                    }
                    .setIndicator(CircleIndicator(holder.itemView.context))
            }
        }
        // Code 3 carries neither a bean nor a resource.
        binding?.vTvEndTitle.dealClickExt {
            clickCallback(3, holder.adapterPosition, null, null)
        }
    }

    /**
     * endTitleIcon is a drawable resource id, and null means no icon. resList supplies both the
     * banner images and the resource returned on a banner click.
     */
    data class VipCenterDetailItem(
        val title: String?,
        val endTitle: String?,
        val endTitleIcon: Int?,
        val titleDes: String?,
        val desList: List<VipCenterNewDetailBean>?,
        val resList: List<VipCenterNewResource>?,
    )

}
