/*
 * Collects a four-digit youth-mode password as the first step of a change-password flow and passes
 * it to YoungChangePasswordAgainActivity. One EditText, etPassword, holds the real input. On every
 * text change its current length decides how many of the four digit slots (tvPassWord1–4, each
 * paired with a CheckBox marker) are filled through updateDigitView. The keyboard is hidden once
 * four characters are present. goToNextStep checks the length again before it sends the text on as
 * an Intent extra.
 */
package oms.mmc.liba_young.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.manager.YoungModeManager
import oms.mmc.util.DebouncedClickListener
import oms.mmc.youthmodel.lib.R

class YoungChangePasswordActivity : AppCompatActivity() {


    /**
     * Sets up the three click targets (service row, title-bar back, next step), then focuses the
     * password field and asks for the soft keyboard, then attaches the watcher that redraws the
     * digit slots.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_change_password)

        findViewById<LinearLayout>(R.id.llService).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                YoungModeManager.goToServiceReset(this@YoungChangePasswordActivity)
            }
        })

        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                finish()
            }
        })

        findViewById<TextView>(R.id.tvNextStep).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                goToNextStep()
            }
        })

        // Focus is requested before showSoftInput so that the keyboard request targets the
        // password field. SHOW_IMPLICIT is only a request, and the system may decline it.
        findViewById<EditText>(R.id.etPassword).requestFocus()
        // The as? cast gives null instead of throwing, so a missing input service just skips
        // showing the keyboard.
        val systemService = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        systemService?.showSoftInput(findViewById(R.id.etPassword), InputMethodManager.SHOW_IMPLICIT)

        findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The slots are rebuilt from the field's whole text, not from the start, before
                // and count arguments, so edits in the middle are also reflected. For example,
                // text "73" has length 2, so slot 1 shows "7", slot 2 shows "3", and slots 3 and 4
                // are cleared. Any length outside 0–4 matches no branch and leaves the slots as
                // they were.
                when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    // An empty field clears all four slots, so every checkbox ends up unchecked
                    // after the last digit is deleted.
                    0 -> {
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord1), findViewById<CheckBox>(R.id.cbPassWord1))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord2), findViewById<CheckBox>(R.id.cbPassWord2))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord3), findViewById<CheckBox>(R.id.cbPassWord3))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord4), findViewById<CheckBox>(R.id.cbPassWord4))
                    }

                    // Each branch writes every slot, including clearing the trailing ones. That is
                    // what unchecks a slot when a digit is deleted, such as going from length 2
                    // back to 1.
                    1 -> {
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById<TextView>(R.id.tvPassWord1), findViewById<CheckBox>(R.id.cbPassWord1))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord2), findViewById<CheckBox>(R.id.cbPassWord2))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord3), findViewById<CheckBox>(R.id.cbPassWord3))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord4), findViewById<CheckBox>(R.id.cbPassWord4))
                    }

                    2 -> {
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById<TextView>(R.id.tvPassWord1), findViewById<CheckBox>(R.id.cbPassWord1))
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), findViewById<TextView>(R.id.tvPassWord2), findViewById<CheckBox>(R.id.cbPassWord2))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord3), findViewById<CheckBox>(R.id.cbPassWord3))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord4), findViewById<CheckBox>(R.id.cbPassWord4))
                    }

                    3 -> {
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById<TextView>(R.id.tvPassWord1), findViewById<CheckBox>(R.id.cbPassWord1))
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), findViewById<TextView>(R.id.tvPassWord2), findViewById<CheckBox>(R.id.cbPassWord2))
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3), findViewById<TextView>(R.id.tvPassWord3), findViewById<CheckBox>(R.id.cbPassWord3))
                        updateDigitView("", findViewById<TextView>(R.id.tvPassWord4), findViewById<CheckBox>(R.id.cbPassWord4))
                    }

                    // With all four characters present, each substring(i, i+1) fills its own slot,
                    // so "1234" puts "1" through "4" into slots 1 to 4.
                    4 -> {
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), findViewById<TextView>(R.id.tvPassWord1), findViewById<CheckBox>(R.id.cbPassWord1))
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), findViewById<TextView>(R.id.tvPassWord2), findViewById<CheckBox>(R.id.cbPassWord2))
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3), findViewById<TextView>(R.id.tvPassWord3), findViewById<CheckBox>(R.id.cbPassWord3))
                        updateDigitView(findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4), findViewById<TextView>(R.id.tvPassWord4), findViewById<CheckBox>(R.id.cbPassWord4))

                        // Hides the keyboard by the field's window token once the code is
                        // complete. Flag 0 adds no extra conditions to the hide.
                        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                        inputManager?.hideSoftInputFromWindow(findViewById<EditText>(R.id.etPassword).windowToken, 0)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })
    }

    // Shows one password digit and marks its slot as filled when the digit is present
    fun updateDigitView(digit: String, textView: TextView, checkBox: CheckBox) {
        textView.text = digit
        checkBox.isChecked = digit.isNotEmpty()
    }

    /**
     * Requires exactly four characters. Anything shorter shows the check-password toast and stays
     * on this screen without starting the next one.
     */
    fun goToNextStep() {
        if (findViewById<EditText>(R.id.etPassword).text.toString().length != 4) {
            Toast.makeText(this, getString(R.string.young_please_check_password), Toast.LENGTH_SHORT).show()
            return
        }

        // This activity is not finished after launching the next one, so going back returns here
        // with the entered digits still shown.
        val intent = Intent(
            this@YoungChangePasswordActivity,
            YoungChangePasswordAgainActivity::class.java
        )
        // The password is sent as a String extra under the key "youth_password", read from the
        // field at the moment of the tap.
        intent.putExtra("youth_password", findViewById<EditText>(R.id.etPassword).text.toString())
        startActivity(intent)
    }

}
