package com.velviria.core.action.messagehandle;

import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.info.AppInfo;

/**
 * 推送动作 106：下载应用。"PUSH_APP_URL_DATA" 是应用信息 JSON，交给系统下载器下载其 apk。
 */
public class DownLoadAppService extends IntentService {

    public DownLoadAppService() {
        super("DownLoadAppService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        AppInfo appInfo = AppInfo.parseAppInfo(intent.getStringExtra("PUSH_APP_URL_DATA"));
        if (appInfo == null || TextUtils.isEmpty(appInfo.url)) {
            return;
        }
        boolean showNotification = intent.getBooleanExtra("push_app_url_is_show_notification", true);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(appInfo.url));
        request.setTitle(appInfo.title);
        request.setNotificationVisibility(showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                : DownloadManager.Request.VISIBILITY_HIDDEN);
        DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null) {
            manager.enqueue(request);
        }
    }
}
