/*
 * Shows a pause prompt that the back key and outside taps cannot cancel, with a duration given in
 * seconds and displayed as minutes and seconds. The Yes and No buttons both report through a
 * single callback carrying a boolean. With no listener set, clicks are ignored.
 */
package app.dialog2

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog
import oms.mmc.dramevex.plug.R
import oms.mmc.util.DebouncedClickListener

class DalteVelPauseDialog(var mContext: Context?, val second: Long) : BaseDialog(mContext) {

    //暂停监听
    var mDalteVelPauseListener: DalteVelPauseListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dramevex_plug_dialog_pause_zuo_chan)
        setCancelable(false) //点击返回键是否消失
        setCanceledOnTouchOutside(false) //点击外边是否消失

        //设置时间
        val vTvContent = findViewById<TextView>(R.id.vTvContent)
        // Example: second = 125 gives "2" and "5", with no zero padding on the seconds part.
        vTvContent?.text =
            context.getString(R.string.dramevex_daltevel_pause_time, (second / 60).toString() + "", (second % 60).toString() + "")

        //点击否
        findViewById<View>(R.id.vTvNo)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mDalteVelPauseListener != null) {
                    mDalteVelPauseListener!!.onClick(false)
                }
            }
        })

        //点击是
        findViewById<View>(R.id.vTvYes)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mDalteVelPauseListener != null) {
                    mDalteVelPauseListener!!.onClick(true)
                }
            }
        })

    }

    /**
     * isContinue is true from the Yes button and false from the No button.
     */
    interface DalteVelPauseListener {
        fun onClick(isContinue: Boolean)
    }

}
