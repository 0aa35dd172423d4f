/*
 * Declares the operations a web page can request from the native app. They fall into queries that
 * hand a String straight back and commands that return nothing. Many operations also have a second
 * overload whose first parameter is a String named method. The bridge class in this package
 * forwards each call unchanged to an implementation of this interface.
 */
package oms.mmc.web;

/**
 * The bridge calls the String-returning methods on the thread that invokes it. It posts the void
 * methods to the main thread before calling them.
 */
public interface JsCallJavaCallBack {
    void showAd();

    String getAppInfo();

    String getDeviceInfo();

    String getUserInfo();

    String getLastUserInfoFromApp();

    void MMCOnlinePay(String inParams);

    String MMCGetCommonParams();

    void MMCCloseWindow();

    void MMCCloseWindow(String method);

    void MMCRegist();

    void MMCRegist(String method);

    void MMCLogin();

    void MMCLogin(String method);

    void MMCLogout();

    void MMCLocalNotification(String inParams);

    void MMCLocalNotification(String method, String inParams);

    void MMCOnlineUserInfo(String inParams);

    void MMCGoto(String params);

    void MMCGoto(String method, String params);

    String getAppInfo(String method);

    String getDeviceInfo(String method);

    String getUserInfo(String method);

    String MMCOnlineGetUserInfo(String method);

    String MMCOnlineGetUserInfo(String method, String args);

    String getLastUserInfoFromApp(String method);

    void MMCOnlinePay(String method, String args);

    String MMCGetCommonParams(String method);

    void MMCShare(String content);

    void MMCShare(String method, String shareContent);

    void MMCOnlineUserInfo(String method, String inParams);

    void MMCOpenWindow(String url);

    void MMCOpenWindow(String method, String url);

    void MMCDownLoadApp(String appId);

    void MMCComment();

    void MMCComment(String method);

    void MMCDailySign(String method);

    void MMCDailySign(String method, String refer);

    void QimingAskForWechat(String content);

    void QimingAskForWechat(String method, String content);

    void QimingShowPaidTipsDialog(String content);

    void QimingShowPaidTipsDialog(String method, String content);

    void QimingDashiMsg(String content);

    void QimingDashiMsg(String method, String content);
}
