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

    /** The app's channel, which the account server's requests carry. */
    public String channel = oms.mmc.fortunetelling.baselibrary.util.ChannelInfo.INSTANCE.getChannel();

    /**
     * The session token the older account service's requests carry. This app keeps no session
     * of that service (its sign-in is the login SDK's), so it is empty.
     */
    public String token = "";

    public static UserSettings getInstance() {
        return INSTANCE;
    }

    /** Whether the user reads traditional script: the app's one setting, by which its requests convert their answers. */
    public boolean isTraditional() {
        return app.http2.MMCHttp.getInstance().isTurnToTraditional();
    }

    /** Whether texts are shown in simplified script (the older screens' name for !isTraditional()). */
    public boolean isSimplified() {
        return !isTraditional();
    }

    /** The part of the web views' user agent that tells the pages the user's script (zh_TW or zh_CN). */
    public String getUserAgentInfo() {
        return "lang/" + (isTraditional() ? "zh_TW" : "zh_CN");
    }
}
