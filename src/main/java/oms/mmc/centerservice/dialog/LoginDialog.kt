/*
 * Shows a phone-number login dialog: the user picks a country code, requests a verification code,
 * then logs in with phone and code through LoginManage, and the result goes to mLoginCallback. The
 * country name and code start from the first entries of two resource arrays and are replaced by
 * the LoginCountryDialog choice, which isChina then reads. The get-code and login buttons use
 * their own label as a busy flag, so a click acts only while the label equals its idle string. A
 * successful code request runs startTime, a background countdown that relabels the button each
 * second, and PhoneTextWatcher can trigger the get-code click by itself.
 */
package oms.mmc.centerservice.dialog

import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import oms.mmc.centerservice.manage.LoginManage
import oms.mmc.fortunetelling.baselibrary.R
import oms.mmc.fortunetelling.baselibrary.ext.dealClickExt
import oms.mmc.fortunetelling.baselibrary.ext.getIntArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringArrayForResExt
import oms.mmc.fortunetelling.baselibrary.ext.getStringForResExt
import oms.mmc.fortunetelling.baselibrary.ext.hideKeyboardExt
import oms.mmc.fortunetelling.baselibrary.ext.showToastExt
import oms.mmc.fortunetelling.baselibrary.manage.SuperIntentManage
import oms.mmc.fortunetelling.baselibrary.util.ActionConstants
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog

class LoginDialog(private val mContext: Context, private val title: String? = null, private val mLoginCallback: (Boolean, Boolean) -> Unit) :
    BaseDialog(mContext) {
    private var countryName = ""
    /**
     * Starts at 86, which isChina counts as domestic, until onCreate or the country picker
     * replaces it.
     */
    private var countryCode = 86
    /**
     * -1 means no countdown is running; startTime sets it to totalCountdown, and its loop stops
     * once the value drops below zero.
     */
    private var countdown = -1
    private val totalCountdown: Int = 60

    /**
     * Zero or negative codes also count as domestic, not just 86; the result is sent to both
     * LoginManage calls and decides whether PhoneTextWatcher sends a code by itself.
     */
    fun isChina(): Boolean {
        return countryCode <= 0 || countryCode == 86
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.lj_core_dialog_loin)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        val countryNameArray =
            getStringArrayForResExt(R.array.talvavan_login_country_show_array)
        val countryCodeArray =
            getIntArrayForResExt(R.array.talvavan_login_country_num_array)
        // Only the name array is checked; when it is empty the defaults of an empty name and 86
        // stay.
        if (!countryNameArray.isNullOrEmpty()) {
            countryName = countryNameArray[0]
            countryCode = countryCodeArray[0]
        }
        val vTvTitle = findViewById<TextView>(R.id.vTvTitle)
        val vTvCountry = findViewById<TextView>(R.id.vTvCountry)
        val vTvGetCode = findViewById<TextView>(R.id.vTvGetCode)
        val vTvLogin = findViewById<TextView>(R.id.vTvLogin)
        val vEtPhone = findViewById<EditText>(R.id.vEtPhone)
        val vEtCode = findViewById<EditText>(R.id.vEtCode)
        val vCbAgree = findViewById<CheckBox>(R.id.vCbAgree)
        // A null or empty title falls back to the login string, the same text the login button
        // uses.
        vTvTitle?.text = if(title.isNullOrEmpty()) getStringForResExt(R.string.talvavan_login_login_text) else title
        vTvCountry?.text = countryName
        vTvGetCode?.text = getStringForResExt(R.string.talvavan_login_quick_number_text)
        vTvLogin?.text = getStringForResExt(R.string.talvavan_login_login_text)
        // 关闭
        findViewById<View>(R.id.vIvClose).dealClickExt {
            vEtPhone.hideKeyboardExt()
            vEtCode.hideKeyboardExt()
            dismiss()
            // Reports a close without logging in as (false, false).
            mLoginCallback(false, false)
        }
        findViewById<View>(R.id.vTvServiceAgreement).dealClickExt {
            SuperIntentManage.openModule(mContext, ActionConstants.ACTION_AGREEMENT, "1")
        }
        findViewById<View>(R.id.vTvPrivacyAgreement).dealClickExt {
            SuperIntentManage.openModule(mContext, ActionConstants.ACTION_AGREEMENT, "0")
        }
        // 国家码
        vTvCountry.dealClickExt {
            // After a new pick, isChina reads the new code, so choosing a code other than 86 turns
            // off the automatic send in PhoneTextWatcher.
            LoginCountryDialog(context) { country: String, code: Int ->
                countryName = country
                countryCode = code
                vTvCountry?.text = countryName
            }.show()
        }
        // 获取验证码
        vTvGetCode.dealClickExt {
            vEtPhone.hideKeyboardExt()
            vEtCode.hideKeyboardExt()
            // While the label shows the sending text or a countdown, the texts differ and the
            // click does nothing, which blocks repeat requests, including those fired by
            // PhoneTextWatcher.
            if (vTvGetCode.text.toString() == getStringForResExt(R.string.talvavan_login_quick_number_text)) {
                vTvGetCode?.text = getStringForResExt(R.string.lj_base_send_code_ing)
                LoginManage.sendLoginCheckCode(
                    vEtPhone?.text.toString(),
                    isChina(),
                    "$countryCode"
                ) { result, msg ->
                    if (result) {
                        showToastExt(R.string.talvavan_login_hint_password_7)
                        // On failure the branch below puts the idle label back so the user can
                        // retry; here the countdown keeps the button locked instead.
                        vTvGetCode?.startTime()
                    } else {
                        showToastExt(msg)
                        vTvGetCode?.text = getStringForResExt(R.string.talvavan_login_quick_number_text)
                    }
                }
            }
        }
        // 登录
        vTvLogin.dealClickExt {
            vEtPhone.hideKeyboardExt()
            vEtCode.hideKeyboardExt()
            // 1. 验证是否勾选了协议
            if (!vCbAgree.isChecked) {
                showToastExt(R.string.talvavan_privacy_tip_txt)
                return@dealClickExt
            }
            // Same label guard as the get-code button; the callback restores the idle label
            // whatever the result, so a failed login can be retried.
            if (vTvLogin.text.toString() == getStringForResExt(R.string.talvavan_login_login_text)) {
                vTvLogin?.text = getStringForResExt(R.string.dramevex_login_tips)
                LoginManage.loginForPhone(
                    vEtPhone?.text.toString(),
                    vEtCode?.text.toString(),
                    isChina(),
                    "$countryCode"
                ) { result, msg, cancel ->
                    vTvLogin?.text = getStringForResExt(R.string.talvavan_login_login_text)
                    if (result) {
                        dismiss()
                        // The cancel flag from loginForPhone is passed through unchanged as the
                        // second argument.
                        mLoginCallback(true, cancel)
                    } else {
                        showToastExt(msg)
                    }
                }
            }
        }
        // The watcher holds this dialog so each change reads the current country through isChina.
        vEtPhone?.addTextChangedListener(PhoneTextWatcher(vEtPhone, this, vTvGetCode))
    }

    // 国内手机号输入满 11 位时自动获取验证码
    class PhoneTextWatcher(
        private val phoneInput: EditText?,
        val dialog: LoginDialog,
        private val getCodeView: TextView?
    ) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {
        }

        /**
         * Reads the whole trimmed field rather than s; typing the 11th digit gives length 11 and
         * clicks get-code, whose label guard ignores the click while a countdown is running.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            if (phoneInput != null) {
                val length = phoneInput.text.toString().trim().length
                if (dialog.isChina()) {
                    if (length == 11 && getCodeView != null) {
                        getCodeView.performClick()
                    }
                }
            }
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    // 验证码倒计时，每秒刷新一次按钮文字
    fun TextView.startTime() {
        countdown = totalCountdown
        ThreadPoolManager.getInstance().cachedThreadPool.execute {
            var index = 0
            while (index < totalCountdown) {
                // Checked before each sleep, so dismissing the dialog ends the loop within about a
                // second.
                if (!isShowing || countdown < 0) {
                    return@execute // 结束倒计时
                }
                SystemClock.sleep(1000)
                countdown--
                if (countdown == 0) {
                    ThreadPoolManager.runOnUiThread(mContext) {
                        this.text = getStringForResExt(R.string.talvavan_login_quick_number_text)
                    }
                    // Leaves the loop once the idle label has been restored.
                    break
                } else {
                    ThreadPoolManager.runOnUiThread(mContext) {
                        this.text =
                            getStringForResExt(
                                R.string.talvavan_login_quick_send_code,
                                countdown
                            )
                    }
                }
                index++
            }
        }
    }
}
