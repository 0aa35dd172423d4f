/*
 * Declares the operations that a web bridge exposes on top of JsCallJavaCallBack, and every
 * parameter is a String. Many operations come in pairs: one form takes only a params string, and
 * the other adds a second string named callback or callbackJS. Only the methods with a String
 * return type give their caller a direct result; the rest return nothing.
 */
package app.webbridge;

import oms.mmc.web.JsCallJavaCallBack;

public interface WebBridgeApi extends JsCallJavaCallBack {

    /**
     * 保存图片
     * @param params
     */
    public void saveImage(String params);

    /**
     * 关闭界面
     */
    public void finishWebActivity();

    /**
     * Takes params and callback together, and unlike most calls here it has no single-argument
     * overload.
     */
    public void MMCCreateContact(String params, String callback);

    public void MMCLoginAuth(String params, String callback);

    public void showAd();

    public void MMCOnlineUserInfo(String params);

    public void MMCOnlineUserInfo(String params, String callback);

    public void MMCComment();

    public void MMCComment(String params);

    public void MMCOpenWindow(String params);

    public void MMCOpenWindow(String params, String callback);

    public void MMCGoto(String params);

    public void MMCGoto(String params, String callback);

    public void MMCCloseWindow();

    public void MMCCloseWindow(String params);

    public void      MMCDailySign(String params);

    public void      MMCDailySign(String params, String callback);

    /**
     * Both overloads return a String, so a caller may use either the no-argument form or the form
     * with params.
     */
    String MMCGetCommonParams();

    String MMCGetCommonParams(String params);

    public void MMCLocalNotification(String params);

    public void MMCLocalNotification(String params, String callback);

    public void MMCDownLoadApp(String params);

    public void MMCLogin();

    public void MMCLogin(String params);

    public void MMCRegist();

    public void MMCRegist(String params);

    public void MMCLogout();

    /**
     * Both overloads return a String, unlike the similarly named MMCOnlineUserInfo pair, which
     * return void.
     */
    String MMCOnlineGetUserInfo(String params);

    String MMCOnlineGetUserInfo(String params, String callback);

    public void MMCShare(String params);

    public void MMCShare(String params, String callback);

    // 是否往微信公众平台跳转
    public void QimingAskForWechat(String params);

    public void QimingAskForWechat(String params, String callbackJS);

    public void QimingDashiMsg(String params);

    public void QimingDashiMsg(String params, String callbackJS);

    // 是否显示每个板块的付费弹窗.
    public void QimingShowPaidTipsDialog(String params);

    public void QimingShowPaidTipsDialog(String params, String callbackJS);

    /**
     * The input here is named json rather than params, and the second overload adds the usual
     * callback string.
     */
    public void      MMCOnlinePay(String json);

    public void      MMCOnlinePay(String json, String callback);

    /**
     * qianbao 的详细信息
     */
    String getPersonUserInfo();

    /**
     * Vip 状态
     * @param type 0 消除红点   1 显示在详情页的头像上
     */
    void getVipStatus(String type);

    void onWebPaySuccess(String orderSn, String json);

    void buyVip(String price, String from);

    void buySaleCard(String price, String from);

    void goToPayMingDeng(String from);

    void goToPayMDLamp(String from);

    /**
     * 更新用户信息
     */
    void onUpdateUserInfo(String user, String channel);

    /**
     * 获取应用信息
     *
     * @return 应用相关信息 ， versionName......
     */
    String getAppInfo();

    /**
     * Both overloads return a String. This form adds a callback string, and getDeviceInfo,
     * getUserInfo and getLastUserInfoFromApp below follow the same pattern.
     */
    String getAppInfo(String callback);

    /**
     * 获取设备信息
     */
    String getDeviceInfo();

    String getDeviceInfo(String callback);

    public String getUserInfo();

    public String getUserInfo(String callback);

    /**
     * 获取用户最新数据
     */
    String getAppRecordInfo();

    /**
     * 最新设置的用户信息
     *
     * @return Userinfo json
     */
    String getLastUserInfoFromApp();

    String getLastUserInfoFromApp(String callback);

}
