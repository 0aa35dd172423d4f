/*
 * Defines the four conversion events a channel dispatcher reports. It supplies a default context
 * taken from the application, plus the shared endpoint that the channel implementations post to.
 */
package oms.mmc.centerservice.toufang

import android.content.Context
import app.endpoints2.ApiConfig
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication

interface AdDispatch {
    fun uploadActive()
    fun uploadPaid()
    fun uploadDaysStay()
    fun uploadRegister()
    fun getContext(): Context {
        return BaseLingJiApplication.getContext()
    }

    companion object {
        /**
         * Built once from the platform base URL; OppoAdDispatch and XiaoMiAdDispatch both post
         * here.
         */
        val POST_URL = ApiConfig.BASE_URL_PLATFORM + "/app_component/oppo/upload_active_data"
        const val SALT = "YOUR_SALT"
        const val BASE64_ENCRYPT_KEY = "YOUR_BASE64_ENCRYPT_KEY"
    }
}
