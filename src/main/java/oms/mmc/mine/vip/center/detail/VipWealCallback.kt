/*
 * Response handler for the coupon request that ignores the result.
 */
package oms.mmc.mine.vip.center.detail

import app.http.callback.StringCallback
import app.http3.ApiResponse

/**
 * 空回调
 */
internal class VipWealCallback : StringCallback() {
    override fun onSuccess(response: ApiResponse<String>) {}
}
