/*
 * Collects a four-character unlock code in a centered dialog and reports it to a
 * PassWordInputListener. A single EditText holds the typed text. On every change, its characters
 * are copied one by one into four TextView/CheckBox slots through bindPassWordDigit, and once it
 * reaches four characters the whole string goes to inputPassWordFinish. The tvOut button closes
 * the dialog before calling clickOut, while llService calls clickForgetPassWord and leaves the
 * dialog open. clearPassWord empties the field, which in turn resets the slots through the same
 * watcher.
 */
package young.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import app.belmenia.PassWordInputListener

import oms.mmc.util.DebouncedClickListener
import oms.mmc.youthmodel.lib.R

class YoungUnlockDialog(context: Context) :
    Dialog(context, R.style.TransparentBottomSheetDialog80) {

    /**
     * Every call site uses a safe call, so while this is unset, input only updates the slots and
     * tvOut only closes the dialog.
     */
    private var mYoungUnlockListener: PassWordInputListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_dialog_young_unlock)
        // Back presses and outside touches are ignored, so the user can leave only through tvOut
        // unless the caller dismisses the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = this.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER

        findViewById<EditText>(R.id.etPassword).addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // The whole field is re-read on each change instead of using start/count, so every
            // slot is rewritten and a deletion blanks the slots after it. Example: field "12"
            // gives slots 1 and 2 showing "1" and "2" ticked, with slots 3 and 4 empty and
            // unticked. A length above four matches no branch, so nothing is updated or reported.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Mirror each entered digit into its slot; the fourth digit completes the input
                when (findViewById<EditText>(R.id.etPassword).text.toString().length) {
                    // Reached after clearPassWord or deleting the last character; every slot is
                    // blanked and unticked.
                    0 -> {
                        bindPassWordDigit("", findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    1 -> {
                        val s = findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        bindPassWordDigit(s, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    2 -> {
                        val s = findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        bindPassWordDigit(s, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        val s2 = findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2)
                        bindPassWordDigit(s2, findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    3 -> {
                        val s = findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        bindPassWordDigit(s, findViewById(R.id.tvPassWord1), findViewById(R.id.cbPassWord1))
                        val s2 = findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2)
                        bindPassWordDigit(s2, findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        val s3 = findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3)
                        bindPassWordDigit(s3, findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        bindPassWordDigit("", findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                    }
                    // Completion is reported on every change that leaves exactly four characters,
                    // and the dialog stays open. A caller that rejects the code can call
                    // clearPassWord to reset the input.
                    4 -> {
                        val s = findViewById<EditText>(R.id.etPassword).text.toString().substring(0, 1)
                        bindPassWordDigit(s, findViewById(R.id.tvPassWord1),  findViewById(R.id.cbPassWord1))
                        val s2 = findViewById<EditText>(R.id.etPassword).text.toString().substring(1, 2)
                        bindPassWordDigit(s2, findViewById(R.id.tvPassWord2), findViewById(R.id.cbPassWord2))
                        val s3 = findViewById<EditText>(R.id.etPassword).text.toString().substring(2, 3)
                        bindPassWordDigit(s3, findViewById(R.id.tvPassWord3), findViewById(R.id.cbPassWord3))
                        val s4 = findViewById<EditText>(R.id.etPassword).text.toString().substring(3, 4)
                        bindPassWordDigit(s4, findViewById(R.id.tvPassWord4), findViewById(R.id.cbPassWord4))
                        mYoungUnlockListener?.apply { inputPassWordFinish(findViewById<EditText>(R.id.etPassword).text.toString()) }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })

        findViewById<TextView>(R.id.tvOut).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                // The dialog is dismissed before clickOut runs, so the listener sees it already
                // closing.
                dismiss()
                mYoungUnlockListener?.apply { clickOut() }
            }
        })
        // Unlike tvOut, this does not dismiss, so the code entry stays on screen while
        // clickForgetPassWord is handled.
        findViewById<LinearLayout>(R.id.llService).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                mYoungUnlockListener?.apply { clickForgetPassWord() }
            }
        })
    }

    /**
     * Ticks the CheckBox only when the slot has a character, so passing "" both blanks and unticks
     * the slot.
     */
    fun bindPassWordDigit(text: String, pwTV: TextView, cbIV: CheckBox){
        pwTV.text = text
        cbIV.isChecked = text.isNotEmpty()
    }

    fun setYoungUnlockListener(youngUnlockListener: PassWordInputListener) {
        mYoungUnlockListener = youngUnlockListener
    }

    /**
     * Setting empty text fires the watcher with length 0, which clears all four slots. The safe
     * call skips the reset when the field is not found.
     */
    fun clearPassWord() {
        findViewById<EditText>(R.id.etPassword)?.setText("")
    }
}
