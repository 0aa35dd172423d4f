/*
 * Gives the teen-mode module two app-side actions: opening customer service with the current
 * user's info, and opening the teen agreement page through the application's plugin service.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import app.core.lib.common.utils.CustomerServiceUtils
import app.core.teen.callback.TeenModeCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import app.login.MsgHandler

class InteractionDialogServiceCallbacks : TeenModeCallback {

    override fun goToService(context: Context) {
        // The user info is read from MsgHandler at the moment of the call, not cached.
        CustomerServiceUtils.goQiYu(context, MsgHandler.getMsgHandler().userInFo)
    }

    override fun goToYoungAgreement(context: Context) {
        // The page address is fixed, and it opens with the caller's context.
        BaseLingJiApplication.getApp().pluginService.openUrl(
            context,
            "http://protocol.example/teen/teenager.html"
        )
    }

    override fun changePatternStatus(isOpen: Boolean) {

    }

    override fun requestNetData(
        context: Context,
        httpParams: HttpParams,
        httpHeaders: HttpHeaders,
        baseUrl: String,
        httpMethod: HttpMethod
    ) {

    }
}
