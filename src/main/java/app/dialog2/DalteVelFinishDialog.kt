/*
 * Shows a completion dialog that the back key and outside taps cannot cancel, with text formatted
 * from the time and minute values. The share button reads the displayed text again when clicked
 * and passes it to the listener. The close icon only notifies the listener. With no
 * mDalteVelFinishListener set, both buttons do nothing.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog
import oms.mmc.dramevex.plug.R
import oms.mmc.util.DebouncedClickListener

class DalteVelFinishDialog(var mContext: Context, val time: Int, val minute: Int) :
    BaseDialog(mContext) {

    //完成监听
    var mDalteVelFinishListener: DalteVelFinishListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dramevex_plug_dialog_finish_zuo_chan)
        setCancelable(false) //点击返回键是否消失
        setCanceledOnTouchOutside(false) //点击外边是否消失

        //设置内容
        val vTvContent = findViewById<TextView>(R.id.vTvContent)
        // time and minute fill the format's two arguments in that order, both passed as strings.
        vTvContent?.text = context.getString(
            R.string.dramevex_format_daltevel_time,
            time.toString(),
            minute.toString()
        )

        //点击分享
        findViewById<View>(R.id.vTvShare)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mDalteVelFinishListener != null) {
                    // If the view is absent, text is null and toString() yields the string "null",
                    // which is then shared.
                    val vTvContent = findViewById<TextView>(R.id.vTvContent)
                    mDalteVelFinishListener!!.onClickShare(vTvContent?.text.toString())
                }
            }
        })

        //点击关闭
        findViewById<View>(R.id.vIvClose)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mDalteVelFinishListener != null) {
                    mDalteVelFinishListener!!.onClickClose()
                }
            }
        })

    }

    interface DalteVelFinishListener {
        fun onClickShare(text: String)
        fun onClickClose()
    }

}
