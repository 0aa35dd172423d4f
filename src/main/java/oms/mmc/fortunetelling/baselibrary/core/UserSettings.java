package oms.mmc.fortunetelling.baselibrary.core;

import oms.mmc.util.Contants;

/**
 * The app's fixed settings: the intent category under which the fortune-telling plugins
 * (separately installed apps) offer their entry activity.
 */
public class UserSettings {

    private static final UserSettings INSTANCE = new UserSettings();

    /** The category of a plugin's entry activity (the Chinese edition's). */
    public String pluginCategory = Contants.DRAMEVEX_PLUGIN_CN;

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    /** Whether the user reads traditional script: the app's one setting, by which its requests convert their answers. */
    public boolean isTraditional() {
        return app.http2.MMCHttp.getInstance().isTurnToTraditional();
    }
}
