/*
 * An ARouter provider contract for a little-monk helper service. Callers start and stop it with a
 * Context, show or hide it, open the daily practice screen, and register an ObtainNumberView while
 * setting or bumping a count. The two string constants are path-style keys for routing.
 */
package oms.mmc.centerservice.oldarouter.meirixiuxing;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import obtain.ObtainNumberView;

public interface ILittleMonkProvider extends IProvider {
    String LITTLEMONK_IPROVIDER_MAIN = "/littlemonk/provider/main";
    String LITTLEMONK_ACTIVITY_DAYTASK = "/littlemonk/activity/daytask";

    void show();

    void hide();

    void startMonkServer(Context context);

    // 服务注册
    void registerCallLittleMonk(ObtainNumberView view);

    void setObtainNumber(int obtainnumber);

    void addObtainNumer();

    void callGuide(int ui);

    // 停止服务
    void stopMonkServer(Context context);

    // 任务信息，完成任务后，通知服务进行完成任务操作
    void task_GiftLittle();

    /**
     * Each task_ method from here to task_HaoPing reports one finished task. The ones that take an
     * int pass a count, an id or a duration along with the report.
     */
    void task_GiftMiddle();

    void task_GiftBig();

    void task_GiftSuperBig();

    void task_QQ_Gruop();

    void task_WeiChat_Gruop();

    void task_Share();

    void task_DalteVel(int iminute);

    void task_WenKu(int id);

    void task_FangSheng();

    void task_DianDeng();

    void task_GongCha();

    void task_FanYing(int seconds);

    void task_XuYuan();

    void task_UseFuBi(int num);

    void task_DaDeFuYun();

    void task_GongXiang();

    void task_GongPingFeng();

    void task_GongDeRank();

    void task_DayLogin();

    void task_FinishUserInfo();

    void task_HaoPing();

    void gotoMeiRiXiuXing(Context context);

}
