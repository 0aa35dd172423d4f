/*
 * ARouter provider contract for the little-monk daily task module. Callers start and stop its
 * server with a Context, register an ObtainNumberView to receive its updates, change the obtain
 * count, hide or show the monk, and trigger guides by type. Most calls report that a single daily
 * task was done, one method for each task.
 */
package oms.mmc.modulearouter.oldarouter.meirixiuxing;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import obtain.ObtainNumberView;

public interface ILittleMonkProvider extends IProvider {

    /**
     * Both paths use the littlemonk group, so they resolve alongside the provider.
     */
    String LITTLEMONK_IPROVIDER_MAIN = "/littlemonk/provider/main";
    String LITTLEMONK_ACTIVITY_DAYTASK = "/littlemonk/activity/daytask";

    void startMonkServer(Context context);

    void stopMonkServer(Context context);

    /**
     * 注册小和尚接口
     */
    void registerCallLittleMonk(ObtainNumberView littleMonkCallback);

    /**
     * Sets the count by type, while addObtainNumer raises it and takes no value.
     */
    void setObtainNumber(int type);

    void addObtainNumer();

    //隐藏 显示
    void hide();

    void show();

    /**
     * 调用小和尚引导
     *
     * @param guideType 任务提示类
     */
    void callGuide(int guideType);

    /**
     * Takes a Context so the implementation can open the daily practice screen.
     */
    void gotoMeiRiXiuXing(Context context);

    /**
     * 登录奖励
     */
    void task_DayLogin();

    /**
     * 福币祈福
     */
    void task_UseFuBi(int start);

    /**
     * 大德福运任务
     */
    void task_DaDeFuYun();


    /**
     * 分享
     */
    void task_Share();


    void task_HaoPing();

    void task_GongDeRank();

    /**
     * Four gift tasks, ranked by size from super big down to little, are each reported through a
     * method of their own.
     */
    void task_GiftSuperBig();

    void task_GiftBig();

    void task_GiftMiddle();

    void task_GiftLittle();

    /**
     * X完善个人信息
     */
    void task_FinishUserInfo();

    /**
     * X加入微信群
     */
    void task_WeiChat_Gruop();

    /**
     * X加入QQ群
     */
    void task_QQ_Gruop();

    /**
     * 作禅
     */
    void task_DalteVel(int start);

    /**
     * 许愿
     */
    void task_XuYuan();

    /**
     * 文库
     */
    void task_WenKu(int start);

    /**
     * 放生
     */
    void task_FangSheng();

    void task_GongPingFeng();

    /**
     * 点灯
     */
    void task_DianDeng();

    /**
     * This method and task_UseFuBi, task_DalteVel and task_WenKu each take an int start; every
     * other task_ method takes no argument.
     */
    void task_FanYing(int start);

    /**
     * 供茶
     */
    void task_GongCha();


    void task_GongXiang();

}
