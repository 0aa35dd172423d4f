/*
 * Shows a centered dialog with two buttons and reports the user's choice to a CheckInOutListener:
 * tvGo closes the dialog and calls checkGo, tvOut closes it and calls checkOut. Register the
 * listener with setYoungCareListener; while none is set, either button only closes the dialog.
 */
package young.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import app.belmenia.CheckInOutListener

import oms.mmc.util.DebouncedClickListener
import oms.mmc.youthmodel.lib.R

class YoungCareDialog(context: Context) : Dialog(context, R.style.TransparentBottomSheetDialog80) {

    private var mYoungCareListener: CheckInOutListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.young_dialog_young_care)
        // Back presses and outside touches are ignored, so the user has to answer through one of
        // the two buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val window = this.window
        val params = window?.attributes
        params?.gravity = Gravity.CENTER

        findViewById<TextView>(R.id.tvGo).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismiss()
                mYoungCareListener?.apply { checkGo() }
            }
        })
        findViewById<TextView>(R.id.tvOut).setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                dismiss()
                mYoungCareListener?.apply { checkOut() }
            }
        })
    }

    fun setYoungCareListener(youngCareListener: CheckInOutListener) {
        mYoungCareListener = youngCareListener
    }
}
