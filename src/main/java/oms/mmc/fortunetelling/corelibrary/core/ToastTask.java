package oms.mmc.fortunetelling.corelibrary.core;

import android.widget.Toast;

import oms.mmc.fortunetelling.baselibrary.application.BaseLingJiApplication;

/**
 * The web page's toast(msg, time): the message as a toast, long when the page asks for a long
 * one (Toast.LENGTH_LONG, or 3000 ms and more), else short.
 */
final class ToastTask implements Runnable {
    private final WebViewController.WebAppJsInterface js;
    private final String msg;
    private final int time;

    ToastTask(WebViewController.WebAppJsInterface js, String msg, int time) {
        this.js = js;
        this.msg = msg;
        this.time = time;
    }

    @Override
    public void run() {
        int duration = time == Toast.LENGTH_LONG || time >= 3000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast.makeText(BaseLingJiApplication.getContext(), msg, duration).show();
    }
}
