/*
 * Handles the result of claiming one welfare item: on success it marks the item at the stored
 * position as fetched and sets the bean again for observers; on failure it shows a toast after the
 * base error handling.
 */
package oms.mmc.mine.vip.center.detail

import android.app.Activity

import oms.mmc.fast.vm.model.Response

import oms.mmc.fortunetelling.baselibrary.ext.getListItemExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.dramevex.plug.R

import oms.mmc.actresult.core.ActivityCallback

/**
 * 更新会员福利
 */
class WelfareFetchCallback(activity: Activity, context: Activity,private val model: VipCenterDetailModel, private val position: Int) : ActivityCallback(activity) {
    override fun onError(response: Response<String>?) {
        super.onError(response)
        showToastExt(R.string.lj_service_get_fail)
    }

    override fun onSuccess(response: Response<String>) {
        // If mBean is empty when the response arrives, nothing is marked and no toast shows.
        model.mBean.value?.let { bean ->
            bean.welfare?.getListItemExt(position)?.is_fetch = "yes"
            model.mBean.value = bean
            showToastExt(R.string.lj_service_get_success)
        }
    }
}
