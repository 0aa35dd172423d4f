package oms.mmc.fortunetelling.baselibrary.net;

import oms.mmc.fortunetelling.baselibrary.http.DrameVexApi;

/**
 * The app's identity in the older user/order API: one shared instance ({@link Holder}) and the
 * app key every request carries, the same key {@link DrameVexApi} sends.
 */
public class AppInfo {

    public static final class Holder {
        private static final AppInfo INSTANCE = new AppInfo();

        private Holder() {
        }

        public static AppInfo getInstance() {
            return INSTANCE;
        }
    }

    public static String getAppKey() {
        return DrameVexApi.getAppKey();
    }
}
