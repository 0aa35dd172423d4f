/*
 * Runs a four-character password entry screen that receives an earlier password through the
 * "youth_password" extra and keeps it in the password field. Each edit of the password EditText
 * redraws four TextView/CheckBox pairs from the current text, and the keyboard is dismissed once
 * four characters are present. A debounced tap on the confirm view runs submitPassword, which
 * checks the length and then starts YoungChangePasswordAgainActivityTwo with both the earlier
 * password and the new input.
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
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import oms.mmc.util.DebouncedClickListener
import oms.mmc.youthmodel.lib.R

class YoungChangePasswordAgainActivity : AppCompatActivity() {

    /**
     * Set once in onCreate and only read in submitPassword, which forwards it unchanged; it stays
     * empty if the launching intent carried no "youth_password" extra.
     */
    private var password: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_activity_change_password_again)
        // A missing extra becomes an empty string, so submitPassword still sends a
        // "youth_password" extra, just an empty one.
        password = intent.getStringExtra("youth_password") ?: ""
        // Closes this screen without starting the next one or setting a result.
        findViewById<FrameLayout>(R.id.flTitleBarBack).setOnClickListener {
            finish()
        }

        // Confirm clicks reach submitPassword through onDebouncedClick, so every length check and
        // navigation happens there rather than in this listener.
        findViewById<TextView>(R.id.tvEnter).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View) {
                submitPassword()
            }
        })

        // Focus and the keyboard request let the user type at once; if the system service is not
        // an InputMethodManager, the as? cast yields null and showSoftInput is skipped.
        findViewById<EditText>(R.id.etPassword).requestFocus()
        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(
            findViewById<EditText>(R.id.etPassword),
            InputMethodManager.SHOW_IMPLICIT
        )
        findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The branches read the EditText's whole current text, not the s argument, and each
            // one rewrites all four boxes, so a deletion clears the trailing boxes. For example,
            // deleting from "123" to "12" takes branch 2, which fills boxes 1 and 2 with "1" and
            // "2" and empties and unchecks boxes 3 and 4.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirror each typed digit into its own box; longer input is left as is
                when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    // One character fills box 1 and blanks boxes 2 to 4, which covers both the
                    // first keystroke and backspacing from two characters to one.
                    1 -> {
                        val substring =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        updateDigitView(
                            substring,
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        updateDigitView(
                            "",
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        updateDigitView(
                            "",
                            findViewById(R.id.tvPassWord3),
                            findViewById(R.id.cbPassWord3)
                        )
                        updateDigitView(
                            "",
                            findViewById(R.id.tvPassWord4),
                            findViewById(R.id.cbPassWord4)
                        )
                    }

                    2 -> {
                        val substring1: String =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        updateDigitView(
                            substring1,
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        val substring2: String =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2)
                        updateDigitView(
                            substring2,
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        updateDigitView(
                            "",
                            findViewById(R.id.tvPassWord3),
                            findViewById(R.id.cbPassWord3)
                        )
                        updateDigitView(
                            "",
                            findViewById(R.id.tvPassWord4),
                            findViewById(R.id.cbPassWord4)
                        )
                    }

                    3 -> {
                        val substring1 =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        updateDigitView(
                            substring1,
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        val substring2: String =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2)
                        updateDigitView(
                            substring2,
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        val substring3: String =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3)
                        updateDigitView(
                            substring3,
                            findViewById(R.id.tvPassWord3),
                            findViewById(R.id.cbPassWord3)
                        )
                        updateDigitView(
                            "",
                            findViewById(R.id.tvPassWord4),
                            findViewById(R.id.cbPassWord4)
                        )
                    }
                    // At exactly four characters every box is filled and the keyboard is hidden
                    // using the EditText's window token with flag 0; tapping confirm is still
                    // needed to move on.
                    4 -> {
                        val substring1 =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        updateDigitView(
                            substring1,
                            findViewById(R.id.tvPassWord1),
                            findViewById(R.id.cbPassWord1)
                        )
                        val substring2: String =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2)
                        updateDigitView(
                            substring2,
                            findViewById(R.id.tvPassWord2),
                            findViewById(R.id.cbPassWord2)
                        )
                        val substring3: String =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3)
                        updateDigitView(
                            substring3,
                            findViewById(R.id.tvPassWord3),
                            findViewById(R.id.cbPassWord3)
                        )
                        val substring4 =
                            findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4)
                        updateDigitView(
                            substring4,
                            findViewById(R.id.tvPassWord4),
                            findViewById(R.id.cbPassWord4)
                        )
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.hideSoftInputFromWindow(
                            findViewById<EditText>(R.id.etPassword).windowToken,
                            0
                        )
                    }
                    // Empty text, for example after clearing the last character, blanks and
                    // unchecks all four boxes.
                    0 -> {
                        updateDigitView("", findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        updateDigitView("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        updateDigitView("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        updateDigitView("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                }
            }

            // Nothing happens after the change, because onTextChanged has already redrawn the
            // boxes.
            override fun afterTextChanged(s: Editable?) {
            }

        })
    }

    /**
     * Accepts only text of exactly four characters and checks only the count, not which characters
     * were typed. For example, "123" shows the young_please_check_password toast and stays on this
     * screen, while "1234" opens the next screen. This activity is not finished, so pressing back
     * there returns here with the input still in place.
     */
    private fun submitPassword() {
        val etPassWord = findViewById<EditText>(R.id.etPassword).text.toString()
        if (etPassWord.length != 4) {
            Toast.makeText(this, getString(R.string.young_please_check_password), Toast.LENGTH_SHORT)
                .show()
        } else {
            // The next screen receives the password passed into this one plus the newly typed
            // text; what it does with the two values is up to that activity.
            val intent = Intent(this, YoungChangePasswordAgainActivityTwo::class.java)
            intent.putExtra("youth_password", password)
            // This reads the EditText again instead of reusing etPassWord; both hold the same text
            // because nothing changes it between the check and this line.
            intent.putExtra("youth_input_password", findViewById<EditText>(R.id.etPassword).text.toString())
            startActivity(intent)
        }
    }

    /**
     * Writes s into the digit's TextView and checks its CheckBox only when s is non-empty, so ""
     * leaves the box blank and unchecked. Inside with(tv), text refers to tv.text, and the
     * function returns Unit.
     */
    private fun updateDigitView(s: String, tv: TextView, cb: CheckBox) = with(tv) {
        text = s
        cb.isChecked = s.isNotEmpty()
    }
}
