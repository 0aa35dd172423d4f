/*
 * Declares the calls a presenter makes on its task view: showing or hiding loading, refreshing the
 * heart value, task list and gift status, and a prize dialog.
 */
package dailytask.contract;

import java.util.List;

import mvp.BaseView;
import oms.mmc.meirixiuxing.bean.DayTask;

public interface TaskView extends BaseView<TaskPresenter> {

    void startLoadDialog();

    void closeLoadDialog();

    void refreshHeartValue(int nowheartvalue);

    void showOnPrizeFinishDialog(int award, int activityDialog);

    void refrestData(List<DayTask> datalog);

    void refreshGiftStatus(int status);
}
