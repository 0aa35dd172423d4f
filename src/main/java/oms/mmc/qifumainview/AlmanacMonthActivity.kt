/*
 * Shows the calendar days from AlmanacManager's later-year data that carry at least one matching
 * festival. The days are scanned on a pooled background thread, and the filtered list is handed
 * back to the UI thread for the adapter. lastDateShort holds the date string of the last completed
 * load, so onResume reloads only when the current date string differs, for example after the
 * screen stays open past midnight.
 */
package oms.mmc.qifumainview

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import almanac2.BelneTor2
import app.adapter.FestivalAdapter
import app.activity3.BaseActivity
import oms.mmc.fortunetelling.baselibrary.util.DateUtil
import oms.mmc.fortunetelling.baselibrary.util.ThreadPoolManager
import oms.mmc.dramevex.plug.R
import oms.mmc.util.AlmanacManager

/**
 * 后期吉日
 */
class AlmanacMonthActivity : BaseActivity() {

    /**
     * Written only by updateList on the UI thread after a load completes; onResume compares it
     * with today's date string.
     */
    private var lastDateShort = ""

    private var adapter: FestivalAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dramevex_plug_activity_almanac_month)
        // 标题
        title = getString(R.string.dramevex_almanac_count_time)
        findViewById<RecyclerView>(R.id.vRvAlmanac)?.layoutManager = LinearLayoutManager(this)
        // Starts empty; rows arrive later through upData from updateList.
        adapter = FestivalAdapter(this, ArrayList())
        findViewById<RecyclerView>(R.id.vRvAlmanac)?.adapter = adapter
        refreshData()
    }

    override fun onResume() {
        super.onResume()
        if (lastDateShort != DateUtil.getStringDateShort()) refreshData()
    }

    // 刷新吉日列表
    private fun refreshData() {
        // The captured activity lets the background scan post its result back to this instance.
        ThreadPoolManager.getInstance().cachedThreadPool.execute {
            loadFestivalDays(this)
        }

    }

    companion object {
        /**
         * 筛选出含有类型 3 或 4 节日（dateType 不为 0）的日期
         */
        private fun loadFestivalDays(activity: AlmanacMonthActivity) {
            // Any exception is only printed, so the list keeps its previous rows and lastDateShort
            // stays unchanged, which makes the next onResume retry.
            try {
                val mList = ArrayList<BelneTor2?>()
                val calendars = AlmanacManager.getInstance().laterYearBelneTor
                for (calendar in calendars) {
                    val festivals = calendar!!.festivalList
                    if (festivals == null || festivals.isEmpty()) {
                        continue
                    }
                    for (festival in calendar.festivalList) {
                        val fesType = festival.festivalType
                        if ((fesType == 3 || fesType == 4) && festival.dateType != 0) {
                            mList.add(calendar)
                            // Stops at the first match so each day is added at most once, even
                            // when several of its festivals qualify.
                            break
                        }
                    }
                }
                // The adapter and lastDateShort are touched only on the UI thread.
                ThreadPoolManager.runOnUiThread(activity) { updateList(activity, mList) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun updateList(activity: AlmanacMonthActivity, mList: ArrayList<BelneTor2?>) {
            // 更新完记录
            activity.lastDateShort = DateUtil.getStringDateShort()
            activity.adapter?.upData(mList)
        }
    }


}
