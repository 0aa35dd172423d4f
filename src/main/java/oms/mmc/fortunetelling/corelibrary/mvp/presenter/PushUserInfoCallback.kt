package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import app.http.callback.JsonCallback
import app.http3.ApiResponse

/**
 * No error override, so failures go to the base class JsonCallback.
 */
internal class PushUserInfoCallback : JsonCallback<String>() {

    //占位用，目前无意义~
    override fun onSuccess(response: ApiResponse<String>?) {
    }

}
