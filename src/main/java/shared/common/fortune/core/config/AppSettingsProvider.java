package shared.common.fortune.core.config;

import oms.mmc.fortunetelling.baselibrary.manage.AppManager;

/**
 * The app's display settings as the old core screens read them: whether texts are shown in
 * traditional characters (the app's own rule, AppManager.isFanTi: a non-mainland country code).
 */
public class AppSettingsProvider {

    private static final Settings SETTINGS = new Settings();

    public static Settings getSettings() {
        return SETTINGS;
    }

    public static class Settings {
        public boolean isFanti() {
            return AppManager.isFanTi();
        }
    }
}
