/*
 * Builds a day-task presenter on a view that ignores every callback, then starts it straight away.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import android.content.Context
import dailytask.contract.DayTaskPresenter as DayTaskPresenterImpl

/**
 * 配置每日任务
 */
fun configDayTask(context: Context) {
    DayTaskPresenterImpl(DayTaskViewCallback(), context).start()
}
