/*
 * Shows a four-digit password prompt in which a single text field holds the input and four
 * text-and-checkbox pairs display it one digit per box. Setup runs in onActivityCreated, after
 * onCreateView has inflated the layout, so every requireView lookup there finds the views. It
 * focuses the field, raises the keyboard and attaches a watcher. When the length reaches four,
 * submitPassword hides the keyboard and hands the text to the host activity. Both the back tap and
 * the password check take effect only when the host is YoungSettingPasswordActivity, because the
 * safe casts skip them otherwise.
 */
package oms.mmc.liba_young.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import oms.mmc.liba_young.activity.YoungSettingPasswordActivity
import oms.mmc.youthmodel.lib.R

class YoungCheckPasswordFragment : Fragment() {

    /**
     * Runs after onCreateView, so requireView returns the inflated layout rather than throwing.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The back area delegates closing to the host activity, and with any other host the tap
        // does nothing.
        val flTitleBarBack = requireView().findViewById<FrameLayout>(R.id.flTitleBarBack)
        flTitleBarBack.setOnClickListener {
            (activity as? YoungSettingPasswordActivity)?.closeCheckFragment()
        }
        val etPassword = requireView().findViewById<EditText>(R.id.etPassword)
        // Focus is requested before showSoftInput so that the keyboard has a focused field to
        // target.
        etPassword.requestFocus()
        // The service is null once detached from an activity, and the safe cast then skips the
        // keyboard request.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
        (inputManager as? InputMethodManager)?.showSoftInput(requireView().findViewById(R.id.etPassword), InputMethodManager.SHOW_IMPLICIT)

        // Each change re-reads the whole field instead of using the change offsets, so a paste or
        // a multi-character delete still redraws every box from the current text.
        requireView().findViewById<EditText>(R.id.etPassword).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Mirrors each typed digit into its own box; submits once all four are entered
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Lengths above four match no branch, so the boxes keep their last state and
                // nothing is submitted again.
                val pwdLength = requireView().findViewById<EditText>(R.id.etPassword).text.toString().length

                when (pwdLength) {
                    // An empty field blanks and unchecks all four boxes, for example after the
                    // last digit is deleted.
                    0 -> {
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord1), requireView().findViewById(R.id.cbPassWord1))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord2), requireView().findViewById(R.id.cbPassWord2))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord3), requireView().findViewById(R.id.cbPassWord3))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord4), requireView().findViewById(R.id.cbPassWord4))
                    }

                    1 -> {
                        // The outer etPassword is the same view as the requireView lookup. For
                        // typed "72", branch 2 fills box 1 with "7" and box 2 with "2", both
                        // checked, and leaves boxes 3 and 4 blank and unchecked.
                        updateDigitBox(etPassword.text.toString().substring(0, 1), requireView().findViewById(R.id.tvPassWord1), requireView().findViewById(R.id.cbPassWord1))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord2), requireView().findViewById(R.id.cbPassWord2))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord3), requireView().findViewById(R.id.cbPassWord3))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord4), requireView().findViewById(R.id.cbPassWord4))
                    }

                    2 -> {
                        updateDigitBox(etPassword.text.toString().substring(0, 1), requireView().findViewById(R.id.tvPassWord1), requireView().findViewById(R.id.cbPassWord1))
                        updateDigitBox(etPassword.text.toString().substring(1, 2), requireView().findViewById(R.id.tvPassWord2), requireView().findViewById(R.id.cbPassWord2))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord3), requireView().findViewById(R.id.cbPassWord3))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord4), requireView().findViewById(R.id.cbPassWord4))
                    }

                    3 -> {
                        updateDigitBox(etPassword.text.toString().substring(0, 1), requireView().findViewById(R.id.tvPassWord1), requireView().findViewById(R.id.cbPassWord1))
                        updateDigitBox(etPassword.text.toString().substring(1, 2), requireView().findViewById(R.id.tvPassWord2), requireView().findViewById(R.id.cbPassWord2))
                        updateDigitBox(etPassword.text.toString().substring(2, 3), requireView().findViewById(R.id.tvPassWord3), requireView().findViewById(R.id.cbPassWord3))
                        updateDigitBox("", requireView().findViewById(R.id.tvPassWord4), requireView().findViewById(R.id.cbPassWord4))
                    }

                    4 -> {
                        updateDigitBox(etPassword.text.toString().substring(0, 1), requireView().findViewById(R.id.tvPassWord1), requireView().findViewById(R.id.cbPassWord1))
                        updateDigitBox(etPassword.text.toString().substring(1, 2), requireView().findViewById(R.id.tvPassWord2), requireView().findViewById(R.id.cbPassWord2))
                        updateDigitBox(etPassword.text.toString().substring(2, 3), requireView().findViewById(R.id.tvPassWord3), requireView().findViewById(R.id.cbPassWord3))
                        updateDigitBox(etPassword.text.toString().substring(3, 4), requireView().findViewById(R.id.tvPassWord4), requireView().findViewById(R.id.cbPassWord4))
                        // Submission happens only once all four boxes are drawn, and every further
                        // edit that brings the length back to four submits again.
                        submitPassword()
                    }
                }
            }
        })
    }

    private fun submitPassword() {
        // The keyboard is hidden before the check, so any result the activity shows is not covered
        // by it.
        val inputManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE)
        (inputManager as? InputMethodManager)?.hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.etPassword).windowToken, 0)
        // The field is re-read here, so only a four-character entry reaches the activity's
        // checkPassword.
        if (requireView().findViewById<EditText>(R.id.etPassword).text.toString().length == 4) {
            (activity as? YoungSettingPasswordActivity)?.checkPassword(requireView().findViewById<EditText>(R.id.etPassword).text.toString())
        }
    }

    /**
     * An empty value clears the text and unchecks the box, and any non-empty value shows it and
     * ticks the box.
     */
    private fun updateDigitBox(value: String, tvWord: TextView, cbWord: CheckBox) {
        tvWord.text = value
        cbWord.isChecked = value.isNotEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself.
        return LayoutInflater.from(context).inflate(R.layout.young_fragment_check_password, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
