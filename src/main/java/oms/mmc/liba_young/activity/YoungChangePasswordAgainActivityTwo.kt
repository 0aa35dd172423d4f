/*
 * Confirms a new four-digit youth-mode password by having the user type it again, then asks the
 * server to replace the old password with it. onCreate reads the old password and the first entry
 * of the new one from the intent, wires the back and submit buttons, and keeps four display slots
 * in step with a single EditText through a TextWatcher. submitPassword checks the retyped entry
 * before resetPassword sends MD5 hashes of both passwords through YoungModeRequest. On a "200"
 * reply the activity closes two earlier screens of the flow and then itself; any other reply or an
 * error only shows a toast.
 */
package oms.mmc.liba_young.activity

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.http.callback.JsonCallback
import com.lzy.okgo.utils.HttpErrorUtil
import app.hash.Md5Utils
import oms.mmc.liba_young.bean.YoungNormalBean
import oms.mmc.util.DebouncedClickListener
import oms.mmc.youthmodel.lib.R
import app.http3.ApiResponse
import app.manager.AppActivityManager
import app.manager.YoungModeRequest

class YoungChangePasswordAgainActivityTwo : AppCompatActivity() {

    /**
     * Current password from the "youth_password" extra; if the extra is absent it stays empty and
     * is still hashed and sent by resetPassword.
     */
    private var oldPassword: String =""
    /**
     * Password typed on the previous screen, from "youth_input_password"; the retyped entry must
     * equal it character for character.
     */
    private var newPassword: String =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.young_activity_change_password_again_two)

        oldPassword= intent.getStringExtra("youth_password") ?: ""
        newPassword= intent.getStringExtra("youth_input_password") ?: ""


        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener {
            finish()
        }

        // Taps reach submitPassword through onDebouncedClick of DebouncedClickListener rather than
        // a plain click handler.
        findViewById<TextView>(R.id.tvEnter).setOnClickListener(object :
            DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                submitPassword()
            }
        })

        // Focusing the field before showSoftInput lets the implicit keyboard request open on the
        // field as soon as the screen appears.
        findViewById<EditText>(R.id.etPassword).requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(findViewById<EditText>(R.id.etPassword), InputMethodManager.SHOW_IMPLICIT)
        findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Mirrors each typed digit into its slot and clears the remaining slots
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The branch is chosen by the field's whole current text, not by the change
                // arguments; for example, with text "58" slots 1 and 2 show 5 and 8 and slots 3
                // and 4 are cleared. Lengths above four match no branch, so the slots keep their
                // last state.
                when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    0 -> {
                        showDigit("" , findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        showDigit("" , findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        showDigit("" , findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        showDigit("" , findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    1 -> {
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1) , findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        showDigit("" , findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        showDigit("" , findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        showDigit("" , findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    2 -> {
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1) , findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2) , findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        showDigit("" , findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        showDigit("" , findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    3 -> {
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1) , findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2) , findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3) , findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        showDigit("" , findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    // Reaching four digits only fills the last slot and hides the keyboard; the
                    // password is not submitted until the enter button is tapped.
                    4 -> {
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1) , findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2) , findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3) , findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        showDigit(findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4) , findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                            ?.hideSoftInputFromWindow(findViewById<EditText>(R.id.etPassword).windowToken, 0)
                    }
                }
            }

        })
    }

    /**
     * Puts one character in a slot and checks its box when the character is present; an empty
     * string clears the text and unchecks the box.
     */
    private fun showDigit(number: String, tv: TextView, cb: CheckBox) {
        tv.text = number
        cb.isChecked = number.isNotEmpty()
    }

    private fun submitPassword() {
        // Length is checked first, so a partial entry gets its own message instead of the mismatch
        // message.
        if (findViewById<EditText>(R.id.etPassword).text.toString().length != 4) {
            Toast.makeText(this, getString(R.string.young_please_check_password), Toast.LENGTH_SHORT).show()
            return
        }
        // Only an exact match with the first entry reaches the network call; the old password is
        // taken from the intent, not from this field.
        if (findViewById<EditText>(R.id.etPassword).text.toString() != newPassword) {
            Toast.makeText(this, getString(R.string.young_check_password_again_error), Toast.LENGTH_SHORT).show()
            return
        } else {
            resetPassword(oldPassword, findViewById<EditText>(R.id.etPassword).text.toString())
        }
    }

    /**
     * Both passwords are hashed with Md5Utils.md5 here, so callers pass plain text and only hashes
     * go to requestResetYoungPassWord.
     */
    fun resetPassword(oldPassWord: String, newPassWord: String) {
        YoungModeRequest.requestResetYoungPassWord(this, Md5Utils.md5(oldPassWord)
            , Md5Utils.md5(newPassWord)
            , object : JsonCallback<YoungNormalBean>() {
                override fun onError(response: ApiResponse<YoungNormalBean?>) {
                    super.onError(response)
                    // The failure toast joins a fixed message with the text HttpErrorUtil extracts
                    // from the response.
                    Toast.makeText(this@YoungChangePasswordAgainActivityTwo , getString(R.string.young_change_password_error)+":"+ HttpErrorUtil.getErrorInfo(response).msg, Toast.LENGTH_SHORT).show()
                }

                override fun onSuccess(response: ApiResponse<YoungNormalBean?>?) {
                    val bean = response?.body()
                    // Only the string code "200" counts as success; a null response, a null body
                    // or any other code falls to the else branch.
                    if (bean?.code == "200") {
                        // If the activity is already finishing when the reply arrives, the toast
                        // and the closing of screens are skipped.
                        if (isFinishing) {
                            return
                        }
                        Toast.makeText(this@YoungChangePasswordAgainActivityTwo , getString(R.string.young_change_password_success), Toast.LENGTH_SHORT).show()
                        // Closing both earlier screens of the flow means finishing this one does
                        // not land the user back on them.
                        AppActivityManager.killActivity(YoungChangePasswordActivity::class.java)
                        AppActivityManager.killActivity(YoungChangePasswordAgainActivity::class.java)
                        finish()
                    } else {
                        Toast.makeText(this@YoungChangePasswordAgainActivityTwo , getString(R.string.young_change_password_error_two), Toast.LENGTH_SHORT).show()
                    }

                }

            })
    }
}
