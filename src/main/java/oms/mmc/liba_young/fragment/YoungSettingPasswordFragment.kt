/*
 * Turns a hidden text field into a four-digit password entry, shown as four boxes that each pair a
 * TextView with a CheckBox. Once the activity exists, the field takes focus and the soft keyboard
 * opens, and a TextWatcher redraws all four boxes on every edit. The fourth digit hides the
 * keyboard and passes the whole string to the host YoungSettingPasswordActivity through
 * goToCheckFragment. The title bar's back area closes that activity.
 */
package oms.mmc.liba_young.fragment

import android.annotation.SuppressLint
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

/**
 * 设置密码
 */
class YoungSettingPasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        // Inflates without attaching to container, so the fragment manager adds the returned view
        // itself.
        return LayoutInflater.from(context).inflate(R.layout.young_fragment_setting_password, container, false)
    }


    /**
     * Runs after onCreateView, so requireView() returns the inflated layout here.
     */
    @SuppressLint("SetTextI18n")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Focus must land on the field before showSoftInput, which targets the focused view.
        requireView().findViewById<EditText>(R.id.etPassword).run {
            requestFocus()
        }

        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            // SHOW_IMPLICIT asks for the keyboard without forcing it, and the system may decline;
            // the null-safe cast skips this step when there is no activity.
            showSoftInput(requireView().findViewById<EditText>(R.id.etPassword), InputMethodManager.SHOW_IMPLICIT)
        }

        requireView().findViewById<EditText>(R.id.etPassword).run {

            // Every box update happens in onTextChanged; the other two callbacks are left empty.
            addTextChangedListener(object : TextWatcher {

                @SuppressLint("SetTextI18n")
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The length is read back from the field itself rather than from s, so the
                    // boxes always follow the field's current text.
                    val textLength = requireView().findViewById<EditText>(R.id.etPassword).text.toString().length

                    // Each branch rewrites all four boxes, filling the first n and clearing the
                    // rest, so deleting a digit clears its box as well. For example, text "58"
                    // gives length 2: box 1 shows "5" and is checked, box 2 shows "8" and is
                    // checked, and boxes 3 and 4 become empty and unchecked. A length above four
                    // matches no branch, so the boxes keep their last state.
                    when (textLength) {
                        // An empty field clears and unchecks all four boxes.
                        0 -> {
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord1), requireView().findViewById<CheckBox>(R.id.cbPassWord1))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord2), requireView().findViewById<CheckBox>(R.id.cbPassWord2))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord3), requireView().findViewById<CheckBox>(R.id.cbPassWord3))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord4), requireView().findViewById<CheckBox>(R.id.cbPassWord4))
                        }

                        1 -> {
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), requireView().findViewById<TextView>(R.id.tvPassWord1), requireView().findViewById<CheckBox>(R.id.cbPassWord1))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord2), requireView().findViewById<CheckBox>(R.id.cbPassWord2))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord3), requireView().findViewById<CheckBox>(R.id.cbPassWord3))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord4), requireView().findViewById<CheckBox>(R.id.cbPassWord4))
                        }

                        2 -> {
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), requireView().findViewById<TextView>(R.id.tvPassWord1), requireView().findViewById<CheckBox>(R.id.cbPassWord1))
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), requireView().findViewById<TextView>(R.id.tvPassWord2), requireView().findViewById<CheckBox>(R.id.cbPassWord2))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord3), requireView().findViewById<CheckBox>(R.id.cbPassWord3))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord4), requireView().findViewById<CheckBox>(R.id.cbPassWord4))
                        }

                        3 -> {
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), requireView().findViewById<TextView>(R.id.tvPassWord1), requireView().findViewById<CheckBox>(R.id.cbPassWord1))
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), requireView().findViewById<TextView>(R.id.tvPassWord2), requireView().findViewById<CheckBox>(R.id.cbPassWord2))
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3), requireView().findViewById<TextView>(R.id.tvPassWord3), requireView().findViewById<CheckBox>(R.id.cbPassWord3))
                            setDigitBox("", requireView().findViewById<TextView>(R.id.tvPassWord4), requireView().findViewById<CheckBox>(R.id.cbPassWord4))
                        }

                        // Only this branch moves on, after drawing the fourth box.
                        4 -> {
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1), requireView().findViewById<TextView>(R.id.tvPassWord1), requireView().findViewById<CheckBox>(R.id.cbPassWord1))
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2), requireView().findViewById<TextView>(R.id.tvPassWord2), requireView().findViewById<CheckBox>(R.id.cbPassWord2))
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3), requireView().findViewById<TextView>(R.id.tvPassWord3), requireView().findViewById<CheckBox>(R.id.cbPassWord3))
                            setDigitBox(requireView().findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4), requireView().findViewById<TextView>(R.id.tvPassWord4), requireView().findViewById<CheckBox>(R.id.cbPassWord4))

                            // 收起软键盘
                            onPasswordComplete()
                        }
                    }
                }

                // No work is done before a change.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // No work is done after a change.
                override fun afterTextChanged(s: Editable?) {

                }

            })
        }

        // 标题栏
        requireView().findViewById<FrameLayout>(R.id.flTitleBarBack).run {
            // The safe cast means a different host activity is not closed.
            setOnClickListener {
                (activity as? YoungSettingPasswordActivity)?.finish()
            }
        }
    }

    /**
     * 数字框设置
     */
    private fun setDigitBox(digit: String, textView: TextView, checkBox: CheckBox) {
        // An empty digit blanks the box's text.
        textView.text = digit
        // The check mark follows the text, so a box is checked exactly when it holds a digit.
        checkBox.isChecked = digit.isNotEmpty()
    }

    /**
     * 输入框完成
     */
    private fun onPasswordComplete() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.run {
            // Hides the keyboard using the field's window token. The length is then checked again,
            // so navigation happens only while the field holds exactly four characters, and only
            // if the host is YoungSettingPasswordActivity.
            hideSoftInputFromWindow(requireView().findViewById<EditText>(R.id.etPassword).windowToken, 0)
        }

        // 跳转校验密码
        if (requireView().findViewById<EditText>(R.id.etPassword).text.toString().length == 4) {
            (activity as? YoungSettingPasswordActivity)?.goToCheckFragment(requireView().findViewById<EditText>(R.id.etPassword).text.toString())
        }
    }

    /**
     * Adds nothing beyond the base class's teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
