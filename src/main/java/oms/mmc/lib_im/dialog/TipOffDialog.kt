/*
 * Shows a bottom popup where the user writes a report, then submits it together with a report
 * type, a user id and a target id through PlusNetManager.requestUserConsultReport. onCreate wires
 * the cancel and submit views, and submit hands the trimmed text to submitReport. submitReport
 * rejects empty input with a toast, shows a loading dialog and sends the request. Its JsonCallback
 * hides the loading dialog in onFinish. On success it closes the popup and confirms only when the
 * body code is "200"; any other result shows the server message or a generic data-error text.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lzy.okgo.utils.HttpErrorUtil
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import oms.mmc.centerservice.bean.NormalNetBean
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.http.PlusNetManager
import oms.mmc.fortunetelling.baselibrary.widget.LoadingDialog
import oms.mmc.lib_im.R

class TipOffDialog(
    context: Context,
    private val type: String,
    private val userId: String?,
    private val targetId: String?
) : BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.im_dialog_tip_off

    override fun onCreate() {
        super.onCreate()
        findViewById<View>(R.id.vATvCancel).dealClickExt { dismiss() }
        findViewById<View>(R.id.vATvSubmit).dealClickExt {
            // Trimming makes whitespace-only input empty, so submitReport rejects it; the safe
            // calls give null if the field is not found.
            val content = findViewById<AppCompatEditText>(R.id.vAEtContent)?.text?.toString()?.trim()
            submitReport(content)
        }
    }

    /**
     * Each call wraps this view in a new XPopup builder that can be dismissed by an outside touch
     * or the back key and does not auto-focus the edit text.
     */
    override fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(true)
            .dismissOnBackPressed(true)
            .autoFocusEditText(false)
            .asCustom(this)
            .show();
    }

    fun submitReport(content: String?) {
        // For example, "   " is trimmed to "" before it gets here and is refused with the input
        // prompt.
        if (content.isNullOrEmpty()) {
            getStringForResExt(R.string.service_tip_check_input_text).showToastExt()
            return
        }

        val loadingDialog = LoadingDialog(context)
        loadingDialog.setAnyCancelable(false)
        loadingDialog.setCancelable(true)
        loadingDialog.show()
        PlusNetManager.requestUserConsultReport(
            type,
            userId,
            targetId,
            content,
            object : JsonCallback<NormalNetBean>() {

                override fun onError(response: ApiResponse<NormalNetBean>?) {
                    super.onError(response)
                    val errorInfo = HttpErrorUtil.getErrorInfo(response)
                    errorInfo?.msg.showToastExt()
                }

                // The loading dialog is dismissed here rather than in onError or onSuccess.
                override fun onFinish() {
                    loadingDialog.dismiss()
                }

                override fun onSuccess(response: ApiResponse<NormalNetBean>?) {
                    when {
                        // The code is compared as the string "200"; a null response, a null body
                        // or any other code goes to the else branch.
                        response?.body()?.code == "200" -> {
                            // The success toast is shown from the dismiss callback, after the
                            // popup has closed.
                            dismissWith {
                                getStringForResExt(R.string.lj_service_tijiaochenggong).showToastExt()
                            }
                        }
                        else -> {
                            (response?.body()?.msg
                                ?: getStringForResExt(R.string.dramevex_data_error)).showToastExt()
                        }
                    }
                }
            })
    }

}
