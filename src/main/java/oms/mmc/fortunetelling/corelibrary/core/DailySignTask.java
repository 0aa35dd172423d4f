package oms.mmc.fortunetelling.corelibrary.core;

import app.login.MsgHandler;
import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;
import oms.mmc.fortunetelling.baselibrary.util.ScorePrefs;

/**
 * The web page's MMCDailySign(callbackData), the daily sign-in: a signed-out user is sent to the
 * sign-in first; a signed-in user's sign-in is recorded for today (no sign-in reminder then) and
 * the page is reloaded to show it.
 */
final class DailySignTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String callbackData;

    DailySignTask(WebViewController.WebAppJsInterface js, String callbackData) {
        this.js = js;
        this.callbackData = callbackData;
    }

    @Override
    public void run() {
        if (!MsgHandler.getMsgHandler().isLogin()) {
            js.mDrameVexJsInterfaceCallBack.login();
            return;
        }
        ScorePrefs.setSignInDay(BaseLingJiApplication.getContext());
        js.mDrameVexJsInterfaceCallBack.refreshPage();
    }
}
