/*
 * Runs a youth-mode gate for an Android app as one shared object. initSetting stores the limits
 * and registers activity lifecycle callbacks. checkYoungPatternStatusInMain, called from the main
 * screen, loads the cached on/off state and hashed password, asks the server for fresh values and
 * then calls handleYoungOnResume to pick a dialog. That choice is a time-window lock, a pause
 * lock, a close prompt with the timer service started, or a once-per-date invitation to enable the
 * mode. Every unlock path goes through showPasswordDialog, and state persists under MmkvStore
 * keys, so initSetting must run first to supply the context those reads and writes use.
 */
package app.manager

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import android.text.Editable
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.content.DialogInterface

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.HttpMethod
import com.lzy.okgo.model.HttpParams

import java.lang.ref.WeakReference
import java.util.Calendar

import oms.mmc.liba_young.activity.YoungChangePasswordActivity
import oms.mmc.liba_young.activity.YoungPatternSettingActivity
import oms.mmc.liba_young.bean.YoungMessageBean
import oms.mmc.liba_young.bean.YoungNormalBean
import oms.mmc.liba_young.dialog.YouthModelPayDialog
import oms.mmc.liba_young.manage.TimeService
import oms.mmc.util.MmkvStore
import oms.mmc.util.DateUtils
import oms.mmc.util.LogUtil
import oms.mmc.youthmodel.lib.R

import app.belmenia.CloseListener
import app.belmenia.YoungModeView
import app.belmenia.YouthModelDialogListener
import app.belmenia.PassWordCorrectListener

import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.hash.Md5Utils
import app.config.ConfigHolder
import analytics2.OnlineParamManager

/**
 * All state lives in fields of this single object, so every screen and callback reads and writes
 * the same open flag, password hash, counters and limits.
 */
object YoungPatternManager {

    /**
     * checkYoungPassWord rejects any other length before hashing, and the watcher in
     * showPasswordDialog only verifies once the field holds exactly this many characters.
     */
    const val PASSWORD_SIZE = 4 // 密码位数

    //是否开启调试模式
    var isYoungDebug = false

    //是否使用此SDK
    var isUseYoung = false

    // 是否开启年轻模式
    private var openYoungPattern = false

    //更新年轻模式接口是否请求成功
    private var updateYoungManage = false

    //application上下文对象
    private var applicationContext: Application? = null

    //用户ID
    var USER_ID: String? = null

    // 年轻模式回调接口
    private var youthCallBack: YoungModeView? = null

    // 年轻模式计时服务
    private var timerIntent: Intent? = null

    // activity 前后台记录,默认当前是第一次进入应用，所以默认是前台激活状态
    private var activityCount = 0

    /**
     * Any activity start sets this true, and it turns false only when activityCount, started minus
     * stopped, falls back to zero.
     */
    var isForeground = true

    //主入口页面
    private var initMainActivityName = ""

    /**
     * Holds this default only until initSetting overwrites it with the caller's platformId.
     */
    var PLATFORM_ID: Int = 1    //平台 ID

    var V1_APP_ID: String = ""    //应用 ID

    var CHANNEL = ""
    // 年轻模式密码,已经经过md5加密
    var md5PassWord = ""
        /**
         * Written only by saveYoungStatusAndPassWord and by the cache load in
         * checkYoungPatternStatusInMain; checkYoungPassWord compares Md5Utils.md5 of the typed
         * input against it.
         */
        private set

    // 每次进入年轻模式使用时长(单位：分钟)
    var mYoungPatternSingleMinutes = 40f

    // 暂停年轻模式时长(单位：分钟)
    var mYoungPatternPauseMinutes = 20

    // 解锁年轻模式开始时间
    var mYoungUnLockStartTime = 6

    // 解锁年轻模式结束时间
    var mYoungUnLockEndTime = 23

    /**
     * Reflects the in-memory flag only, which is false until the cache or the server response sets
     * it, and is cleared when the main entry activity is destroyed.
     */
    fun isOpenYoungPattern(): Boolean = openYoungPattern

    /** 当前时间点是否允许解年轻模式 */
    fun isInYoungTime(): Boolean {
        // The device's local hour from 0 to 23, taken from the default Calendar.
        val hour: Int = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The end hour itself is excluded, so with start 6 and end 23 hours 6 through 22 pass; at
        // 22:59 this is true and at 23:00 false, and if end is not above start the range is empty
        // and it is always false.
        return hour in mYoungUnLockStartTime..(mYoungUnLockEndTime - 1)
    }

    /**
     * Chooses which dialog the given screen shows, from the open flag, the allowed hour window and
     * the pause timestamp checked by checkLastTimeToNow.
     */
    fun handleYoungOnResume(activity: Activity) {
        if (openYoungPattern) {  // 已经开启年轻模式
            // Outside the allowed hours the time-limit dialog takes precedence over the pause
            // check.
            if (!isInYoungTime()) {
                showLimitTimeDialog(activity)
            } else {
                // 判断暂停时间是否已经到达设置时间
                if (checkLastTimeToNow()) {
                    // Still within the pause period, so the user must exit or unlock with the
                    // password.
                    showExitYouthModelDialog(activity)
                } else {
                    // The close prompt is shown and the timer service is (re)started on every
                    // resume while the mode is on and not paused.
                    showCloseYoungDialog(activity)
                    startTimerService(activity)
                }
            }
        } else {  // 尚未开启年轻模式
            // The key carries DateUtils.getFormatDateString(), so the prompt is remembered
            // separately for each value of that string.
            val tip =
                MmkvStore.get(applicationContext, "youth_is_tip_young_today" + DateUtils.getFormatDateString(), false) as? Boolean
            // Only an explicit stored false shows the prompt; a stored true or a non-Boolean value
            // cast to null skips it.
            if (tip == false) {
                // The flag below is written right after the dialog is shown, whichever button is
                // pressed later, so the prompt is not shown again under the same key.
                showEnterYoungDialog(activity, object : YouthModelDialogListener {
                    override fun onShow(manager: FragmentManager?, tag: String?) {

                    }

                    override fun onDismiss(dialog: DialogInterface?) {
                    }

                    override fun enterYouthModel(activity: Activity?) {
                        if (activity != null) {
                            // The invitation's enter button leads to the settings screen, which
                            // goToYoungSetting opens only if isCanUseYoungPattern holds.
                            goToYoungSetting(activity)
                        }
                    }

                    override fun onCancel(dialog: DialogInterface) {
                    }

                })
                //更新年轻模式提示标记
                MmkvStore.put(
                    applicationContext,
                    "youth_is_tip_young_today" + DateUtils.getFormatDateString(),
                    true
                )
            }
        }
    }

    /**
     * 初始化配置信息
     * app_id 应用 ID
     * channel 渠道
     * totalTime 每次进入年轻模式使用时长(单位：分钟)
     * pauseMinutes 暂停年轻模式时长(单位：分钟)
     * limitStart 解锁年轻模式开始时间
     * limitEnd 解锁年轻模式结束时间
     */
    fun initSetting(
        debug: Boolean,
        applicationContext: Application,
        platformId: Int,
        app_id: String,
        channel: String,
        totalTime: Float,
        pauseMinutes: Int,
        limitStart: Int,
        limitEnd: Int
    ) {
        // Every limit is stored before the callbacks are registered, so the first lifecycle event
        // already sees them.
        this.isYoungDebug = debug
        this.applicationContext = applicationContext
        this.PLATFORM_ID = platformId
        this.V1_APP_ID = app_id
        this.CHANNEL = channel
        this.mYoungPatternSingleMinutes = totalTime
        this.mYoungPatternPauseMinutes = pauseMinutes
        this.mYoungUnLockStartTime = limitStart
        this.mYoungUnLockEndTime = limitEnd
        // Callbacks fire for every activity of the app; AppActivityManager collects the activities
        // so the exit buttons can later call killAllActivity.
        applicationContext.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                AppActivityManager.addActivity(activity)
            }

            override fun onActivityStarted(activity: Activity) {
                // Paired with the decrement in onActivityStopped; during a screen switch the new
                // start comes before the old stop, so the count stays above zero.
                activityCount += 1
                isForeground = true
            }

            override fun onActivityResumed(activity: Activity) {
                //检查上次触发后台时间
                try {
                    if (openYoungPattern) {  // 已经开启年轻模式
                        // Called only for its side effect of clearing youth_over_time once the
                        // pause has run out; the Boolean result is dropped and any exception is
                        // logged.
                        checkLastTimeToNow()
                    }
                } catch (e: Exception) {
                    LogUtil.e(ConfigHolder.TAG, e.localizedMessage)
                }
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {
                // Reaching zero means no activity is started, which is taken as the app being in
                // the background.
                activityCount -= 1
                if (activityCount == 0) {
                    //后台
                    isForeground = false
                    LogUtil.e(ConfigHolder.TAG, "app进入后台")
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // Destroying the entry activity recorded by checkYoungPatternStatusInMain clears
                // the in-memory flag, which the next call to that method reloads from the cache.
                if (initMainActivityName == activity.localClassName) {
                    openYoungPattern = false
                }
                AppActivityManager.removeActivity(activity)
            }
        })
    }

    /**
     * 在onResume页面中调用该方法，初始化一些参数；
     */
    fun checkYoungPatternStatusInMain(
        userId: String?,
        activity: Activity,
        callBack: YoungModeView? = null
    ) {
        // Without initSetting there is no context for the online parameter, the cache or the
        // request, so nothing else runs.
        if (applicationContext == null) {
            LogUtil.e(ConfigHolder.TAG, "请先调用initSetting（）方法")
            return
        }
        // 开启年轻模式功能
        val useYoungOnline = OnlineParamManager.getInstance().getKey(
            applicationContext,
            "youth_online_is_use_youth_model",
            if (isYoungDebug) "true" else "false"
        )
        // Any value other than the exact string "true" turns the feature off and skips the cache
        // and the request; the default passed in is "true" only when debug mode was set in
        // initSetting.
        if (useYoungOnline != "true") {
            isUseYoung = false
            return
        }
        isUseYoung = true

        // Remembered so that onActivityDestroyed can recognise this screen by its localClassName.
        initMainActivityName = activity.localClassName
        this.USER_ID = userId
        youthCallBack = callBack

        // Records whether the dialogs were already chosen from cache, so onFinish does not choose
        // them a second time.
        var loadCache = false
        // 首先使用上次的缓存
        loadYoungOpenStatus()?.let {
            loadCache = true
            openYoungPattern = it
            md5PassWord = getSavedPassWord()
            handleYoungOnResume(activity)
        }

        //获取年轻模式最新数据
        val activityRef = WeakReference(activity)
        YoungModeRequest.requestGetYoungInfo(applicationContext, object : JsonCallback<YoungMessageBean?>() {
            override fun onError(response: ApiResponse<YoungMessageBean?>?) {
                super.onError(response)
                updateYoungManage = false
            }

            override fun onSuccess(response: ApiResponse<YoungMessageBean?>?) {
                // Only a body code of "200" updates the state; errors and other codes leave the
                // cached values in place.
                if (response != null && response.body()?.code == "200") {
                    response.body()?.data?.let {
                        val password = it.password
                        // Turning the mode on needs both health "open" and a non-empty password;
                        // otherwise the mode is saved as off and the stored password is cleared.
                        if (it.health == "open" && !password.isNullOrEmpty()) {
                            saveYoungStatusAndPassWord(true, password)
                        } else {
                            saveYoungStatusAndPassWord(false)
                        }
                    }
                    updateYoungManage = true
                } else {
                    updateYoungManage = false
                }
            }

            override fun onFinish() {
                super.onFinish()
                // Runs after success or error, so the host callback always receives the final
                // flag, whether cached or new.
                youthCallBack?.changePatternStatus(openYoungPattern)

                val act = activityRef.get()
                // With a cache the dialogs were already shown from the stored values, so here they
                // are only chosen on a first run and only for a screen still alive.
                if (!loadCache && act != null && !act.isFinishing && !act.isDestroyed) handleYoungOnResume(act)
            }
        })
    }

    /** 获取上次保存的年轻模式开关状态 */
    fun loadYoungOpenStatus(): Boolean? {
        // A stored value that is not a Boolean yields false, not null, because the key exists.
        return if (MmkvStore.contains(applicationContext, "youth_is_open_young_pattern")) {
            (MmkvStore.get(applicationContext, "youth_is_open_young_pattern", false) as? Boolean == true)
        } else {
            null
        }
    }

    /** 获取上次保存的年轻模式密码 */
    fun getSavedPassWord(): String {
        // Returns the empty string when nothing is stored or the stored value is not a String.
        return MmkvStore.get(applicationContext, "young_password", "") as? String ?: ""
    }

    /**
     * 设置密码位显示
     * c ： 该位的密码字符，为空时清空
     */
    fun setPasswordDigit(c: String, view: TextView, box: CheckBox) {
        // An empty c clears the character and unchecks the box, so the box state marks which
        // positions hold a typed character.
        view.text = c
        box.isChecked = c.isNotEmpty()
    }

    fun isCanUseYoungPattern(): Boolean {
        // True only when the online switch enabled the feature and initSetting has supplied a
        // context.
        return !(!isUseYoung || applicationContext == null)
    }

    /**
     * Updates memory, notifies the host callback and persists both values; without a context only
     * the in-memory state changes.
     */
    fun saveYoungStatusAndPassWord(b: Boolean, md5PassWord: String = "") {
        this.md5PassWord = md5PassWord
        openYoungPattern = b
        youthCallBack?.changePatternStatus(b)
        applicationContext?.let {
            MmkvStore.put(it, "youth_is_open_young_pattern", b)
            // When the mode is off the stored password is cleared whatever was passed, so a later
            // cache load restores an empty hash.
            if (!openYoungPattern) {
                MmkvStore.put(it, "young_password", "")
            } else {
                MmkvStore.put(it, "young_password", md5PassWord)
            }
        }
    }

    /**
     * Sends the current hash to the server; local state changes only when the response body code
     * is "200".
     */
    fun closeYoungPattern(activity: Activity, mCloseListener: CloseListener) {
        YoungModeRequest.requestCloseYoungPattern(
            applicationContext,
            md5PassWord,
            object : JsonCallback<YoungNormalBean?>() {
                override fun onError(response: ApiResponse<YoungNormalBean?>?) {
                    super.onError(response)
                    mCloseListener.closeFail()
                }

                override fun onSuccess(response: ApiResponse<YoungNormalBean?>?) {
                    if (response != null && response.body()?.code == "200") {
                        // Local state is cleared only after the server confirms, so a failed
                        // request leaves the mode on.
                        saveYoungStatusAndPassWord(false)
                        //关闭成功后，停止服务，清除缓存数据
                        stopTimerService(activity)
                        mCloseListener.closeSuccess()
                    } else {
                        mCloseListener.closeFail()
                    }
                }
            })
    }

    /**
     * Zeroes the pause timestamp along with the other two records; checkLastTimeToNow treats a
     * zero timestamp as no pause.
     */
    fun resetTimeRecords() {
        MmkvStore.put(applicationContext, "youth_last_time_time", 0L)
        MmkvStore.put(applicationContext, "youth_total_time", 0)
        MmkvStore.put(applicationContext, "youth_over_time", 0L)
    }

    /**********************************************************弹窗相关************************************************************/

    /** 检查上次的后台时间距离现在是否还未到设置时间 小于设置时间--> TRUE  否则 --> FALSE */
    fun checkLastTimeToNow(): Boolean {
        // The stored value is treated as a millisecond timestamp of when the pause began; zero
        // means none is recorded.
        val lastLeaveTime =
            MmkvStore.get(applicationContext, "youth_over_time", 0L) as Long
        Log.e("日志", "${(System.currentTimeMillis() - lastLeaveTime) / 1000 / 60}")
        // Elapsed minutes are truncated by integer division; with a 20-minute pause, 19 min 59 s
        // gives 19 and returns true, 21 minutes clears the timestamp, and 20 min 30 s gives
        // exactly 20, which matches neither branch, so it returns false and leaves the timestamp
        // for a later call to clear.
        if (lastLeaveTime != 0L && (System.currentTimeMillis() - lastLeaveTime) / 1000 / 60 < mYoungPatternPauseMinutes) {
            return true
        } else if (lastLeaveTime != 0L && (System.currentTimeMillis() - lastLeaveTime) / 1000 / 60 > mYoungPatternPauseMinutes) {
            //如果大于设置时间，清空暂停时间
            MmkvStore.put(applicationContext, "youth_over_time", 0L)
        }
        return false
    }

    /**
     * 检查密码是否正确
     */
    fun checkYoungPassWord(password: String): Boolean {
        // Input of any other length fails without hashing; a correct check needs the saved hash,
        // so with an empty md5PassWord no four-character input matches unless its hash is empty.
        return password.length == PASSWORD_SIZE && md5PassWord == Md5Utils.md5(password)
    }

    /**
     * 开启关闭按钮弹窗 在 onResume开启
     */
    fun showCloseYoungDialog(activity: Activity): DialogFragment? {
        // Each show builds a new Dialog on the given activity; the DialogFragment return type is
        // never filled and the method always returns null.
        val dialog = Dialog(
            activity,
            R.style.TransparentBottomSheetDialog80
        )
        dialog.setContentView(R.layout.young_dialog_close_youth_model)
        // Not cancelable, so only the close or exit buttons dismiss it.
        dialog.setCancelable(false)
        dialog.show()

        // Closing takes the password first, then the server call, and the dialog is dismissed only
        // when that call succeeds.
        dialog.findViewById<TextView>(R.id.youthCloseTv).setOnClickListener {
            showPasswordDialog(activity, object : PassWordCorrectListener {
                override fun isCorrect(correct: Boolean) {
                    if (correct) {
                        closeYoungPattern(activity, object : CloseListener {
                            override fun closeFail() {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext?.getString(R.string.young_close_pattern_error),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            override fun closeSuccess() {
                                Toast.makeText(
                                    applicationContext,
                                    applicationContext?.getString(R.string.young_close_pattern_success),
                                    Toast.LENGTH_SHORT
                                ).show()
                                dialog.dismiss()
                            }
                        })
                    }
                }
            })
        }
        dialog.findViewById<TextView>(R.id.youthExitBtn).setOnClickListener {
            dialog.dismiss()
        }
        return null
    }

    /** 进入年轻模式提示弹窗，点击进入时回调 listener */
    fun showEnterYoungDialog(activity: Activity, listener: YouthModelDialogListener?): DialogFragment? {
        // Without initSetting the dialog is not built and null is returned.
        if (applicationContext == null) {
            LogUtil.e(ConfigHolder.TAG, "请先调用initSetting（）方法")
            return null
        }
        val dialog = Dialog(
            activity,
            R.style.TransparentBottomSheetDialog80
        )
        dialog.setContentView(R.layout.young_dialog_enter_youtth_model)
        dialog.setCancelable(false)
        dialog.show()

        // The dialog is dismissed before the listener runs, so the listener may start another
        // screen.
        dialog.findViewById<TextView>(R.id.enterYouthModelBtn).setOnClickListener {
            dialog.dismiss()
            listener?.enterYouthModel(activity)
        }
        dialog.findViewById<TextView>(R.id.enterYouthModelKnowBtn).setOnClickListener {
            dialog.dismiss()
        }
        return null
    }

    fun showExitYouthModelDialog(activity: Activity): DialogFragment? {
        try {
            // A finishing activity cannot host a dialog, so it returns early; any other exception
            // while building is logged and null is returned.
            if (activity.isFinishing) {
                return null
            }
            val dialog = Dialog(
                activity,
                R.style.TransparentBottomSheetDialog80
            )
            dialog.setContentView(R.layout.young_dialog_exit_youth_model)
            dialog.setCancelable(false)
            dialog.show()


            (dialog.findViewById<View>(R.id.youthModelDesc) as TextView).text = activity.getString(R.string.young_overtime_desc, mYoungPatternPauseMinutes)

            // Exiting finishes every activity AppActivityManager has recorded, which is how the
            // pause lock is enforced without a password.
            dialog.findViewById<TextView>(R.id.exitYouthModelExitBtn).setOnClickListener {
                dialog.dismiss()
                AppActivityManager.killAllActivity()
            }

            // A correct password ends the pause early by zeroing youth_over_time through
            // resetTimeRecords and restarts the timer service.
            dialog.findViewById<TextView>(R.id.exitYouthModelUnlockBtn).setOnClickListener {
                showPasswordDialog(activity, object : PassWordCorrectListener {
                    override fun isCorrect(correct: Boolean) {
                        if (correct) {
                            Toast.makeText(
                                applicationContext,
                                applicationContext?.getString(R.string.youth_dialog_unlock_success),
                                Toast.LENGTH_SHORT
                            ).show()
                            //解锁成功后重置记录，开启统计服务
                            resetTimeRecords()
                            startTimerService(activity)
                            dialog.dismiss()
                        }
                    }
                })
            }
        } catch (e: Exception) {
            LogUtil.e(ConfigHolder.TAG, e.localizedMessage)
        }
        return null
    }

    /** 通过回调跳转到服务页面 */
    fun goToServiceReset(mContext: Context) {
        // Does nothing when no host callback was passed to checkYoungPatternStatusInMain.
        youthCallBack?.goToService(mContext)
    }

    /** 通过回调跳转到年轻模式协议页面 */
    fun goToAgreementYoung(mContext: Context) {
        youthCallBack?.goToYoungAgreement(mContext)
    }

    /**
     * Unlike the lock dialogs this one is cancelable; h hears the result only when four characters
     * are present, and hears nothing if the dialog is dismissed.
     */
    fun showPasswordDialog(activity: Activity, h: PassWordCorrectListener): DialogFragment? {
        val dialog = Dialog(
            activity,
            R.style.TransparentBottomSheetDialog80
        )
        dialog.setContentView(R.layout.young_dialog_pwd_input)
        dialog.setCancelable(true)
        dialog.show()

        val tv1: TextView = dialog.findViewById(R.id.tvPassWord1)
        val tv2: TextView = dialog.findViewById(R.id.tvPassWord2)
        val tv3: TextView = dialog.findViewById(R.id.tvPassWord3)
        val tv4: TextView = dialog.findViewById(R.id.tvPassWord4)
        val etPassword: EditText = dialog.findViewById(R.id.etPassword)
        val cb1: CheckBox = dialog.findViewById(R.id.cbPassWord1)
        val cb2: CheckBox = dialog.findViewById(R.id.cbPassWord2)
        val cb3: CheckBox = dialog.findViewById(R.id.cbPassWord3)
        val cb4: CheckBox = dialog.findViewById(R.id.cbPassWord4)

        dialog.findViewById<ImageButton>(R.id.youthCloseBtn).setOnClickListener { //顶部关闭按钮
            dialog.dismiss()
        }
        // The service link lets a user who forgot the password reach the host app's help page
        // through youthCallBack.
        dialog.findViewById<LinearLayout>(R.id.llService).setOnClickListener {
            goToServiceReset(activity)
        }
        dialog.findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change mirrors the typed characters into the four boxes by position; any
                // length other than zero to four matches no branch and leaves them as they were.
                when (etPassword.text.toString().length) {
                    0 -> {
                        setPasswordDigit("", tv1, cb1)
                        setPasswordDigit("", tv2, cb2)
                        setPasswordDigit("", tv3, cb3)
                        setPasswordDigit("", tv4, cb4)
                    }
                    1 -> {
                        setPasswordDigit(etPassword.text.toString().substring(0, 1), tv1, cb1)
                        setPasswordDigit("", tv2, cb2)
                        setPasswordDigit("", tv3, cb3)
                        setPasswordDigit("", tv4, cb4)
                    }
                    2 -> {
                        setPasswordDigit(etPassword.text.toString().substring(0, 1), tv1, cb1)
                        setPasswordDigit(etPassword.text.toString().substring(1, 2), tv2, cb2)
                        setPasswordDigit("", tv3, cb3)
                        setPasswordDigit("", tv4, cb4)
                    }
                    3 -> {
                        setPasswordDigit(etPassword.text.toString().substring(0, 1), tv1, cb1)
                        setPasswordDigit(etPassword.text.toString().substring(1, 2), tv2, cb2)
                        setPasswordDigit(etPassword.text.toString().substring(2, 3), tv3, cb3)
                        setPasswordDigit("", tv4, cb4)
                    }
                    4 -> {
                        setPasswordDigit(etPassword.text.toString().substring(0, 1), tv1, cb1)
                        setPasswordDigit(etPassword.text.toString().substring(1, 2), tv2, cb2)
                        setPasswordDigit(etPassword.text.toString().substring(2, 3), tv3, cb3)
                        setPasswordDigit(etPassword.text.toString().substring(3, 4), tv4, cb4)
                        // Verification runs as soon as the fourth character arrives, so no confirm
                        // button is needed.
                        if (checkYoungPassWord(etPassword.text.toString())) {
                            val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                            // Hides the keyboard before the dialog closes, so it does not stay on
                            // screen over the activity.
                            imm?.hideSoftInputFromWindow(etPassword.windowToken, 0) //强制隐藏键盘,dialog收起键盘
                            h.isCorrect(true)
                            dialog.dismiss()
                        } else {
                            Toast.makeText(activity,
                                activity.getString(R.string.young_password_error),
                                Toast.LENGTH_SHORT
                            ).show()
                            // A wrong entry keeps the dialog and the typed text; the user has to
                            // delete characters to try again.
                            h.isCorrect(false)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        return null
    }

    fun showLimitTimeDialog(activity: Activity): DialogFragment? {
        val dialog = Dialog(
            activity,
            R.style.TransparentBottomSheetDialog80
        )
        dialog.setContentView(R.layout.young_dialog_limit_time)
        dialog.setCancelable(false)
        dialog.show()

        // Fills the hour window into the message from the same start and end values isInYoungTime
        // uses.
        val desc = String.format(activity.getString(R.string.young_limit_desc, mYoungUnLockStartTime, mYoungUnLockEndTime))
        (dialog.findViewById<View>(R.id.youthModelDesc) as TextView).text = desc

        // Outside the allowed hours, leaving without the password means finishing every recorded
        // activity.
        dialog.findViewById<TextView>(R.id.youthExitBtn).setOnClickListener {
            dialog.dismiss()
            AppActivityManager.killAllActivity()
        }
        // A correct password lifts the hour limit for this showing only; the next
        // handleYoungOnResume outside the window shows this dialog again.
        dialog.findViewById<TextView>(R.id.youthUnlockBtn).setOnClickListener { //手动解锁按钮
            showPasswordDialog(activity, object : PassWordCorrectListener {
                override fun isCorrect(correct: Boolean) {
                    if (correct) {
                        Toast.makeText(
                            applicationContext,
                            applicationContext?.getString(R.string.youth_dialog_unlock_success),
                            Toast.LENGTH_SHORT
                        ).show()
                        //解锁成功后重置记录，开启统计服务
                        resetTimeRecords()
                        startTimerService(activity)
                        dialog.dismiss()
                    }
                }
            })
        }
        return null
    }

    /** 进入年轻模式设置页面 */
    fun goToYoungSetting(mContext: Context) {
        // Nothing opens unless the online switch enabled the feature and initSetting has run.
        if (isCanUseYoungPattern()) {
            val intent = Intent(
                mContext,
                YoungPatternSettingActivity::class.java
            )
            mContext.startActivity(intent)
        }
    }


    /** 进入年轻模式设置重置密码 */
    fun goToChangePassWord(mContext: Context) {
        if (isCanUseYoungPattern()) {
            val intent = Intent(
                mContext,
                YoungChangePasswordActivity::class.java
            )
            mContext.startActivity(intent)
        }
    }

    /********************************************************年轻模式对外方法*************************************************************/
    /**
     * 统一网络请求接口，回调到app调用最终的接口
     */
    fun requestNetData(
        mContext: Context,
        originParams: HttpParams,
        originHeaders: HttpHeaders,
        url: String,
        method: HttpMethod
    ) {
        // The request is handed to the host app through youthCallBack; with no callback it is
        // dropped.
        youthCallBack?.requestNetData(mContext, originParams, originHeaders, url, method)
    }

    fun showPayYouthModelDialog(
        curActivity: Activity,
        listener: PassWordCorrectListener? = null
    ) {
        // Only relevant while the mode is on; otherwise the caller's listener is not called at
        // all.
        if (!openYoungPattern) {
            return
        }
        // YouthModelPayDialog needs a support FragmentManager, so plain activities are skipped.
        if (curActivity !is FragmentActivity) {
            return
        }
        val dialog = YouthModelPayDialog()
        dialog.setYouthModelDialogCallback(object : YouthModelDialogListener {
            override fun onShow(manager: FragmentManager?, tag: String?) {
                // Registers the dialog with DialogManager and removes the other tracked dialogs,
                // so this one is the one on screen.
                DialogManager.addDialog(dialog)
                DialogManager.removeNotCurrentDialog(dialog)
            }

            override fun onDismiss(dialog: DialogInterface?) {
            }

            override fun enterYouthModel(activity: Activity?) {
                if (activity != null) {
                    // Unlocking asks for the password; on success the host is told the payment
                    // lock is lifted and DialogManager drops the dialog.
                    showPasswordDialog(activity, object : PassWordCorrectListener {
                        override fun isCorrect(correct: Boolean) {
                            if (correct) {
                                youthCallBack?.unLockPaySuccess()
                                DialogManager.removeDialog(dialog)
                                listener?.isCorrect(true)
                            } else {
                                listener?.isCorrect(false)
                            }
                        }
                    })
                }
            }

            override fun onCancel(dialog: DialogInterface) {
            }

        })
        dialog.setCancelable(false)
        // Shown under an empty tag and not cancelable, so it closes only through its own callback
        // paths.
        dialog.show(curActivity.supportFragmentManager, "")
    }


    fun startTimerService(activity: Activity) {
        LogUtil.e("日志", "startTimerService${activity.javaClass.name}")
        // The Intent is built once from the first activity passed in and reused for later starts
        // and for stopTimerService.
        if (timerIntent == null) {
            timerIntent = Intent(activity, TimeService::class.java)
        }
        try {

            // startService can throw, for instance when the platform does not let a background app
            // start a service; the error is logged and the timer does not run.
            activity.startService(timerIntent)
        } catch (e: Exception) {
            LogUtil.e("错误", e.localizedMessage)
        }
    }

    fun stopTimerService(activity: Activity) {
        LogUtil.e(ConfigHolder.TAG, "stopTimerService")
        // Records are reset before stopping, so a later start begins from zero and no pause stays
        // recorded.
        resetTimeRecords()
        activity.stopService(timerIntent)
    }
}
