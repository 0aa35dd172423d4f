/*
 * Application that, in onCreate, stores static references to itself, the main looper, a
 * main-thread Handler, the thread id and the thread. It then sets the log debug mode and starts
 * push support with a PushEventListener. Until onCreate has run, these statics keep their defaults
 * of null and -1.
 */
package oms.mmc.fortunetelling.tradition_fate.eightcharacters;

import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.velviria.core.log.LogUtil;
import com.velviria.push.core.PushConfig;
import com.velviria.push.core.util.PushUtil;

import oms.mmc.app.MMCApplication;
import oms.mmc.utils.AppConfig;

public class BaseApplication
        extends MMCApplication {
    private static BaseApplication instance;
    private static Looper mainLooper;
    private static Handler mainHandler;
    private static int mainTid = -1;
    private static Thread mainThread;
    public static boolean debug = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainLooper = getMainLooper();
        // Application.onCreate runs on the main thread, so this no-argument Handler binds to the
        // main looper.
        mainHandler = new Handler();
        mainTid = Process.myTid();
        mainThread = Thread.currentThread();

        LogUtil.setDebug(AppConfig.debug);

        //Push初始化
        PushConfig.getInstance().init(getApplicationContext());
        //推送事件监听
        PushConfig.getInstance().listener = new PushEventListener();
        PushUtil.init(getApplicationContext(), AppConfig.debug);
    }

}
