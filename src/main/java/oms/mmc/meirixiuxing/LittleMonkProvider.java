/*
 * Exposes the daily-practice module to other modules through a routed provider. UI calls are
 * forwarded to one registered ObtainNumberView callback, and each task_ method turns an in-app
 * action into progress on one daily task, identified by a fixed plan id. Progress goes through
 * addTaskProgress, which reads the current user's task record and its definition from
 * DayTaskRepository. It caps the count at the required number, marks the task done, saves it and
 * broadcasts a refresh. Nothing is forwarded until registerCallLittleMonk has been called, and
 * each new registration replaces the previous callback.
 */
package oms.mmc.meirixiuxing;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.login.MsgHandler;

import app.helper.BroadcastHelper;
import app.helper.DayTaskRepository;

import oms.mmc.centerservice.oldarouter.meirixiuxing.ILittleMonkProvider;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.meirixiuxing.activity.DayTaskActivity;
import oms.mmc.meirixiuxing.bean.DayTask;
import oms.mmc.meirixiuxing.bean.UserDayTask;

import router.facade.LittleMonkFacade;

import obtain.ObtainNumberView;

/**
 * 每日修行Provider类，给外部提供接口
 */
@Route(path = "/littlemonk/provider/main")
public class LittleMonkProvider implements ILittleMonkProvider {
    /**
     * Shared by all forwarding methods; it stays null until registerCallLittleMonk, so show, hide
     * and counter calls made before then are dropped silently.
     */
    public ObtainNumberView monkCallback;

    @Override
    public void init(Context context) {
    }

    @Override
    public void startMonkServer(Context context) {
    }

    @Override
    public void stopMonkServer(Context context) {
    }

    @Override
    public void registerCallLittleMonk(ObtainNumberView milletCallback) {
        monkCallback = milletCallback;
    }

    @Override
    public void callGuide(final int type) {
        if (monkCallback == null) return;
        monkCallback.guideUser(type);
    }

    @Override
    public void gotoMeiRiXiuXing(Context context) {
        Intent intent = new Intent(context, DayTaskActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setObtainNumber(int number) {
        if (monkCallback == null) return;
        monkCallback.setObtainNumber(number);
    }

    @Override
    public void addObtainNumer() {
        if (monkCallback == null) return;
        monkCallback.addObtainNumer();
    }

    @Override
    public void show() {
        if (monkCallback == null) return;
        monkCallback.show();
    }

    @Override
    public void hide() {
        if (monkCallback == null) return;
        monkCallback.hide();
    }

    @Override
    public void task_DayLogin() {
        // Each fixed-count task adds one per call; the plan ids here must match the ids stored in
        // DayTaskRepository, or addTaskProgress finds no record and does nothing.
        addTaskProgress(48, 1);
    }

    @Override
    public void task_GongXiang() {
        addTaskProgress(49, 1);
    }

    @Override
    public void task_FinishUserInfo() {
        addTaskProgress(47, 1);
    }

    @Override
    public void task_FanYing(int number) {
        // The caller passes the amount, so a single call can complete a task whose required count
        // is above one.
        addTaskProgress(32, number);
    }

    @Override
    public void task_GongCha() {
        addTaskProgress(50, 1);
    }

    @Override
    public void task_DianDeng() {
        addTaskProgress(51, 1);
    }

    @Override
    public void task_FangSheng() {
        addTaskProgress(52, 1);
    }

    @Override
    public void task_XuYuan() {
        addTaskProgress(53, 1);
    }

    @Override
    public void task_Share() {
        addTaskProgress(54, 1);
    }

    @Override
    public void task_WeiChat_Gruop() {
        addTaskProgress(62, 1);
    }

    @Override
    public void task_QQ_Gruop() {

    }

    @Override
    public void task_DaDeFuYun() {
        addTaskProgress(63, 1);
    }

    @Override
    public void task_GongDeRank() {
        addTaskProgress(60, 1);
    }

    @Override
    public void task_HaoPing() {
        addTaskProgress(59, 1);
    }


    /**
     * 福币使用
     */
    @Override
    public void task_UseFuBi(int number) {
        addTaskProgress(58, number);
    }

    /**
     * 文库阅读
     */
    @Override
    public void task_WenKu(int number) {
        addTaskProgress(33, number);
    }

    /**
     * 功评分享
     */
    @Override
    public void task_GongPingFeng() {
        addTaskProgress(68, 1);
    }

    /**
     * 小额赠送
     */
    @Override
    public void task_GiftLittle() {
        addTaskProgress(69, 1);
    }

    /**
     * 中额赠送
     */
    @Override
    public void task_GiftMiddle() {
        addTaskProgress(70, 1);
    }

    /**
     * 大额赠送
     */
    @Override
    public void task_GiftBig() {
        addTaskProgress(71, 1);
    }

    /**
     * 超额赠送
     */
    @Override
    public void task_GiftSuperBig() {
        addTaskProgress(72, 1);
    }

    /**
     * 坐禅
     */
    @Override
    public void task_DalteVel(int number) {
        addTaskProgress(75, number);
    }


    /**
     * 处理每日修行任务完成情况
     *
     * @param planId 当前任务ID
     * @param number 当前完成次数
     */
    public final void addTaskProgress(int planId, int number) {
        String userId = MsgHandler.getMsgHandler().getUserId();
        UserDayTask userPlanTask = DayTaskRepository.queryUserDayTaskByMId(userId, planId);
        DayTask dayTask = DayTaskRepository.queryDayTaskByMId(planId);
        // If either the user's record or the task definition is missing for this user and plan id,
        // the call has no effect and no refresh is broadcast.
        if (userPlanTask != null && dayTask != null) {
            int planTaskStatus = userPlanTask.getStatus();
            // 状态 1、2 表示任务已完成
            if (planTaskStatus != 1 && planTaskStatus != 2) {
                int alreadyNumber;
                int needDoNum = dayTask.getAction_nums();
                alreadyNumber = userPlanTask.getAlready_nums();
                alreadyNumber += number;
                // Example: required 3, already 2, number 5 gives 7, so the task is marked 1 and
                // the stored count is clamped to 3; later calls then skip it through the status
                // check.
                if (alreadyNumber >= needDoNum) {
                    userPlanTask.setStatus(1);
                    alreadyNumber = needDoNum;
                    // Fires once per completion, because the status set just above keeps this
                    // branch from running again for the same task.
                    LittleMonkFacade.addObtainNumer();
                }
                userPlanTask.setAlready_nums(alreadyNumber);
                // The record is saved even when the task is still incomplete, so partial counts
                // persist; the broadcast lets screens that show the tasks reload.
                DayTaskRepository.saveOneUserDayTask(userPlanTask, userId);
                BroadcastHelper.sendRefreshLocalDayTask(BaseLingJiApplication.getContext());
            }
        }
    }
}
