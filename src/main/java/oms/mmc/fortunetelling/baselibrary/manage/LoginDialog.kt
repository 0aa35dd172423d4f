/*
 * A modal phone-number login dialog. onCreate loads the default country, wires the close,
 * agreement, country, get-code and login views, and reports the outcome through mLoginCallback. A
 * successful LoginManage.sendLoginCheckCode call leads to startTime, which sets countdownSeconds
 * and hands a CountdownTask to a cached thread pool. That task ticks once a second and posts label
 * updates back to the UI thread. The get-code and login buttons both treat their own label text as
 * a busy flag, so a click only acts while the label shows its idle string.
 */
package oms.mmc.fortunetelling.baselibrary.manage

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog as ScoreTipsDialog
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants as ModuleActions
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager as ThreadPoolManage

class LoginDialog(
    private val mContext: Context,
    private val title: String? = null,
    private val mLoginCallback: (isComplete: Boolean, isNewUser: Boolean) -> Unit // 返回是否是新用户
) : ScoreTipsDialog(mContext) {

    // 当前选取国家
    private var selectedCountry: String = ""

    // 当前得到国旗码
    private var countryCode: Int = 86

    /**
     * A value of -1 means no countdown has started. startTime sets it to countdownDuration, and
     * CountdownTask then decrements it on a worker thread. The task stops when the value reaches 0
     * or is negative.
     */
    private var countdownSeconds = -1

    //倒计时总秒数
    private val countdownDuration = 60

    // 判断当前是否是中国地区
    val isChina: Boolean
        get() = countryCode <= 0 || countryCode == 86

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_core_dialog_loin)
        // Back presses and outside touches are both disabled, so the close icon is the only way to
        // leave without logging in.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // 初始国家列表
        val countryArray = getStringArrayForResExt(R.array.talvavan_login_country_show_array)
        val numArray = getIntArrayForResExt(R.array.talvavan_login_country_num_array)
        // The two resource arrays are read as parallel, so index 0 of each gives the default name
        // and code. Only the name array is checked. If it is null or empty, selectedCountry stays
        // "" and countryCode stays 86.
        if (countryArray != null && countryArray.isNotEmpty()) {
            selectedCountry = countryArray[0]
            countryCode = numArray[0]
        }
        // 初始化控件
        val vTvTitle = findViewById<TextView>(R.id.vTvTitle)
        val vTvCountry = findViewById<TextView>(R.id.vTvCountry)
        val vTvGetCode = findViewById<TextView>(R.id.vTvGetCode)
        val vTvLogin = findViewById<TextView>(R.id.vTvLogin)
        val vEtPhone = findViewById<EditText>(R.id.vEtPhone)
        val vEtCode = findViewById<EditText>(R.id.vEtCode)
        val vCbAgree = findViewById<CheckBox>(R.id.vCbAgree)

        // 初始化
        vTvTitle?.text = if (title.isNullOrEmpty()) getStringForResExt(R.string.talvavan_login_login_text) else title
        vTvCountry?.text = selectedCountry
        vTvGetCode?.text = getStringForResExt(R.string.talvavan_login_quick_number_text)
        vTvLogin?.text = getStringForResExt(R.string.talvavan_login_login_text)

        // Closing hides the keyboard for both fields, dismisses the dialog, then reports (false,
        // false): not completed, not a new user.
        findViewById<View>(R.id.vIvClose).dealClickExt {
            hideKeyboardExt(findViewById(R.id.vEtPhone))
            hideKeyboardExt(findViewById(R.id.vEtCode))
            this@LoginDialog.dismiss()
            mLoginCallback(false, false)
        }

        findViewById<View>(R.id.vTvServiceAgreement).dealClickExt {
            val app = BaseLingJiApplication.getApp()
            // Both agreement links open the same module action and differ only in the string
            // argument passed.
            app.pluginService.openModule(mContext, ModuleActions.ACTION_AGREEMENT, "1")
        }

        findViewById<View>(R.id.vTvPrivacyAgreement).dealClickExt {
            val app = BaseLingJiApplication.getApp()
            app.pluginService.openModule(mContext, ModuleActions.ACTION_AGREEMENT, "0")
        }

        vTvCountry.dealClickExt {
            // The picker's callback replaces both the name and the code, which changes isChina for
            // later code requests, logins and the auto-send check.
            LoginCountryDialog(context) { country, code ->
                selectedCountry = country
                countryCode = code
                vTvCountry?.text = selectedCountry
            }.show()
        }

        vTvGetCode.dealClickExt {
            hideKeyboardExt(findViewById(R.id.vEtPhone))
            hideKeyboardExt(findViewById(R.id.vEtCode))
            // The label acts as the busy guard. After a click it shows the sending text, and
            // during the countdown it shows the seconds, so repeat clicks do nothing. On failure
            // the idle text is restored so the user can retry.
            if (vTvGetCode?.text.toString() == getStringForResExt(R.string.talvavan_login_quick_number_text)) {
                vTvGetCode?.text = getStringForResExt(R.string.lj_base_send_code_ing)
                LoginManage.sendLoginCheckCode(
                    vEtPhone?.text.toString(),
                    isChina,
                    countryCode.toString()
                ) { isSucceed, msg ->
                    if (isSucceed) {
                        showToastExt(R.string.talvavan_login_hint_password_7)
                        // startTime is a member extension on TextView, so run supplies the
                        // get-code view as its receiver.
                        vTvGetCode?.run {
                            startTime()
                        }
                    } else {
                        showToastExt(msg)
                        vTvGetCode?.text = getStringForResExt(R.string.talvavan_login_quick_number_text)
                    }
                }
            }
        }
        vTvLogin.dealClickExt {
            hideKeyboardExt(findViewById(R.id.vEtPhone))
            hideKeyboardExt(findViewById(R.id.vEtCode))
            val isAgree = vCbAgree?.isChecked == true
            if (!isAgree) {
                showToastExt(R.string.talvavan_privacy_tip_txt)
            } else  {
                // This uses the same label guard as get-code. The callback restores the idle login
                // text on both success and failure, which lets a failed login be retried.
                if (vTvLogin?.text.toString() == getStringForResExt(R.string.talvavan_login_login_text)) {
                    vTvLogin?.text = getStringForResExt(R.string.dramevex_login_tips)
                    LoginManage.loginForPhone(
                        vEtPhone?.text.toString(),
                        vEtCode?.text.toString(),
                        isChina,
                        countryCode.toString()
                    ) { isSucceed, msg, isNewUser ->
                        vTvLogin?.text = getStringForResExt(R.string.talvavan_login_login_text)
                        if (isSucceed) {
                            dismiss()
                            mLoginCallback(true, isNewUser)
                        } else {
                            showToastExt(msg)
                        }
                    }
                }
            }
        }

        vEtPhone?.run {
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {}
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                // For China numbers, reaching exactly 11 trimmed characters clicks get-code
                // automatically. For example, typing the 11th digit sends a code, but deleting a
                // digit and typing it again during the countdown does nothing, because the label
                // guard blocks it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    vEtPhone?.let {
                        if (isChina) {
                            val length = it.text.toString().trim().length
                            // 输入满 11 位手机号时自动获取验证码
                            if (length == 11) {
                                vTvGetCode?.performClick()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * 获取验证码后启动倒计时
     */
    fun TextView.startTime() {
        // The value is set before execute, so the worker's first check sees 60 (>= 0) rather than
        // -1.
        countdownSeconds = countdownDuration
        ThreadPoolManage.getInstance().cachedThreadPool.execute(CountdownTask(this@LoginDialog, this))
    }

    private class CountdownTask(
        private val dialog: LoginDialog,
        private val textView: TextView
    ) : Runnable {

        override fun run() {
            var i = 0
            // The loop runs at most countdownDuration ticks. Starting from 60, ticks 1 to 59 post
            // the texts 59 down to 1, and tick 60 reaches 0, posts the reset and breaks. If the
            // dialog stops showing, the loop exits without posting a reset.
            while (i < dialog.countdownDuration) {
                if (dialog.isShowing && dialog.countdownSeconds >= 0) {
                    SystemClock.sleep(1000)
                    // This is written on the worker thread and read by CountdownTextRunnable on
                    // the UI thread.
                    dialog.countdownSeconds -= 1

                    if (dialog.countdownSeconds == 0) {
                        ThreadPoolManage.runOnUiThread(dialog.mContext, ResetCodeTextRunnable())
                        break
                    } else {
                        ThreadPoolManage.runOnUiThread(dialog.mContext, CountdownTextRunnable())
                    }
                    i++

                } else {
                    break
                }
            }
        }

        // 更新倒计时事件
        private inner class CountdownTextRunnable : Runnable {

            override fun run() {
                // The text is formatted from countdownSeconds when the post runs, not from the
                // value when it was queued.
                textView.text = getStringForResExt(R.string.talvavan_login_quick_send_code, dialog.countdownSeconds)
            }
        }

        // 重置获取验证码文本事件
        private inner class ResetCodeTextRunnable : Runnable {

            override fun run() {
                // Restoring the idle text re-opens the get-code click guard.
                textView.text = getStringForResExt(R.string.talvavan_login_quick_number_text)
            }
        }
    }
}
