/*
 * Implements every task-view callback as an empty method, so a presenter can run day-task logic
 * with no screen attached; configDayTask pairs it with the presenter.
 */
package oms.mmc.fortunetelling.corelibrary.mvp.presenter

import oms.mmc.meirixiuxing.bean.DayTask
import dailytask.contract.TaskPresenter as DayTaskPresenter
import dailytask.contract.TaskView as DayTaskView

/**
 * 不做任何界面处理的每日任务视图
 */
class DayTaskViewCallback : DayTaskView {

    override fun refreshGiftStatus(totalHeart: Int) {
    }

    override fun refrestData(dataList: List<DayTask>) {
    }

    override fun refreshHeartValue(heartCount: Int) {
    }

    override fun closeLoadDialog() {
    }

    override fun showOnPrizeFinishDialog(prize: Int, size: Int) {
    }

    override fun startLoadDialog() {
    }

    /**
     * The presenter passed in is not kept, so this view never calls back into it.
     */
    override fun setPresenter(presenter: DayTaskPresenter) {
    }
}
