/*
 * Reacts to the gift order response: on success it marks the cached service info as fetched, sets
 * the bean again so observers redraw, and sends the follow-up welfare request; on failure it shows
 * a toast.
 */
package oms.mmc.mine.vip.center.detail

import android.app.Activity

import oms.mmc.fast.vm.model.Response

import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.dramevex.plug.R

import oms.mmc.actresult.core.ActivityCallback

class ShopOrderCallback(activity: Activity, context: Activity, private val model: VipCenterDetailModel, name: String?, address: String?, phone: String?) : ActivityCallback(context) {
    override fun onSuccess(response: Response<String>) {
        //更新为已经领取
        model.mBean.value?.let { bean ->
            bean.service?.info?.is_fetch = "yes"
            // Setting the same mutated object again is what notifies the LiveData observers of the
            // in-place change.
            model.mBean.value = bean
            bean.service?.info?.weal_id?.let {
                model.requestWelfareAndNotify(it)
            }
        }
        showToastExt(R.string.lj_service_send_order_success)
    }

    override fun onError(response: Response<String>) {
        showToastExt(R.string.lj_service_send_order_fail)
    }

}
