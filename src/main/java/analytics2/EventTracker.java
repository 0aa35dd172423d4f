/*
 * Static helpers around the Umeng analytics and push SDKs. Configuration getters look a key up in
 * app.properties through AppUtil, then in manifest meta-data, and finally fall back to the literal
 * "UNKNOWN". setupUmeng passes those values to UMConfigure.init, and the event, page and profile
 * methods forward to MobclickAgent. When the shared showToast flag is set, the onEvent overloads
 * also echo each event to LogWindow. setupLog enables file logging into a per-app-key directory;
 * outside debug mode it then uploads each leftover log file on a background thread through
 * MobclickAgent.reportError and deletes it.
 */
package analytics2;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import oms.mmc.util.AppUtil;
import oms.mmc.util.CommonUtils;
import oms.mmc.util.MMCConstants;
import oms.mmc.util.LogUtil;
import oms.mmc.widget.LogWindow;

/**
 * 事件收集跟踪器
 */

public class EventTracker {
    /**
     * Read by all three onEvent overloads; setShowToast also removes the LogWindow view when
     * turning it off, which a direct assignment to this field does not do.
     */
    public static boolean showToast = false;

    /**
     * umengPushStatistics calls this only after confirming that the PushAgent class can be loaded.
     */
    public static void startPushAgent(Context context) {
        PushAgent mPushAgent =PushAgent.getInstance(context);
        mPushAgent.onAppStart();
    }


    /**
     * 获取市场ID
     *
     * @param context
     * @return
     */
    public static String getMarketId(Context context) {
        // TextUtils.isEmpty treats null and "" alike, so a missing or blank property falls through
        // to meta-data and then to "UNKNOWN".
        String marketId = AppUtil.getAppProperties(context, "MARKET_ID");
        if (TextUtils.isEmpty(marketId)) {
            LogUtil.e("MMC SDK 提醒","请在app.properties里面配置设备相关的信息");
            marketId = AppUtil.getMetaData(context, "MARKET_ID");
        }

        if (TextUtils.isEmpty(marketId)) {
            marketId = "UNKNOWN";
            LogUtil.e("MMC SDK 提醒","请在manifest里面配置设备相关的信息");
        }

        return marketId;
    }

    /**
     * 获取要统计Object的String
     *
     * @param object
     * @return 如果是 Class，返回ClassName，如果不是，返回String.valueOf(o)
     */
    public static String getObjectString(Object object) {
        // A null object gives "null"; for a Class, e.g. EventTracker.class, the result is
        // "EventTracker" rather than "class analytics2.EventTracker".
        String string = String.valueOf(object);
        if (object instanceof Class) {
            string = ((Class) object).getSimpleName();
        }
        return string;
    }

    /**
     * 从app.properties或AndroidManifest获取配置的属性
     *
     * @param name 属性名字
     * @return
     */
    public static String getProperties(Context context, String name) {
        // Same three-step lookup as getMarketId, for any key name, and it logs the same messages
        // whatever the name.
        String data = AppUtil.getAppProperties(context, name);
        if (TextUtils.isEmpty(data)) {
            LogUtil.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
            data = AppUtil.getMetaData(context, name);
        }

        if (TextUtils.isEmpty(data)) {
            data = "UNKNOWN";
            LogUtil.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
        }
        return data;
    }

    /**
     * 获取友盟AppKey
     *
     * @param context
     * @return
     */
    public static String getUmengAppKey(Context context) {
        // Same lookup under UMENG_APPKEY; setupLog also uses this value as the name of the log
        // subdirectory.
        String key = AppUtil.getAppProperties(context, "UMENG_APPKEY");
        if (TextUtils.isEmpty(key)) {
            LogUtil.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
            key = AppUtil.getMetaData(context, "UMENG_APPKEY");
        }

        if (TextUtils.isEmpty(key)) {
            key = "UNKNOWN";
            LogUtil.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
        }
        return key;
    }

    /**
     * 获取友盟渠道ID
     *
     * @param context
     * @return
     */
    public static String getUmengChannel(Context context) {
        // Same lookup under UMENG_CHANNEL, passed as the channel to UMConfigure.init.
        String channel = AppUtil.getAppProperties(context, "UMENG_CHANNEL");
        if (TextUtils.isEmpty(channel)) {
            LogUtil.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
            channel = AppUtil.getMetaData(context, "UMENG_CHANNEL");
        }

        if (TextUtils.isEmpty(channel)) {
            LogUtil.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
            channel = "UNKNOWN";
        }
        return channel;
    }

    /**
     * 获得友盟推送秘钥
     *
     * @param context
     * @return
     */
    public static String getUmengMessageSecret(Context context) {
        // Same lookup under UMENG_MESSAGE_SECRET, passed as the last argument of UMConfigure.init.
        String secret = AppUtil.getAppProperties(context, "UMENG_MESSAGE_SECRET");
        if (TextUtils.isEmpty(secret)) {
            LogUtil.e("MMC SDK 提醒","请在app.properties里面配置友盟相关的信息");
            secret = AppUtil.getMetaData(context, "UMENG_MESSAGE_SECRET");
        }

        if (TextUtils.isEmpty(secret)) {
            LogUtil.e("MMC SDK 提醒","请在manifest里面配置友盟相关的信息");
            secret = "UNKNOWN";
        }
        return secret;
    }

    /**
     * The event is recorded by MobclickAgent whatever the flag; only the LogWindow echo depends on
     * showToast.
     */
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
        if (showToast) {
            LogWindow.getInstance().update(context, eventId);
        }
    }

    public static void onKillProcess(Context context) {
        MobclickAgent.onKillProcess(context);
    }


    public static void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public static void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public static void onPause(Context context) {
    }

    /**
     * 登录
     *
     * @param userId
     */
    public static void onProfileSignIn(String userId) {
        MobclickAgent.onProfileSignIn(userId);
    }

    public static void onProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    public static void onResume(Context context) {
    }

    /**
     * 设置是否显示统计到的类型
     *
     * @param isShow
     */
    public static void setShowToast(boolean isShow) {
        // Turning the flag on only changes what later onEvent calls do, so nothing is shown until
        // the next event.
        showToast = isShow;
        if (!isShow)
            LogWindow.getInstance().removeView();
    }

    /**
     * 所有日志信息都写到本地
     */
    public static void setupLog(final Context context) {
        // The background upload task captures the application context, not the one passed in.
        final Context appContext = context.getApplicationContext();
        // When external storage is not ready, file logging is switched off explicitly before
        // returning.
        if (!CommonUtils.isSDCardReady()) {
            LogUtil.setEnableWriteLog(false);// 关闭写Log
            return;
        }

        String key = getUmengAppKey(appContext);
        if (CommonUtils.isEmpty(key))
            return;

        LogUtil.setEnableWriteLog(true);
        // With app key "abc", logs go to DEFAULT_SDCARD_LOG_DIR/abc.
        File logDir = new File(MMCConstants.DEFAULT_SDCARD_LOG_DIR, key);

        if (!logDir.exists()) {
            logDir.mkdirs();
        }

        // mkdirs can fail, so existence is checked again before LogUtil is pointed at the
        // directory.
        if (!logDir.exists()) {
            return;
        }
        LogUtil.setupLogDir(logDir.getAbsolutePath());

        // In debug mode the log files stay on disk and no upload runs.
        if (LogUtil.Debug) {
            return;
        }
        try{
            // File reading and reporting run on AsyncTask's shared pool instead of the caller's
            // thread; any exception thrown while scheduling is ignored.
            Executor exe = AsyncTask.THREAD_POOL_EXECUTOR;
            exe.execute(new Runnable() {

                @Override
                public void run() {
                    uploadLog(appContext);
                }
            });
        }catch(Exception e){}
    }

    public static void setupUmeng(Context context) {

        String appKey = getUmengAppKey(context);
        String channelId = getUmengChannel(context);
        String messageSecret = getUmengMessageSecret(context);
        if (!TextUtils.isEmpty(appKey) && !TextUtils.isEmpty(channelId)) {
            UMConfigure.init(context,appKey,channelId,UMConfigure.DEVICE_TYPE_PHONE,messageSecret);
            // 选用AUTO页面采集模式
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        } else {
            // A blank key or channel ends setup with a NullPointerException instead of a silent
            // return.
            throw new NullPointerException("友盟id或渠道为空，请检查app.properties文件是否添加");
        }
    }

    /**
     * 设置是否显示Umeng各种Log信息
     *
     * @param isDebug
     */
    public static void setupUmengLog(boolean isDebug) {
        UMConfigure.setLogEnabled(isDebug);
    }

    /**
     * 让有友盟推送库的提交信息
     *
     * @param context
     */
    public static void umengPushStatistics(Context context) {
        try {
            // Passing false for initialize only checks that the push library is present without
            // running its static initialisers; if it is absent, the exception is swallowed and no
            // push agent starts.
            Class.forName("com.umeng.message.PushAgent", false, context.getClassLoader());
            startPushAgent(context);
        } catch (ClassNotFoundException e) {
        }
    }


    /**
     * 上传LOG到服务器，这里的上传是让统计专员去统计掉这部份的逻辑信息
     *
     * @param context
     */
    public static void uploadLog(Context context) {
        // Reads whichever directory setupLog registered and returns quietly when it is missing;
        // listFiles gives null if the path is not a directory.
        String logDir = LogUtil.getLogDir();
        File log = new File(logDir);
        if (!log.exists()) {
            return;
        }

        File[] files = log.listFiles();
        if (files == null || files.length == 0)
            return;

        String deviceString = LogUtil.getDeviceInfo(context);
        for (int i = 0; i < files.length; i++) {
            // Each file is sent as its own report: the device info, a newline, then the file's
            // text.
            StringBuilder sb = new StringBuilder().append(deviceString).append("\n");// 获取设备信息

            try {
                // 获取Log信息
                CharSequence log_infos = CommonUtils.getFileStringBuffer(files[i]);
                sb.append(log_infos);
            } catch (IOException e) {
                // A file that cannot be read is skipped but not deleted, so a later uploadLog call
                // tries it again.
                continue;
            }
            // 上传信息
            MobclickAgent.reportError(context, sb.toString());
            // The file is deleted only after reportError, so it is not sent again; the result of
            // delete is ignored.
            files[i].delete();
        }
    }

    public static void onProfileSignIn(String Provider, String ID) {
        // This overload also sends the sign-in provider alongside the user ID.
        MobclickAgent.onProfileSignIn(Provider, ID);
    }

    public static void onEvent(Context context, String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
        if (showToast) {
            // The window shows the event and label joined by a comma, e.g. "share,wechat".
            LogWindow.getInstance().update(context, eventId + "," + label);
        }
    }

    public static void onEvent(Context context, String eventId, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, eventId, map);
        if (showToast) {
            // The map is rendered by HashMap.toString, e.g. "share,{type=wechat}".
            LogWindow.getInstance().update(context, eventId + "," + map.toString());
        }
    }

}
