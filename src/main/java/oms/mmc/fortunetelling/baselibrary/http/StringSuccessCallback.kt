/*
 * A StringCallback whose success handler does nothing, so any successful string response is
 * ignored.
 */
package oms.mmc.fortunetelling.baselibrary.http

import app.http.callback.StringCallback
import app.http3.ApiResponse

class StringSuccessCallback : StringCallback() {
    override fun onSuccess(response: ApiResponse<String?>) {
    }
}
