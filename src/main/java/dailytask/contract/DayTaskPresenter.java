package dailytask.contract;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.velviria.base.http.HttpResponse;

import net.sydalor.ApiResult;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import app.helper.DayTaskJsonParser;
import app.helper.DayTaskRepository;
import app.helper.DayTaskRequests;
import app.http.ResponseListener;
import app.login.MsgHandler;
import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.HttpBaseData;
import oms.mmc.meirixiuxing.bean.UserDayTask;

/**
 * The daily tasks: loads the task list and the user's done tasks from the mission service into the
 * local database, shows them, and collects a finished task's award. Answers carry
 * {@link HttpBaseData#STATUS} and {@link HttpBaseData#CONTENT}.
 */
public class DayTaskPresenter implements TaskPresenter {

    private final TaskView view;
    private final Context context;

    public DayTaskPresenter(TaskView view, Context context) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        view.startLoadDialog();
        DayTaskRequests.getDayTaskList(getUserId(), new Listener() {
            @Override
            public void onSuccess(String result) {
                String content = content(result);
                if (content != null) {
                    List<DayTask> list = DayTaskJsonParser.getInstance().jsonDayTaskToList(content);
                    DayTaskRepository.deleteAllDayTask();
                    DayTaskRepository.saveDayTaskList(list);
                }
                if (checkLoginStatus()) {
                    loadDoneList();
                } else {
                    refreshDBData();
                }
            }

            @Override
            public void onError(ApiResult error) {
                refreshDBData();
            }
        });
    }

    /** The user's done tasks: each {m_id, status, already_nums} is stored for the user. */
    private void loadDoneList() {
        final String userId = getUserId();
        DayTaskRequests.getDayTaskDoneList(userId, new Listener() {
            @Override
            public void onSuccess(String result) {
                String content = content(result);
                if (content != null) {
                    try {
                        JSONArray array = new JSONArray(content);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject obj = array.getJSONObject(i);
                            UserDayTask task = DayTaskRepository.queryUserDayTaskByMId(userId, obj.optInt("m_id"));
                            task.setStatus(obj.optInt("status"));
                            task.setAlready_nums(obj.optInt("already_nums"));
                            DayTaskRepository.saveOneUserDayTask(task, userId);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                refreshDBData();
            }

            @Override
            public void onError(ApiResult error) {
                refreshDBData();
            }
        });
    }

    @Override
    public void checkUserInfoFinish() {
        // The service decides whether the profile task is done: reload the user's done tasks.
        if (checkLoginStatus()) {
            view.startLoadDialog();
            loadDoneList();
        }
    }

    @Override
    public boolean checkLoginStatus() {
        return MsgHandler.getMsgHandler().isLogin();
    }

    @Override
    public void obtainTaskAward(final int awardType) {
        if (!checkLoginStatus()) {
            return;
        }
        final String userId = getUserId();
        view.startLoadDialog();
        DayTaskRequests.getDayTaskAward(userId, awardType, new Listener() {
            @Override
            public void onSuccess(String result) {
                if (content(result) == null) {
                    view.closeLoadDialog();
                    return;
                }
                UserDayTask task = DayTaskRepository.queryUserDayTaskByMId(userId, awardType);
                task.setStatus(2);
                DayTaskRepository.saveOneUserDayTask(task, userId);
                DayTask dayTask = DayTaskRepository.queryDayTaskByMId(awardType);
                refreshDBData();
                if (dayTask != null) {
                    view.showOnPrizeFinishDialog(value(dayTask.getHearts()), value(dayTask.getCurrency()));
                }
            }

            @Override
            public void onError(ApiResult error) {
                view.closeLoadDialog();
            }
        });
    }

    /** Shows the stored tasks and the hearts of the tasks whose award the user has collected. */
    @Override
    public void refreshDBData() {
        List<DayTask> list = DayTaskRepository.queryAllDayTask();
        int hearts = 0;
        for (UserDayTask done : DayTaskRepository.queryAllUserFinishTask(getUserId())) {
            DayTask task = DayTaskRepository.queryDayTaskByMId(value(done.getM_id()));
            if (task != null) {
                hearts += value(task.getHearts());
            }
        }
        view.refrestData(list);
        view.refreshHeartValue(hearts);
        view.refreshGiftStatus(hearts);
        view.closeLoadDialog();
    }

    @Override
    public void registerUserChange(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(MsgHandler.ACTION_LOGIN));
    }

    @Override
    public void unRegisterUserChange(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    private static String getUserId() {
        String userId = MsgHandler.getMsgHandler().getUserId();
        return userId == null ? "" : userId;
    }

    private static int value(Integer i) {
        return i == null ? 0 : i;
    }

    /** The content of a successful answer, or null when the answer failed or can't be read. */
    private static String content(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            JSONObject obj = new JSONObject(result);
            if (obj.optInt(HttpBaseData.STATUS) != HttpBaseData.STATUS_SUCCESS) {
                return null;
            }
            return obj.optString(HttpBaseData.CONTENT);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private abstract static class Listener implements ResponseListener<String> {
        @Override
        public void onResponse(HttpResponse response) {
        }

        @Override
        public void onFinish() {
        }
    }
}
