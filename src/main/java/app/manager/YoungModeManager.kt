/*
 * Keeps youth-mode state for the whole app in one singleton, backed by flags in MmkvStore. Call
 * initYoungInApplication once from the Application first. Its lifecycle tracker keeps
 * AppActivityManager's activity list up to date, and both dialogs' exit paths use that list. Then
 * call initYoungInMain from the first screen. It reads the stored adult flag and shows either the
 * care dialog or the password unlock dialog. The unlock dialog checks the password on the server.
 * Navigation, status changes and network requests go through the optional YoungModeStatusView
 * given to initYoungInMain.
 */
package app.manager

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import app.http.callback.JsonCallback
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams
import com.lzy.okgo.utils.HttpErrorUtil
import young.dialog.YoungCareDialog
import young.dialog.YoungUnlockDialog
import app.belmenia.CheckInOutListener
import app.belmenia.PassWordInputListener
import app.belmenia.YoungModeStatusView
import app.http3.ApiResponse
import oms.mmc.liba_young.activity.YoungPatternSettingActivity
import oms.mmc.liba_young.bean.YoungCheckPasswordBean
import oms.mmc.util.MmkvStore
import oms.mmc.youthmodel.lib.R
import app.hash.Md5Utils

object YoungModeManager {

    const val PASSWORD_SIZE = 4

    var isYoungDebug = false
    var youngPatternStatus = false
        /**
         * Only loadYoungPattern and changeYoungPattern write this.
         */
        private set

    var USER_ID: String? = null
    var APP_Id: String = ""
    var PLATFORM_ID = 1
    /**
     * Every method that forwards to this service does nothing while it is null.
     */
    private var youngService: YoungModeStatusView? = null

    fun initYoungInApplication(
        application: Application,
        debugEnabled: Boolean,
        appId: String,
        platform: Int,
    ) {
        isYoungDebug = debugEnabled
        APP_Id = appId
        PLATFORM_ID = platform
        // From here on, each activity created is added to AppActivityManager, and each one
        // destroyed is removed.
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    fun initYoungInMain(
        activity: Activity,
        userId: String? = null,
        showAdultDialog: Boolean = true,
        listener: CheckInOutListener? = null,
        yModeService: YoungModeStatusView? = null,
    ) {
        // Both fields are overwritten on every call, so passing null later clears an earlier
        // service.
        this.USER_ID = userId
        this.youngService = yModeService

        // If the stored value is not a Boolean, the cast gives null and no dialog is shown at all.
        val isAdult = MmkvStore.get(activity, "youth_is_adult", false) as? Boolean
        isAdult?.let {
            if (it) {
                // The status is reloaded from storage first, so the lock reflects the persisted
                // choice and not a stale in-memory value.
                loadYoungPattern(activity)
                if (youngPatternStatus) {
                    showYoungUnlockDialog(activity)
                }
            } else {
                if (showAdultDialog) {
                    showYoungCareDialog(activity, listener)
                }
            }
        }
    }

    private fun showYoungCareDialog(activity: Activity, listener: CheckInOutListener?) {
        // If the user accepts, the adult flag is saved as true, so the next initYoungInMain takes
        // the adult branch. If the user declines, the app exits.
        val dialog = YoungCareDialog(activity).apply {
            setYoungCareListener(object : CheckInOutListener {
                override fun checkGo() {
                    listener?.checkGo()
                    // The caller's listener runs before the flag is persisted.
                    MmkvStore.put(activity, "youth_is_adult", true)
                }

                override fun checkOut() {
                    listener?.checkOut()
                    AppActivityManager.appExit(activity)
                }
            })
        }
        dialog.show()
    }

    private fun showYoungUnlockDialog(activity: Activity) {
        val dialog = YoungUnlockDialog(activity).apply {
            setYoungUnlockListener(object : PassWordInputListener {
                override fun clickOut() {
                    AppActivityManager.appExit(activity)
                }

                override fun inputPassWordFinish(password: String?) {
                    // Only the MD5 hash of the entered password is sent.
                    val md5Password = Md5Utils.md5(password)
                    YoungModeRequest.requestCheckYoungPassWord(activity, md5Password,
                        object : JsonCallback<YoungCheckPasswordBean>() {
                            override fun onSuccess(response: ApiResponse<YoungCheckPasswordBean>?) {
                                // Both conditions must hold. A body with code "200" but verify
                                // false is treated as a wrong password.
                                if (response?.body()?.code == "200" &&
                                    response.body()?.data?.verify == true
                                ) {
                                    dismiss()
                                } else {
                                    // The toast is skipped when the activity is closing, but then
                                    // the input is also left uncleared.
                                    if (activity.isFinishing) return
                                    Toast.makeText(
                                        activity,
                                        activity.getString(R.string.young_password_error),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    // Clearing the entered digits lets the user try again at once.
                                    clearPassWord()
                                }
                            }

                            override fun onError(response: ApiResponse<YoungCheckPasswordBean>?) {
                                super.onError(response)
                                if (activity.isFinishing) return
                                // The message from HttpErrorUtil is appended after a colon to the
                                // localized error text.
                                val errorInfo = HttpErrorUtil.getErrorInfo(response)
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.young_check_password_error) + ":" + errorInfo.msg,
                                    Toast.LENGTH_SHORT
                                ).show()
                                clearPassWord()
                            }
                        })
                }

                override fun clickForgetPassWord() {
                    goToServiceReset(activity)
                }
            })
        }
        dialog.show()
    }

    fun goToServiceReset(context: Context) {
        youngService?.goToService(context)
    }

    fun loadYoungPattern(application: Context) {
        // The status is reset before reading, so a missing or non-Boolean stored value leaves
        // youth mode off.
        youngPatternStatus = false
        val isOpen =
            MmkvStore.get(application, "youth_is_open_young_pattern", false) as? Boolean
        isOpen?.let {
            if (it) {
                youngPatternStatus = true
            }
        }
    }

    fun changeYoungPattern(context: Context, open: Boolean) {
        // The order is memory first, then the service callback, then storage. The service
        // therefore sees the new value before it is persisted.
        youngPatternStatus = open
        youngService?.changePatternStatus(open)
        MmkvStore.put(context, "youth_is_open_young_pattern", youngPatternStatus)
    }

    fun goToAgreementYoung(context: Context) {
        youngService?.goToYoungAgreement(context)
    }

    fun requestNetData(
        context: Context,
        originParams: HttpParams,
        originHeaders: HttpHeaders,
        url: String,
        method: HttpMethod,
    ) {
        youngService?.requestNetData(context, originParams, originHeaders, url, method)
    }

    fun goToYoungSetting(context: Context?, mUserId: String? = null) {
        // USER_ID is replaced even when mUserId is omitted, which sets it to null.
        USER_ID = mUserId
        // With a null context, nothing happens: the status is not reloaded and no screen opens.
        context?.let {
            // The status is refreshed so the settings screen starts from the persisted value.
            loadYoungPattern(context)
            val intent = Intent(context, YoungPatternSettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Only the create and destroy callbacks do anything; the others are empty.
     */
    class ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            AppActivityManager.addActivity(activity)
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
            AppActivityManager.removeActivity(activity)
        }
    }
}
