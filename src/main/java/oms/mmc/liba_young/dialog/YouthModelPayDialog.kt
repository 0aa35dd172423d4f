/*
 * A centred dialog with a transparent background and two buttons. One passes the host activity to
 * the listener's enterYouthModel; the other dismisses the dialog. onCreateView styles the window.
 * The base class then calls initListener after the view exists, which registers this object as the
 * click handler for both buttons, and onClick tells them apart.
 */
package oms.mmc.liba_young.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import util.DensityUtils
import app.belmenia.YouthModelDialogListener
import oms.mmc.youthmodel.lib.R

class YouthModelPayDialog(): BaseYouthModelDialog(),View.OnClickListener{

    override fun initListener() {
        // requireView works here because initListener is called from onActivityCreated, which runs
        // after onCreateView has returned the view.
        requireView().findViewById<TextView>(R.id.youthUnlockPayBtn).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.youthExitBtn).setOnClickListener(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // A touch outside cancels the dialog, which reaches the listener through the base class's
        // onCancel.
        dialog?.setCanceledOnTouchOutside(true)
        val view = inflater.inflate(R.layout.young_dialog_pay_youth_model, container, false)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window: Window? = dialog?.window
        window?.setBackgroundDrawableResource(R.color.young_color_transparent)
        // 23dp of side padding on the decor view keeps the wrap-content dialog away from the
        // screen edges.
        window?.decorView?.setPadding(DensityUtils.getDp(23), 0, DensityUtils.getDp(23),0)
        val windowParams: WindowManager.LayoutParams? = window?.attributes
        windowParams?.gravity = Gravity.CENTER
        windowParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
        windowParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        window?.attributes = windowParams
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setYouthModelDialogCallback(callback: YouthModelDialogListener?) {
        this.callback = callback
    }

    override fun onClick(v: View?) {
        // The clicked view is matched by comparing it with a fresh lookup; activity can be null if
        // the fragment is detached, and it is passed as is.
        if(v == view?.findViewById<TextView>(R.id.youthUnlockPayBtn)) {
            callback?.enterYouthModel(activity)
        }else if(v == view?.findViewById<TextView>(R.id.youthExitBtn)) {
            dismiss()
        }
    }

}
