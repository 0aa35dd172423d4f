package app.config

/**
 * Settings of the youth mode: its log tag and the back-end addresses of its password calls. The
 * base follows the back end's one setting (app.endpoints2.ApiConfig), read at each call.
 */
object ConfigHolder {

    const val TAG = "YoungMode"

    object YoungUrls {
        val URL_YOUNG_BASE: String
            get() = app.endpoints2.ApiConfig.BASE_URL_PLATFORM

        const val URL_YOUNG_CHECK_PASSWORD = "/young/password/check"
        const val URL_YOUNG_SETTING_PASSWORD = "/young/password/setting"
        const val URL_YOUNG_RESET_PASSWORD = "/young/password/reset"
        const val URL_YOUNG_GET_CHANGE = "/young/status"
    }
}
