package oms.mmc.liba_young.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.hash.Md5Utils
import app.http.callback.JsonCallback
import app.http3.ApiResponse
import app.manager.YoungModeManager
import app.manager.YoungPatternManager
import app.manager.YoungModeRequest
import oms.mmc.liba_young.bean.YoungNormalBean
import oms.mmc.util.DebouncedClickListener
import oms.mmc.youthmodel.lib.R

/**
 * Turning youth mode off: the four-character password is sent (as its MD5) with the close flag, and
 * only the server's "200" turns the mode off here.
 */
class YoungPatternCloseActivity : AppCompatActivity() {

    private val digits by lazy {
        listOf(
            findViewById<TextView>(R.id.tvPassWord1) to findViewById<CheckBox>(R.id.cbPassWord1),
            findViewById<TextView>(R.id.tvPassWord2) to findViewById<CheckBox>(R.id.cbPassWord2),
            findViewById<TextView>(R.id.tvPassWord3) to findViewById<CheckBox>(R.id.cbPassWord3),
            findViewById<TextView>(R.id.tvPassWord4) to findViewById<CheckBox>(R.id.cbPassWord4)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_change_password)
        findViewById<LinearLayout>(R.id.llService).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                YoungModeManager.goToServiceReset(this@YoungPatternCloseActivity)
            }
        })
        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener { finish() }
        val etPassword = findViewById<EditText>(R.id.etPassword)
        etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s?.toString() ?: ""
                digits.forEachIndexed { index, (textView, checkBox) ->
                    val digit = if (index < text.length) text.substring(index, index + 1) else ""
                    textView.text = digit
                    checkBox.isChecked = digit.isNotEmpty()
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        findViewById<TextView>(R.id.tvNextStep).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                val password = etPassword.text.toString()
                if (password.length != YoungModeManager.PASSWORD_SIZE) {
                    Toast.makeText(this@YoungPatternCloseActivity, getString(R.string.young_close_details), Toast.LENGTH_SHORT).show()
                } else {
                    closePattern(password)
                }
            }
        })
    }

    private fun closePattern(password: String) {
        YoungModeRequest.requestCloseYoungPattern(this, Md5Utils.md5(password), object : JsonCallback<YoungNormalBean>() {
            override fun onSuccess(response: ApiResponse<YoungNormalBean>?) {
                if (response?.body()?.code == "200") {
                    Toast.makeText(this@YoungPatternCloseActivity, getString(R.string.young_close_pattern_success), Toast.LENGTH_SHORT).show()
                    YoungPatternManager.saveYoungStatusAndPassWord(false)
                    finish()
                } else {
                    Toast.makeText(this@YoungPatternCloseActivity, getString(R.string.young_close_pattern_error), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(response: ApiResponse<YoungNormalBean>?) {
                super.onError(response)
                Toast.makeText(this@YoungPatternCloseActivity, getString(R.string.young_close_pattern_error), Toast.LENGTH_SHORT).show()
            }
        })
    }
}
