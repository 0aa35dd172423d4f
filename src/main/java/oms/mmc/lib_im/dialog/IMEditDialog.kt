/*
 * A bottom sheet with one text field, prefilled with initialText and, when maxLength is given,
 * limited to that many characters for further typing. The field's whole content, trimmed, goes to
 * editCallback on every change and once more when the sheet closes, so the caller ends up with the
 * final text whichever way the sheet is closed. showNow opens the keyboard automatically and lifts
 * the sheet above it.
 */
package oms.mmc.lib_im.dialog

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.XPopup
import oms.mmc.fortunetelling.baselibrary.ext.dp2pxExt
import oms.mmc.fortunetelling.baselibrary.ext.doubleClickExt
import oms.mmc.lib_im.R

/**
 * 底部编辑文本对话框
 *
 * @param editCallback 编辑回调
 */
class IMEditDialog(context: Context,private val maxLength:Int?,private val initialText: String?,private val editCallback: (String) -> Unit) : BottomPopupView(context) {


    override fun getImplLayoutId(): Int = R.layout.im_dialog_edit

    override fun getMaxHeight(): Int {
        return dp2pxExt(400f)
    }

    override fun onCreate() {
        super.onCreate()

        val messageEdit = findViewById<EditText>(R.id.vAEtContent)

        messageEdit?.setText(initialText)
        if (maxLength != null) {
            messageEdit?.filters = arrayOf(InputFilter.LengthFilter(maxLength)) // 设置最大输入长度
        }
        // Moves the cursor to the end of the prefilled text; this is skipped when initialText is
        // null.
        initialText?.length?.let { messageEdit?.setSelection(it) }
        messageEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Reads the whole field rather than the changed slice s; a null text becomes "".
                editCallback.invoke(messageEdit.text?.toString()?.trim() ?: "")
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // This button only closes the sheet; the dismiss listener below sends the text.
        findViewById<View>(R.id.vAIvShowEdit).doubleClickExt {
            dismiss()
        }
        // Runs on every way of closing, including an outside touch, back or the button, so the
        // last callback always carries the final trimmed text.
        setOnDismissListener {
            messageEdit?.let {
                editCallback.invoke(messageEdit?.text?.toString()?.trim() ?: "")
            }
        }
    }

    override fun showNow() {
        XPopup.Builder(context)
                .dismissOnTouchOutside(true)
                .dismissOnBackPressed(true)
                .autoOpenSoftInput(true)
                .moveUpToKeyboard(true)
                .asCustom(this)
                .show()
    }
}
