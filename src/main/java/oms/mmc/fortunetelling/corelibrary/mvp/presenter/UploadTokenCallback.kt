/*
 * Ignores both outcomes of the token upload, so nothing records that it succeeded.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.http.SimpleResponseListener
import net.sydalor.ApiResult

internal class UploadTokenCallback : SimpleResponseListener<String>() {

    override fun onSuccess(result: String) {
    }

    override fun onError(error: ApiResult) {
    }

}
