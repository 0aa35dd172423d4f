/*
 * Shows a VIP promotion image row only to users who are neither VIP nor holding an open sale card,
 * and fetches its content lazily. Binding calls requestBottomResource, which stores the fetched
 * bean in binder-wide state and then asks the adapter to rebind every ServiceToolVipItem, so a
 * later bind shows the image. Until the bean arrives, or when the chosen variant has no image, the
 * row stays hidden. The requesting flag and the last request time stop repeated binds from firing
 * overlapping or rapid fetches.
 */
package oms.mmc.centerservice.widget.binder

import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.multitype.BaseViewHolder
import binding.VipToolBinding
import oms.mmc.centerservice.R
import oms.mmc.centerservice.bean.ServiceToolVipBean
import oms.mmc.centerservice.manage.EventTracker
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.centerservice.manage.SuperShieldManage
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.fortunetelling.baselibrary.ext.setMarginLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.ext.showForLayoutParamsExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperDateManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperImageManage
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import binder.BaseBinder

class ServiceToolVipBinder : BaseBinder<ServiceToolVipBinder.ServiceToolVipItem, VipToolBinding>() {

    /**
     * Shared by every row this binder binds; once it is non-null, no further fetch is made.
     */
    private var vipBean: ServiceToolVipBean? = null
    private var requesting: Boolean = false
    private var lastRequestSeconds: Long = 0

    override fun getLayoutId(): Int = R.layout.service_binder_tool_vip

    override fun onBindViewHolder(
        binding: VipToolBinding?,
        item: ServiceToolVipItem,
        holder: BaseViewHolder
    ) {
        val isVip = LoginManage.isVip() || LoginManage.isOpenSaleCard()
        if (!isVip) {
            requestBottomResource()
        }
        // The shield flag picks the chaozhi variant over the vip one, and the same flag is checked
        // again when the row is clicked.
        val vipData = if (SuperShieldManage.isShieldQiFu()) vipBean?.chaozhi else vipBean?.vip
        // An item with isOnlyRequestData set is never shown and only triggers the fetch above.
        binding?.root.showForLayoutParamsExt(!isVip && (!vipData?.image.isNullOrEmpty()) && !item.isOnlyRequestData)
        binding?.imgView.setMarginLayoutParamsExt(
            item.marginStartDp,
            item.marginTopDp,
            item.marginEndDp,
            item.marginBottomDp
        )
        SuperImageManage.loadImg(vipData?.image, binding?.imgView)
        binding?.root?.doubleClickExt {
            vipData?.actiondata?.let {
                if (SuperShieldManage.isShieldQiFu()) EventTracker.clickValueCardDetail()
                SuperIntentManage.openToAction(holder.context, SuperIntentManage.createSkipAction(it.action, it.actioncontent))
            }
        }
    }

    // Loads the bottom resource once; retries are throttled to one request per 120 seconds.
    private fun requestBottomResource() {
        // lastRequestSeconds starts at 0, so the first call passes. If a request sent at 1000s
        // fails, binds up to 1120s return here and a bind at 1121s retries.
        if (requesting || vipBean != null || (SuperDateManage.getNowTimeSeconds() - lastRequestSeconds) <= 120) return
        lastRequestSeconds = SuperDateManage.getNowTimeSeconds()
        requesting = true
        PlusNetManager.requestToolGetParams("talvavan_bottom_resource", object :
            JsonCallback<BaseDataBean<ServiceToolVipBean>>() {
            override fun onCacheSuccess(response: ApiResponse<BaseDataBean<ServiceToolVipBean>>?) {
                super.onCacheSuccess(response)
                // A cached response is treated like a network success, so cached data fills
                // vipBean and refreshes rows before the network answers.
                onSuccess(response)
            }

            override fun onError(response: ApiResponse<BaseDataBean<ServiceToolVipBean>>?) {
                super.onError(response)
                // Clearing only the flag keeps the timestamp, so the next retry still waits out
                // the 120-second window.
                requesting = false
            }

            override fun onSuccess(response: ApiResponse<BaseDataBean<ServiceToolVipBean>>?) {
                response?.body()?.data?.let {
                    vipBean = it
                    // Each changed row rebinds with vipBean set, so binding does not request
                    // again.
                    adapterItems.forEachIndexed { index, any ->
                        if (any is ServiceToolVipItem) adapter.notifyItemChanged(index)
                    }
                }
                requesting = false
            }
        })
    }


    data class ServiceToolVipItem(
        val isOnlyRequestData: Boolean = false,
        val marginStartDp: Float? = null,
        val marginEndDp: Float? = null,
        val marginTopDp: Float? = null,
        val marginBottomDp: Float? = null
    )

}
