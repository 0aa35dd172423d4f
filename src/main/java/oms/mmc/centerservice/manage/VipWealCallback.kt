/*
 * Callback for the VIP benefit request; its success handler does nothing with the response.
 */
package oms.mmc.centerservice.manage

import app.http.callback.StringCallback
import app.http3.ApiResponse

/**vip福利请求回调*/
class VipWealCallback : StringCallback() {

    override fun onSuccess(response: ApiResponse<String>) {
    }

}
