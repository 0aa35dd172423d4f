/*
 * Holds the application context in a static field that init sets and getGlobalContext reads,
 * reached through the single instance from getConfig; getGlobalContext returns null until init has
 * run.
 */
package app.config2;

import android.content.Context;

public class AppConfig {

    public static Context appContext;

    /**
     * 全局上下文(首先init, 再使用)
     */
    public Context getGlobalContext() {
        return appContext;
    }

    /**
     * 通过内部类持有
     */
    public static AppConfig getConfig() {
        return ConfigHolder.getInstance();
    }

    public static class ConfigHolder {
        public static AppConfig instance = new AppConfig();

        public static AppConfig getInstance() {
            return instance;
        }
    }

    public void init(Context context) {
        appContext = context.getApplicationContext();
    }
}
