/*
 * Shows a dialog that the back key and outside taps cannot cancel, with a three-column grid of six
 * durations from 5 to 30 minutes in 5-minute steps, and reports the chosen one in seconds. The
 * grid adapter holds the selection in mSelectPosition. Each item click logs an analytics event
 * with that item's minute value and moves the selection. The confirm button turns the selected
 * index back into seconds. Neither button handler here calls dismiss, so the caller must set
 * mDalteVelChangeTimeListener before the buttons are used and must close the dialog itself.
 */
package app.dialog2

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ChangeTimeAdapter
import oms.mmc.fortunetelling.baselibrary.util.EventTagUtils
import oms.mmc.fortunetelling.baselibrary.widget.BaseDialog
import oms.mmc.dramevex.plug.R
import oms.mmc.util.DebouncedClickListener

class DalteVelChangeTimeDialog(var mContext: Context) :
    BaseDialog(mContext) {

    //周期变化监听
    var mDalteVelChangeTimeListener: ChangeTimeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dramevex_plug_dialog_change_time_zuo_chan)
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val vRvTime = findViewById<RecyclerView>(R.id.vRvTime)
        vRvTime.layoutManager = GridLayoutManager(mContext, 3)

        //创建数据源
        val list = ArrayList<String>()
        // i runs from 1 to 6, giving labels "5分钟" to "30分钟", so position p stands for (p+1)*5
        // minutes; the confirm handler relies on that mapping.
        for (i in 1 until 7) {
            list.add((5 * i).toString() + "分钟")
        }

        //创建适配器
        val dalteVelChangeTimeAdapter = ChangeTimeAdapter(mContext as? Activity, list)
        vRvTime.adapter = dalteVelChangeTimeAdapter

        //增加点击事件
        dalteVelChangeTimeAdapter.setAdapterItemOnClickListener { view, i ->
            when (i) {
                // Each branch sends the minute count for position i, matching the label list; an
                // index outside 0..5 logs nothing but still moves the selection below.
                0 -> EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "5"
                )
                1 -> EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "10"
                )
                2 -> EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "15"
                )
                3 -> EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "20"
                )
                4 -> EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "25"
                )
                5 -> EventTagUtils.onEvent(
                    "v1023_qifu_xiuxing_mrxxzs_mskszc_start_time",
                    "30"
                )
            }
            dalteVelChangeTimeAdapter.mSelectPosition = i
            // Rebinds every cell, so both the previously selected cell and the new one redraw from
            // mSelectPosition.
            dalteVelChangeTimeAdapter.notifyDataSetChanged()
        }

        //点击修改
        findViewById<View>(R.id.vTvEnter)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mDalteVelChangeTimeListener != null) {
                    // Example: position 2 (15 minutes) gives (2+1)*5*60 = 900 seconds; if no item
                    // was clicked, whatever initial mSelectPosition the adapter holds is used.
                    mDalteVelChangeTimeListener!!.onClickEnter(((dalteVelChangeTimeAdapter.mSelectPosition + 1) * 5 * 60).toLong())
                }
            }
        })

        //点击关闭
        findViewById<View>(R.id.vIvClose)?.setOnClickListener(object : DebouncedClickListener() {
            override fun onDebouncedClick(v: View?) {
                if (mDalteVelChangeTimeListener != null) {
                    mDalteVelChangeTimeListener!!.onClickClose()
                }
            }
        })
    }

    /**
     * onClickEnter receives the chosen duration in seconds; onClickClose fires from the close icon
     * only.
     */
    interface ChangeTimeListener {
        fun onClickEnter(second: Long)
        fun onClickClose()
    }

}
