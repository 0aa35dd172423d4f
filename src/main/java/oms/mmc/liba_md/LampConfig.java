/*
 * Holds the lamp module's settings and host callbacks in one shared, lazily created instance, and
 * offers helpers that open its screens. The host sets ids, flags and handlers here before it opens
 * any lamp screen. MDMainActivity then reads the showOnlineLamp flag and the click, back and
 * pay-success handlers from the same instance. goToMingDeng passes the module id as the "data"
 * extra and can also pass "tabPosition"; MDMainActivity reads both. syncOrder sends a request only
 * for a logged-in user and ignores the reply.
 */
package oms.mmc.liba_md;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.config.ApiConfig;
import app.http.callback.StringCallback;
import app.http3.ApiResponse;

import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;

import oms.mmc.centerservice.manage.LoginManage;
import oms.mmc.liba_md.activity.SuperGroupLampDetailActivity;
import oms.mmc.liba_md.activity.SuperLampDetailActivity;
import oms.mmc.liba_md.model.ConsecrateData;
import oms.mmc.liba_md.util.LampRequests;

public class LampConfig {
    public String appid;
    public String appidV3;//v3appid
    public String payid; //payid
    public String nofilter = "0";//是否需要筛选接口

    /**
     * Defaults to true. MDMainActivity shows the online-lamp title button only when this flag and
     * the remote "isShow" value are both true.
     */
    public boolean showOnlineLamp = true;
    public boolean showQiFuTai = false;
    public boolean huawei = false;
    public boolean openVipFunc = true; //是否开通vip功能

    /**
     * setInstance can replace this field directly. Setting it to null makes the next getInstance
     * call build a new instance with default settings.
     */
    public static LampConfig instance;
    public MdClickHandler mdClickHandler;
    public OnBackHandler onBackHandler;
    public OnPaySuccessListener onPaySuccessListener;

    /**
     * Created on the first call. The method is synchronized, so two threads that call it first at
     * the same time still share one instance.
     */
    public static synchronized LampConfig getInstance() {
        if (instance == null) {
            instance = new LampConfig();
        }
        return instance;
    }

    public static void setInstance(LampConfig instance) {
        LampConfig.instance = instance;
    }

    public String getAppid() {
        return appid;
    }

    public String getAppidV3() {
        return appidV3;
    }

    public MdClickHandler getMdClickHandler() {
        return mdClickHandler;
    }

    public String getNofilter() {
        return nofilter;
    }

    public OnBackHandler getOnBackHandler() {
        return onBackHandler;
    }

    public OnPaySuccessListener getOnPaySuccess() {
        return onPaySuccessListener;
    }

    public String getPayid() {
        return payid;
    }

    public void goToGroupLampDetail(Context context, String id, boolean isMine, String startStr) {
        SuperGroupLampDetailActivity.Companion.startActivity(context, id, isMine, startStr);
    }

    public void goToLampDetail(Context context,String name,String lampId,boolean isMine,String startStr){
        SuperLampDetailActivity.Companion.startActivity(context, name, lampId, isMine, startStr);
    }

    /**
     * MDMainActivity.onCreate reads the "data" extra and passes it to the buy page fragment. With
     * no tabPosition extra, that activity opens on tab 0.
     */
    public void goToMingDeng(Context context, String moduleId) {
        Intent intent = new Intent(context, MDMainActivity.class);
        intent.putExtra("data", moduleId);
        context.startActivity(intent);
    }

    /**
     * Tab 0 is the buy page and tab 1 is MyFragment. If MDMainActivity is already running,
     * onNewIntent switches to this tab for any value except -100.
     */
    public void goToMingDeng(Context context, String moduleId, int tabPosition) {
        Intent intent = new Intent(context, MDMainActivity.class);
        intent.putExtra("data", moduleId);
        intent.putExtra("tabPosition", tabPosition);
        context.startActivity(intent);
    }

    public boolean isHuawei() {
        return huawei;
    }

    public boolean isOpenVipFunc() {
        return openVipFunc;
    }

    public boolean isShowOnlineLamp() {
        return showOnlineLamp;
    }

    public boolean isShowQiFuTai() {
        return showQiFuTai;
    }


    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppidV3(String appidV3) {
        this.appidV3 = appidV3;
    }

    /**
     * The boolean and handler setters return this, so calls can be chained. setAppid, setAppidV3,
     * setPayid and setMdClickHandler return void and end a chain.
     */
    public LampConfig setHuawei(boolean huawei) {
        this.huawei = huawei;
        return this;
    }

    /**
     * Only switches to the test URL. Passing false does nothing, so it cannot switch back once the
     * test URL is set.
     */
    public void setIsTestUrl(boolean ifTest) {
        if (ifTest) {
            ApiConfig.setTestUrl();
        }
    }

    public void setMdClickHandler(MdClickHandler mdClickHandler) {
        this.mdClickHandler = mdClickHandler;
    }

    public LampConfig setNofilter(String nofilter) {
        this.nofilter = nofilter;
        return this;
    }

    public LampConfig setOnBackHandler(OnBackHandler onBackHandler) {
        this.onBackHandler = onBackHandler;
        return this;
    }

    public LampConfig setOnPaySuccess(OnPaySuccessListener onPaySuccess) {
        this.onPaySuccessListener = onPaySuccess;
        return this;
    }

    public LampConfig setOpenVipFunc(boolean openVipFunc) {
        this.openVipFunc = openVipFunc;
        return this;
    }

    public void setPayid(String payid) {
        this.payid = payid;
    }

    public LampConfig setShowOnlineLamp(boolean showOnlineLamp) {
        this.showOnlineLamp = showOnlineLamp;
        return this;
    }

    public LampConfig setShowQiFuTai(boolean showQiFuTai) {
        this.showQiFuTai = showQiFuTai;
        return this;
    }

    /**
     * Skipped when no user is logged in. The empty callback means a successful reply has no effect
     * here.
     */
    public void syncOrder() {
        if (LoginManage.INSTANCE.isLogin()) {
            LampRequests.syncOrder(new StringCallback() {
                @Override
                public void onSuccess(ApiResponse<String> response) {

                }

            });
        }
    }

    /**
     * Implemented by the host app. MDMainActivity checks it for null before each openUrl call, so
     * with no handler set, those taps do nothing.
     */
    public interface MdClickHandler {

        void openUrl(Context context, String url);

        void openModule(Context context, String appid, String appidv3);

        void pay(Activity activity, PayParams payParams);

        void paySuccess(Context context, PayOrderModel payOrderModel);

        void clickNewGongFeng(Context context, ConsecrateData consecrateData);

        void goToVip(Context context, String lightAmount);
    }

    /**
     * Called from MDMainActivity's update receiver, once for each update broadcast it receives.
     */
    public interface OnPaySuccessListener {
        void onSuccess(Activity activity);
    }

    /**
     * When this is set, MDMainActivity sets showDialogType to 3 during creation. The next back
     * press then goes to onBack instead of closing the screen.
     */
    public interface OnBackHandler {
        void onBack(Activity activity);
    }


}
