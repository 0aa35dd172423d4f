/*
 * Handles the reply to the request started by goToAskOrChatUI and decides where the user goes
 * next. When showLoading is set, it first closes the loading indicator that the caller opened. It
 * then either shows an error toast or routes on the returned data: an action link comes first,
 * otherwise a chat with the given anchor or the ask main screen through the impl passed in.
 */
package oms.mmc.liba_power

import android.content.Context

import com.lzy.okgo.utils.HttpErrorUtil

import oms.mmc.centerservice.ARouteServices
import oms.mmc.centerservice.bean.AskGoBean
import oms.mmc.centerservice.bean.IMChatReportBean
import oms.mmc.fortunetelling.baselibrary.bean.BaseDataBean
import oms.mmc.fortunetelling.baselibrary.ext.SpanTextUtils
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

import app.http.callback.JsonCallback
import app.http3.ApiResponse

class AskGoCallback(
    private var showLoading: Boolean,
    private val context: Context?,
    private val imChatReportBean: IMChatReportBean?,
    private val arPowerMainImpl: ARouterPowerMainImpl
) :
    JsonCallback<BaseDataBean<AskGoBean>?>() {

    override fun onError(response: ApiResponse<BaseDataBean<AskGoBean>?>?) {
        // The base error handling runs before the loading indicator is hidden and the error
        // message is toasted.
        super.onError(response)
        if (showLoading) AppManager.hideLoading(context)
        val error = HttpErrorUtil.getErrorInfo(response)
        error?.msg.showToastExt()
    }

    override fun onSuccess(response: ApiResponse<BaseDataBean<AskGoBean>?>?) {
        if (showLoading) AppManager.hideLoading(context)
        val data = response?.body()?.data
        if (data != null) {
            // A non-empty action takes precedence over type, so type is read only when action is
            // empty.
            if (SpanTextUtils.isNotNullOrEmpty(data.action)) {
                SuperIntentManage.openToAction(context,data.action)
            } else {
                // Type 1 needs an anchor id. With one, the IM service opens the chat and receives
                // the report bean; a null IM service skips this silently. Without an anchor id, a
                // no-teacher toast is shown. Type 2 opens the ask main page, and any other type
                // does nothing.
                if (data.type == "1") {
                    if (!data.anchor_user_id.isNullOrEmpty())
                        ARouteServices.getARouteServiceForIM()?.goToUserChat(context, data.anchor_user_id, null, null, imChatReportBean)
                    else getStringForResExt(oms.mmc.centerservice.R.string.service_no_space_teacher).showToastExt()
                } else if (data.type == "2") {
                    arPowerMainImpl.goToAskMainUI(context, null, null)
                }
            }
        } else {
            // A missing data payload shows the body's message instead.
            response?.body()?.msg.showToastExt()
        }
    }

}
