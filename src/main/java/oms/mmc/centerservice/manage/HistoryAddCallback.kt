/*
 * Turns a successful history-record upload response into the "lj_action_look_history_add"
 * broadcast; the response body itself is never read.
 */
package oms.mmc.centerservice.manage

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.fortunetelling.baselibrary.manage.AppManager
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

/**上报历史记录回调*/
class HistoryAddCallback(private val context: Context?) : JsonCallback<NormalNetBean>() {

    override fun onSuccess(response: ApiResponse<NormalNetBean>?) {
        // context is cast with as?, so a context that is not an Activity reaches
        // AppManager.isFinish as null.
        if (!AppManager.isFinish(context as? Activity)) {
            SuperIntentManage.sendBroadcast(context, Intent("lj_action_look_history_add"))
        }
    }
}
