/*
 * Answers YoungModeStatusView requests by opening either a support web page or the teenager
 * agreement page from the held activity.
 */
package oms.mmc.fortunetelling.corelibrary.vm

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import app.belmenia.YoungModeStatusView
import oms.mmc.centerservice.util.SupportWebLauncher
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage

class ServiceActionHandler(
    private val dialog: AppCompatActivity,
) : YoungModeStatusView {
    override fun changePatternStatus(patternStatus: Boolean) {
    }

    /**
     * The passed context is not used; the held activity opens the page.
     */
    override fun goToService(mContext: Context) {
        SupportWebLauncher.goQiYuWeb(dialog)
    }

    /**
     * Opens the fixed agreement URL through SuperIntentManage, again from the held activity rather
     * than mContext.
     */
    override fun goToYoungAgreement(mContext: Context) {
        SuperIntentManage.openUrl(dialog, "http://protocol.example/app/teenager.html")
    }

    override fun requestNetData(
        mContext: Context,
        originParams: HttpParams,
        originHeaders: HttpHeaders,
        url: String,
        method: HttpMethod
    ) {
    }
}
