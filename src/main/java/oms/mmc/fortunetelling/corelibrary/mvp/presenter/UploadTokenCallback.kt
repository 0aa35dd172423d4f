package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import i.common.http.callback.RequestCallback
import i.common.http.callback.error.RequestError

/**
 * Both results are ignored. Nothing here sets upload_token_sp, so the token upload repeats on
 * every call.
 */
internal class UploadTokenCallback : RequestCallback<String>() {

    override fun onSuccess(result: String) {
    }

    override fun onError(error: RequestError) {
    }

}
