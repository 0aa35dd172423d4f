package oms.mmc.version.update;

import app.endpoints2.ApiConfig;

/**
 * 版本更新的设置：应用 id、是否海外版、是否测试（测试时不限每天一次），以及检查更新的地址。
 * 地址取自 {@link ApiConfig#SERVER}。
 */
public class AppConfig {

    public static String APP_ID = "";
    public static boolean IS_GM = false;
    public static boolean IS_TEST = false;

    public static final String URL_UPDATE_VERSION = "/app/version/check";

    public static String getHost() {
        return ApiConfig.SERVER;
    }
}
