/*
 * Declares what the task screen's presenter offers its view: checks of user and login state,
 * claiming an award by type, reloading stored data, and registering a receiver for user changes.
 */
package dailytask.contract;

import android.content.BroadcastReceiver;
import android.content.Context;

import mvp.BasePresenter;

public interface TaskPresenter extends BasePresenter {

    //检查用户状态
    void checkUserInfoFinish();


    boolean checkLoginStatus();

    void obtainTaskAward(int awardType);

    void refreshDBData();

    void registerUserChange(Context context, BroadcastReceiver receiver);

    void unRegisterUserChange(Context context, BroadcastReceiver receiver);

    @Override
    void start();
}
