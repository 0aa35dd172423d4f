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

        /** The app's channel (ChannelInfo, from the manifest's channel meta-data). */
        public String getChannel() {
            return oms.mmc.fortunetelling.baselibrary.util.ChannelInfo.INSTANCE.getChannel();
        }

        /** A Google-market build: this is the China build (DramevexCn), never one. */
        public boolean isGmVersion() {
            return false;
        }

        /** Whether an unread message waits (the top bar's red dot): no message source feeds it here. */
        public boolean getLastMessageData() {
            return false;
        }
    }
}
